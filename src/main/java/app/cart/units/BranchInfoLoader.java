/*
 * Pairs a branch with its store info, fetching that info only for Sylarix24 branches. For other
 * branches, and whenever the store-info call fails, the emitted BranchWithInfo carries null store
 * info, so callers never see an error from that call. loadBranchInfo builds an Optional-valued
 * stream and zips it with the branch, and combineBranchInfo unwraps the Optional.
 */
package app.cart.units;

import com.google.common.base.Optional;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.BranchWithInfo;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;

import io.reactivex.rxjava3.core.Observable;

import app.remote.FendeMexService;
import javax.inject.Inject;

public class BranchInfoLoader {
    private final FendeMexService storeInfoService;

    @Inject
    public BranchInfoLoader(FendeMexService storeInfoService) {
        this.storeInfoService = storeInfoService;
    }

    /**
     * Ignores the throwable and returns absent, so onErrorReturn turns a failed store-info call
     * into one normal emission instead of ending the stream with an error.
     */
    private static Optional<FendeMexGetStoreInfoResponse> absentOnError(Throwable e) throws Throwable {
        return Optional.absent();
    }

    /**
     * An absent Optional becomes null store info rather than an empty response object.
     */
    private static BranchWithInfo combineBranchInfo(Branch branch, Optional
            optionalInfo) throws Throwable {
        return new BranchWithInfo().setBranch(branch)
                .setStoreInfo(optionalInfo.isPresent() ? (FendeMexGetStoreInfoResponse)
                        optionalInfo.get() : null);
    }

    public Observable<BranchWithInfo> loadBranchInfo(Branch branch) {
        Observable<Optional<FendeMexGetStoreInfoResponse>> storeInfo = branch.isSylarix24() ?
                storeInfoService.getStoreInfo(branch.getPlant())
                        .map(Optional::of)
                        .onErrorReturn(e -> absentOnError(e))
                :
                Observable.just(Optional.absent());
        // Observable.just(branch) emits once, so the zip emits at most one BranchWithInfo. If the
        // store-info call completes without emitting, nothing is emitted at all.
        return Observable.zip(Observable.just(branch), storeInfo, (branch1,
                optionalInfo) -> combineBranchInfo(branch1, optionalInfo));
    }
}
