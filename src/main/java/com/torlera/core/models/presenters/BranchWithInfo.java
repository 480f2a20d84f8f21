/*
 * Bundles one Branch with four related values: a store-info response, a list of branch events, a
 * login response and a list of deactivated feature names. Every setter stores the given reference
 * and returns this, so the holder can be filled in one chained expression, and every getter hands
 * back that same reference. Value equality and the hash cover all five fields, and any field may
 * be null.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.BranchEventResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;

import java.util.List;

public class BranchWithInfo
{
    // <editor-fold defaultstate="collapsed" desc="[----------MEMBERS----------]">
    private Branch branch;
    private FendeMexGetStoreInfoResponse storeInfo;
    /**
     * Compared with List.equals, so two holders match only when their events are equal pairwise
     * and in the same order; the same holds for the feature names.
     */
    private List<BranchEventResponse> branchEvents;
    private LoginResponse loginResponse;
    private List<String> deactivatedFeatures;
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="[----------OVERRIDES / INTERFACES----------]">
    //region
    @Override public boolean equals(Object o)
    {
        if (this == o) return true;
        // The exact-class test means a subclass instance is never equal to a plain BranchWithInfo,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        BranchWithInfo that = (BranchWithInfo) o;

        // Each check treats two nulls as equal and a null against a non-null as unequal, and
        // returns at the first difference.
        if (branch != null ? !branch.equals(that.branch) : that.branch != null)
            return false;
        if (storeInfo != null ? !storeInfo.equals(that.storeInfo) : that.storeInfo != null)
            return false;
        if (branchEvents != null ? !branchEvents.equals(that.branchEvents) : that.branchEvents
            != null)
            return false;
        if (loginResponse != null ? !loginResponse.equals(that.loginResponse) : that.loginResponse
            != null)
            return false;
        return deactivatedFeatures != null ?
            deactivatedFeatures.equals(that.deactivatedFeatures) :
            that.deactivatedFeatures == null;

    }

    @Override public int hashCode()
    {
        // Uses the same fields as equals, folded with multiplier 31, with null counting as 0, so a
        // holder with every field null hashes to 0. Because the fields are mutable, changing one
        // after the holder is put in a HashSet or used as a HashMap key changes its hash, and
        // lookups would miss it.
        int result = branch != null ? branch.hashCode() : 0;
        result = 31 * result + (storeInfo != null ? storeInfo.hashCode() : 0);
        result = 31 * result + (branchEvents != null ? branchEvents.hashCode() : 0);
        result = 31 * result + (loginResponse != null ? loginResponse.hashCode() : 0);
        result = 31 * result + (deactivatedFeatures != null ? deactivatedFeatures.hashCode() : 0);
        return result;
    }

    @Override public String toString()
    {
        return "BranchWithInfo{" +
            "branch=" + branch +
            ", storeInfo=" + storeInfo +
            ", branchEvents=" + branchEvents +
            ", loginResponse=" + loginResponse +
            ", deactivatedFeatures=" + deactivatedFeatures +
            '}';
    }
    //endregion
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="[----------GETTER / SETTER----------]">
    //region
    public Branch getBranch()
    {
        return branch;
    }

    public List<BranchEventResponse> getBranchEvents()
    {
        return branchEvents;
    }

    public List<String> getDeactivatedFeatures()
    {
        return deactivatedFeatures;
    }

    public LoginResponse getLoginResponse()
    {
        return loginResponse;
    }

    public FendeMexGetStoreInfoResponse getStoreInfo()
    {
        return storeInfo;
    }

    /**
     * Keeps the caller's reference rather than a copy, so a later change to a list passed in shows
     * through the getter and in equals, as in new
     * BranchWithInfo().setBranch(b).setBranchEvents(events).
     */
    public BranchWithInfo setBranch(Branch branch)
    {
        this.branch = branch;
        return this;
    }

    public BranchWithInfo setBranchEvents(List<BranchEventResponse> branchEvents)
    {
        this.branchEvents = branchEvents;
        return this;
    }

    public BranchWithInfo setDeactivatedFeatures(List<String> deactivatedFeatures)
    {
        this.deactivatedFeatures = deactivatedFeatures;
        return this;
    }

    public BranchWithInfo setLoginResponse(LoginResponse loginResponse)
    {
        this.loginResponse = loginResponse;
        return this;
    }

    public BranchWithInfo setStoreInfo(FendeMexGetStoreInfoResponse storeInfo)
    {
        this.storeInfo = storeInfo;
        return this;
    }
    //endregion
    // </editor-fold>
}
