/*
 * Mutable record of one viewed model: its id, catalog id, model number, name and image URL. All
 * five are strings that stay null until set, and each setter returns this so an entry is built by
 * chaining calls.
 */
package com.torlera.core.models.database;

public class LastViewedModel {
    private String id;
    private String catalogId;
    private String modelNumber;
    private String name;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * No setter checks its argument, so null or empty strings are stored as given.
     */
    public LastViewedModel setId(String id) {
        this.id = id;
        return this;
    }

    public LastViewedModel setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public LastViewedModel setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
        return this;
    }

    public LastViewedModel setName(String name) {
        this.name = name;
        return this;
    }

    public LastViewedModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
