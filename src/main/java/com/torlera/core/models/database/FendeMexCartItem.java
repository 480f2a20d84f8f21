/*
 * Mutable holder for one cart line: EAN, article number, serial number, name and designation,
 * quantity, pu, price with currency, and image URL. Each setter stores its value without checking
 * it and returns this for chaining. Fields that are never set stay null, 0 or 0.0f.
 */
package com.torlera.core.models.database;

public class FendeMexCartItem {
    private String ean;
    private int amount;
    private String name;
    private String designation;
    private String articleNumber;
    /**
     * pu is an int with no range check.
     */
    private int pu;
    /**
     * The price is a float, so it keeps about seven significant digits, and values with more
     * digits are rounded when stored.
     */
    private float price;
    private String currency;
    private String imageUrl;
    private String serialNumber;
    private String id;

    public String getEan() {
        return ean;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public int getPu() {
        return pu;
    }

    public float getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Each setter returns this. For example, new FendeMexCartItem().setAmount(3).setPrice(2.5f)
     * leaves every other field at its default.
     */
    public FendeMexCartItem setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public FendeMexCartItem setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public FendeMexCartItem setName(String name) {
        this.name = name;
        return this;
    }

    public FendeMexCartItem setDesignation(String designation) {
        this.designation = designation;
        return this;
    }

    public FendeMexCartItem setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
        return this;
    }

    public FendeMexCartItem setPu(int pu) {
        this.pu = pu;
        return this;
    }

    public FendeMexCartItem setPrice(float price) {
        this.price = price;
        return this;
    }

    public FendeMexCartItem setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public FendeMexCartItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public FendeMexCartItem setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public FendeMexCartItem setId(String id) {
        this.id = id;
        return this;
    }
}
