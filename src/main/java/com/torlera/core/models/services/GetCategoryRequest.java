/*
 * Selects one category within a catalog; both IDs are set separately and stay null until set.
 */
package com.torlera.core.models.services;

public class GetCategoryRequest extends IntershopServiceRequest {
    private String catalogID;
    private String categoryID;

    public void setCatalogID(String catalogID) {
        this.catalogID = catalogID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }
}
