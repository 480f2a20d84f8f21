/*
 * Names the branches to query by their id strings; the list is stored by reference, not copied.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetSameDayDeliveryBranchDataRequest extends IntershopServiceRequest {
    private List<String> branches;

    public void setBranches(List<String> branches) {
        this.branches = branches;
    }
}
