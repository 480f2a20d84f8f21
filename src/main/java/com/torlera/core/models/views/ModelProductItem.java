/*
 * Product entry for a model listing: name, number, designation, image URL and a list of Property
 * entries. Both the outer class and the nested Property use setters that return this, so an item
 * and each of its properties are built by chaining. The properties list is stored as passed in,
 * with no copy and no null check.
 */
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

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductDesignation() {
        return productDesignation;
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

    /**
     * Static nested class, so a Property is created without an enclosing ModelProductItem, for
     * example new ModelProductItem.Property().setPropertyName(n).setValue(v).
     */
    public static class Property {
        /**
         * displayName and propertyName are separate strings set independently, so they may differ;
         * value is held as a string whatever its content.
         */
        private String displayName;
        private String propertyName;
        private String value;

        public Property setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public Property setPropertyName(String propertyName) {
            this.propertyName = propertyName;
            return this;
        }

        public String getValue() {
            return value;
        }

        public Property setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
