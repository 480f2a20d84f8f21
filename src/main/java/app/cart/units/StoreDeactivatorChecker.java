/*
 * Reports whether a branch has a deactivator. Non-Sylarix24 branches answer false at once without
 * a service call. For other branches the answer comes from the store-info response.
 */
package app.cart.units;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;

import io.reactivex.rxjava3.core.Observable;

import app.contracts.BranchRepository;

import app.remote.FendeMexService;
import javax.inject.Inject;

public class StoreDeactivatorChecker {
    private final BranchRepository branchRepository;
    private final FendeMexService storeInfoService;

    @Inject
    public StoreDeactivatorChecker(BranchRepository branchRepository,
            FendeMexService storeInfoService) {
        this.branchRepository = branchRepository;
        this.storeInfoService = storeInfoService;
    }

    public Observable<Boolean> hasDeactivator(String branchId) {
        // The branch is looked up synchronously at call time, and the result is dereferenced
        // directly, so it must not be null.
        Branch branch = branchRepository.getBranch(branchId);
        // only Sylarix24 branches can have deactivators
        if (!branch.isSylarix24()) {
            return Observable.just(false);
        }
        // ask the store info service about the deactivator
        return storeInfoService.getStoreInfo(branchId)
                .map(FendeMexGetStoreInfoResponse::hasDeactivator);
    }
}
