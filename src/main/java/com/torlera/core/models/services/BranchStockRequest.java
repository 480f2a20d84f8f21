/*
 * Requests stock for a list of products across a list of branches; both lists are stored by
 * reference, not copied.
 */
package com.torlera.core.models.services;

import java.util.List;

public class BranchStockRequest extends IntershopServiceRequest {
    private List<String> branches;
    private List<String> products;

    public void setBranches(List<String> branches) {
        this.branches = branches;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }
}
