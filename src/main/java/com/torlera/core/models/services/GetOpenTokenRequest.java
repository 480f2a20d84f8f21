/*
 * Request carrying one branch id string for an open token.
 */
package com.torlera.core.models.services;

public class GetOpenTokenRequest extends IntershopServiceRequest {
    private String branchID;

    public void setBranchID(String branchID) {
        this.branchID = branchID;
    }
}
