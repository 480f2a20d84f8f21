package com.torlera.core.models.services;

/**
 * One search input posted to the search stream. Setters return this so calls can be chained.
 */
public class SearchEventModel {
    private String searchTerm;
    private String compressedSearchTerm;
    private String catalogId;

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getCompressedSearchTerm() {
        return compressedSearchTerm;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public SearchEventModel setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        return this;
    }

    public SearchEventModel setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }
}
