/*
 * Builds the display model for one branch. The stored branch for the plant is mapped and enriched
 * by BranchInfoLoader, then given its event list from the remote branch service. It then gets the
 * company's deactivated features and the login response before BranchDetailDisplayMapper turns it
 * into a BranchDetailDisplayItem. BranchWithInfo carries the data between steps, and its setters
 * return it, which lets each step hand it on.
 */
package app.cart.units;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.BranchWithInfo;
import com.torlera.core.models.services.BranchEventResponse;
import com.torlera.core.models.views.BranchDetailDisplayItem;

import app.mapping.BranchDetailDisplayMapper;
import app.mapping.BranchMapper;

import app.contracts.BranchRepository;

import app.remote.BranchService;
import app.remote.ConfigProvider;
import app.remote.UserAccountService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class BranchDetailUseCase {

    private final BranchRepository branchRepository;
    private final BranchDetailDisplayMapper branchInfoUseCase;
    private final BranchMapper featureRepository;
    private final UserAccountService sessionRepository;
    private final ConfigProvider storeRepository;
    private final BranchService companyRepository;
    private final BranchInfoLoader eventRepository;

    @Inject
    public BranchDetailUseCase(BranchRepository branchRepository,
                               BranchDetailDisplayMapper branchInfoUseCase,
                               BranchMapper featureRepository,
                               UserAccountService sessionRepository,
                               ConfigProvider storeRepository,
                               BranchService companyRepository,
                               BranchInfoLoader eventRepository) {
        this.branchRepository = branchRepository;
        this.branchInfoUseCase = branchInfoUseCase;
        this.featureRepository = featureRepository;
        this.sessionRepository = sessionRepository;
        this.storeRepository = storeRepository;
        this.companyRepository = companyRepository;
        this.eventRepository = eventRepository;
    }

    public Observable<BranchDetailDisplayItem> loadBranchDetail(String plant) {
        // The branch lookup happens when loadBranchDetail is called, not at subscription, because
        // Observable.just takes an evaluated value.
        return Observable.just(branchRepository.getBranch(plant))
                .map(featureRepository)
                .flatMap(eventRepository::loadBranchInfo)
                .flatMap(this::loadBranchEvents)
                .map(this::attachSession)
                .map(branchInfoUseCase);
    }

    /**
     * Any error from the events request is replaced by an empty list, so a failed event fetch
     * still yields the branch, only without events.
     */
    Observable<BranchWithInfo> loadBranchEvents(BranchWithInfo branchInfo) {
        Branch branch = branchInfo.getBranch();
        return companyRepository.getBranchEvents(branch.getCompany(), branch.getPlant())
                .onErrorReturn(error -> emptyList(error))
                .map(branchInfo::setBranchEvents);
    }

    private static List<BranchEventResponse> emptyList(Throwable error) throws Throwable {
        return new ArrayList();
    }

    /**
     * Reads the current company config and login response at the moment each item passes, so both
     * reflect the session state at that time.
     */
    private BranchWithInfo attachSession(BranchWithInfo branchInfo) throws Throwable {
        return branchInfo
                .setDeactivatedFeatures(storeRepository.getCurrentCompanyConfig().getDeactivatedFeatures())
                .setLoginResponse(sessionRepository.getLoginResponse());
    }
}
