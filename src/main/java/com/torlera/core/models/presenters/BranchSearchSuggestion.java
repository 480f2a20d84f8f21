/*
 * Groups branches under one heading for a search suggestion, holding them both as a list and as a
 * map keyed by a Double.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.database.Branch;
import java.util.List;
import java.util.Map;

public class BranchSearchSuggestion {
    private String heading;
    private List<Branch> branchList;
    private Map<Double, Branch> branches;

    /**
     * Both collections are stored by reference, not copied, so later changes by the caller show
     * through the getters; the map keeps at most one branch per Double key.
     */
    public BranchSearchSuggestion(String heading, Map<Double, Branch> branches, List<Branch> branchList) {
        this.heading = heading;
        this.branches = branches;
        this.branchList = branchList;
    }

    public String getHeading() {
        return heading;
    }

    public List<Branch> getBranchList() {
        return branchList;
    }

    public Map<Double, Branch> getBranches() {
        return branches;
    }
}
