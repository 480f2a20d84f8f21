/*
 * Product row of the approval detail list, with type code 1 from the base class's type list. It
 * gathers display strings for an article: title, designation, article and product numbers, image
 * URL, EAN, price, tax and unit amount. It also holds an int count, a clickable flag and an
 * identifier. Setters return this, so a row is built by chaining.
 */
package com.torlera.core.models.views.approvaldetail;

public class Product extends ApprovalDetailDisplayItem {
    private String title;
    private String designation;
    private String articleNumber;
    private String imageUrl;
    /**
     * Kept alongside identifier; nothing here requires an identifier when this flag is true.
     */
    private boolean clickable;
    private String identifier;
    private String amountPu;
    /**
     * The EAN is kept as a string, so leading zeros survive; for example, 0123 stays four
     * characters.
     */
    private String ean;
    /**
     * Whole-number count, kept separate from the amountPu string.
     */
    private int count;
    private String product;
    /**
     * Price and tax are pre-formatted strings; no arithmetic is done on them here.
     */
    private String price;
    private String name;
    private String productNumber;
    private String tax;

    public String getTitle() {
        return title;
    }

    public String getDesignation() {
        return designation;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isClickable() {
        return clickable;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public Product setTitle(String title) {
        this.title = title;
        return this;
    }

    public Product setDesignation(String designation) {
        this.designation = designation;
        return this;
    }

    public Product setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
        return this;
    }

    public Product setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public Product setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public Product setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public Product setAmountPu(String amountPu) {
        this.amountPu = amountPu;
        return this;
    }

    public Product setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public Product setCount(int count) {
        this.count = count;
        return this;
    }

    public Product setProduct(String product) {
        this.product = product;
        return this;
    }

    public Product setPrice(String price) {
        this.price = price;
        return this;
    }

    public Product setTax(String tax) {
        this.tax = tax;
        return this;
    }
}
