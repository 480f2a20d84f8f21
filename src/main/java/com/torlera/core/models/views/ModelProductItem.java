package com.torlera.core.models.views;

import java.util.List;

public class ModelProductItem {
    private String productName;
    private String productNumber;
    private List<Property> properties;
    private String imageUrl;
    private String productDesignation;

    public String getProductName() {
        return productName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public ModelProductItem setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public ModelProductItem setProductNumber(String productNumber) {
        this.productNumber = productNumber;
        return this;
    }

    public ModelProductItem setProperties(List<Property> properties) {
        this.properties = properties;
        return this;
    }

    public ModelProductItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ModelProductItem setProductDesignation(String productDesignation) {
        this.productDesignation = productDesignation;
        return this;
    }

    public static class Property {
    }
}
