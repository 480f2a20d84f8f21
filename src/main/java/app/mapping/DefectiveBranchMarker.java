/*
 * Flags branches as defective when their plant code appears in a semicolon-separated list read
 * from secure storage under a fixed key. markDefective accepts a List, Map, Branch array or single
 * Branch. It mutates each branch in place and returns the same object; any other type yields null.
 * The stored list is read again on every call, so a changed preference applies to the next
 * mapping.
 */
package app.mapping;

import app.contracts.SecureStorage;
import com.torlera.core.models.database.Branch;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

abstract class DefectiveBranchMarker {
    private final SecureStorage preferences;

    public DefectiveBranchMarker(SecureStorage preferences) {
        this.preferences = preferences;
    }

    private Branch[] markDefectiveArray(Branch[] branches, List<String> defectList) {
        for (Branch branch : branches) {
            markDefect(branch, defectList);
        }

        return branches;
    }

    private List<Branch> markDefectiveList(List<Branch> branches, List<String> defectList) {
        for (Branch branch : branches) {
            markDefect(branch, defectList);
        }

        return branches;
    }

    private Map<Double, Branch> markDefectiveMap(Map<Double, Branch> branchHashMap, List<String> defectList) {
        for (Map.Entry<Double, Branch> entry : branchHashMap.entrySet()) {
            markDefect(entry.getValue(), defectList);
        }

        return branchHashMap;
    }

    /**
     * The flag is always overwritten, so a branch no longer listed is cleared as well as listed
     * ones being set.
     */
    private void markDefect(Branch branch, List<String> defectList) {
        branch.setDefect(defectList.contains(branch.getPlant()));
    }

    protected Object markDefective(Object action) {
        // The stored value is split on ';', so "A1;B2" gives [A1, B2]. Matching against the plant
        // is exact and case-sensitive.
        List<String> defectList = Arrays.asList(preferences.get("preferences_defective_sylarix24", "").split(";"));
        // Collections are checked before single branches. Map entries are marked through their
        // values only; keys are untouched.
        if (action instanceof List) {
            return markDefectiveList((List) action, defectList);
        }

        if (action instanceof Map) {
            return markDefectiveMap((Map) action, defectList);
        }

        if (action instanceof Branch[]) {
            return markDefectiveArray((Branch[]) action, defectList);
        }

        if (action instanceof Branch) {
            markDefect((Branch) action, defectList);
            return action;
        }

        return null;
    }
}
