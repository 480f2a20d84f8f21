package app.mapping;

import com.torlera.core.models.database.Branch;

import app.contracts.SecureStorage;
import app.functions.Mapper;

/**
 * Single-branch counterpart: runs one branch through mapValue and casts the result back to Branch.
 */
public class BranchMapper extends BaseMapper implements Mapper<Branch, Branch> {
    public BranchMapper(SecureStorage preferences) {
        super(preferences);
    }

    @Override
    public Branch apply(Branch branch) {
        return (Branch) mapValue(branch);
    }
}
