/*
 * Holds one article line of an order template: a selection flag plus amount, EAN, name,
 * designation, article number and image URL, all as strings. Each setter stores its value and
 * returns this for chaining. Unset strings stay null, and selected starts as false.
 */
package com.torlera.core.models.views;

public class OrderTemplatesDetailDisplayItem {
    /**
     * Changed in place by setSelected, so every holder of the same instance sees the new value.
     */
    private boolean selected;
    /**
     * The amount is a string, so any conversion to a number happens outside this class.
     */
    private String amount;
    private String ean;
    private String name;
    private String designation;
    private String articleNo;
    private String imageUrl;

    public boolean isSelected() {
        return selected;
    }

    public String getAmount() {
        return amount;
    }

    public String getEan() {
        return ean;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public OrderTemplatesDetailDisplayItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public OrderTemplatesDetailDisplayItem setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public OrderTemplatesDetailDisplayItem setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public OrderTemplatesDetailDisplayItem setName(String name) {
        this.name = name;
        return this;
    }

    public OrderTemplatesDetailDisplayItem setDesignation(String designation) {
        this.designation = designation;
        return this;
    }

    public OrderTemplatesDetailDisplayItem setArticleNo(String articleNo) {
        this.articleNo = articleNo;
        return this;
    }

    public OrderTemplatesDetailDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
