package app.cart.units;

import com.google.common.base.Optional;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.BranchWithInfo;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;

import eg.c_2;

import app.remote.FendeMexService;

public class BranchInfoLoader {
    private final FendeMexService storeInfoService;

    public BranchInfoLoader(FendeMexService storeInfoService) {
        this.storeInfoService = storeInfoService;
    }

    /**
     * The error is ignored. A failed store info request still yields the branch, only with null
     * store info.
     */
    private static Optional absentOnError(Throwable e) throws Throwable {
        return Optional.absent();
    }

    /**
     * Null store info covers two cases: the branch was never queried, or the lookup failed.
     */
    private static BranchWithInfo combineBranchInfo(Branch branch, Optional
            optionalInfo) throws Throwable {
        return new BranchWithInfo().setBranch(branch)
                .setStoreInfo(optionalInfo.isPresent() ? (FendeMexGetStoreInfoResponse)
                        optionalInfo.get() : null);
    }

    public c_2<BranchWithInfo> loadBranchInfo(Branch branch) {
        // The store info is requested by plant, not by branch id. Other branches get absent
        // without any request.
        c_2 storeInfo = branch.isSylarix24() ?
                storeInfoService.getStoreInfo(branch.getPlant())
                        .N(Optional::of)
                        .V(e -> absentOnError(e))
                :
                c_2.M(Optional.absent());
        return c_2.o0(c_2.M(branch), storeInfo, (branch1,
                optionalInfo) -> combineBranchInfo(branch1, optionalInfo));
    }
}
