/*
 * One favourite entry carrying a name, image URL, product number, designation and two identifier
 * strings. Each setter overwrites one field and returns this, so an entry is assembled in one
 * chained expression. Fields that are never set read back as null.
 */
package com.torlera.core.models.views;

public class FavoriteDisplayItem {
    private String name;
    private String imageUrl;
    private String productNumber;
    private String designation;
    /**
     * identifier and identifier2 are independent strings; nothing here requires them to be set
     * together or to differ.
     */
    private String identifier;
    private String identifier2;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getDesignation() {
        return designation;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIdentifier2() {
        return identifier2;
    }

    public FavoriteDisplayItem setName(String name) {
        this.name = name;
        return this;
    }

    public FavoriteDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public FavoriteDisplayItem setProductNumber(String productNumber) {
        this.productNumber = productNumber;
        return this;
    }

    public FavoriteDisplayItem setDesignation(String designation) {
        this.designation = designation;
        return this;
    }

    public FavoriteDisplayItem setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public FavoriteDisplayItem setIdentifier2(String identifier2) {
        this.identifier2 = identifier2;
        return this;
    }
}
