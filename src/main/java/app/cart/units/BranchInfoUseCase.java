package app.cart.units;

import com.torlera.core.models.presenters.BranchWithInfo;

import app.contracts.BranchRepository;

import eg.c_2;

public class BranchInfoUseCase {

    private final BranchRepository branchRepository;
    private final BranchInfoLoader featureRepository;

    public BranchInfoUseCase(BranchRepository branchRepository, BranchInfoLoader featureRepository) {
        this.branchRepository = branchRepository;
        this.featureRepository = featureRepository;
    }

    /**
     * Loads the branch by plant and hands it to BranchInfoLoader; no events or session data are
     * added here.
     */
    public c_2<BranchWithInfo> loadBranchInfo(String plant) {
        return c_2.M(branchRepository.getBranch(plant))
                .F(featureRepository::loadBranchInfo);
    }
}
