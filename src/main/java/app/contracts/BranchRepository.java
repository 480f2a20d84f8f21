package app.contracts;

import com.torlera.core.models.database.Branch;

/**
 * Reads, checks and saves Branch records, including a filtered listing by condition and name.
 */
public interface BranchRepository {
    Branch getBranch(String branchId);
    Branch[] getBranches(boolean condition, String name);
    boolean hasBranch(String branchId);
    boolean saveBranches(Branch[] branch);
    boolean hasBranches();
}
