package app.mapping;

import com.torlera.core.models.database.Branch;

import app.contracts.SecureStorage;
import app.functions.Mapper;
import javax.inject.Inject;

/**
 * Single-branch counterpart: runs one branch through markDefective and casts the result back to Branch.
 */
public class BranchMapper extends DefectiveBranchMarker implements Mapper<Branch, Branch> {
    @Inject
    public BranchMapper(SecureStorage preferences) {
        super(preferences);
    }

    @Override
    public Branch apply(Branch branch) {
        return (Branch) markDefective(branch);
    }
}
