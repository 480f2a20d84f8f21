/*
 * Loads the stored branch for a plant and lets BranchInfoLoader turn it into a BranchWithInfo. The
 * branch lookup runs at call time, before subscription, because Observable.just receives an
 * evaluated value.
 */
package app.cart.units;

import com.torlera.core.models.presenters.BranchWithInfo;

import app.contracts.BranchRepository;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

public class BranchInfoUseCase {

    private final BranchRepository branchRepository;
    private final BranchInfoLoader featureRepository;

    @Inject
    public BranchInfoUseCase(BranchRepository branchRepository, BranchInfoLoader featureRepository) {
        this.branchRepository = branchRepository;
        this.featureRepository = featureRepository;
    }

    public Observable<BranchWithInfo> loadBranchInfo(String plant) {
        return Observable.just(branchRepository.getBranch(plant))
                .flatMap(featureRepository::loadBranchInfo);
    }
}
