/*
 * Groups products under one plant and branch. It holds a plant string, a branch title and name,
 * and the list of DisplayItem rows that belong to them. Setters return this for chaining.
 */
package com.torlera.core.models.views;

import java.util.List;

public class SameDayCombinationDisplayItem {
    private String plant;
    private String branchTitle;
    private String branchName;
    /**
     * Stored as the reference passed in, so items the caller later adds to that list also appear
     * through getProducts.
     */
    private List<DisplayItem> products;

    public String getPlant() {
        return plant;
    }

    public String getBranchTitle() {
        return branchTitle;
    }

    public String getBranchName() {
        return branchName;
    }

    public SameDayCombinationDisplayItem setPlant(String plant) {
        this.plant = plant;
        return this;
    }

    public SameDayCombinationDisplayItem setBranchTitle(String branchTitle) {
        this.branchTitle = branchTitle;
        return this;
    }

    public SameDayCombinationDisplayItem setBranchName(String branchName) {
        this.branchName = branchName;
        return this;
    }

    /** The section's rows: the list that SectionedAdapter shows under the branch. */
    public List<DisplayItem> getProducts() {
        return products;
    }

    /**
     * A null argument stays null; nothing here substitutes an empty list.
     */
    public SameDayCombinationDisplayItem setProducts(List<DisplayItem> products) {
        this.products = products;
        return this;
    }
}
