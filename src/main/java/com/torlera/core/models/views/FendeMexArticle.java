/*
 * Serializable article line holding product data (name, article number, EAN, designation, image
 * URL), the quantity, a price with its currency, an optional serial number, label texts and two
 * flags for the entry form. Each setter assigns one field and returns this, so values are chained
 * onto one instance, and the getters return them unchanged. Nothing here relates the fields to one
 * another: the price is not multiplied by the amount, and the flags are only stored and read back.
 */
package com.torlera.core.models.views;

import java.io.Serializable;

public class FendeMexArticle implements Serializable {
    private String name;
    private String articleNumber;
    /**
     * Whole units held in an int, 0 by default. setAmount takes any int, including zero and
     * negatives, without a check.
     */
    private int amount;
    private int pu;
    private String ean;
    private String designation;
    /**
     * Stored as a float next to a separate currency string, and 0.0 until setPrice is called.
     */
    private float price;
    private String currency;
    private String imageUrl;
    private String serialNumber;
    /**
     * amountText, articleNumberText and priceText are ready-made label strings stored apart from
     * the numeric values. Changing the amount or the price leaves them as they were.
     */
    private String amountText;
    private String articleNumberText;
    private String priceText;
    private String serialNumberHint;
    /**
     * Both flags start false. The setters take any boolean, and only the matching getters read
     * them.
     */
    private boolean serialNumberRequired;
    private boolean amountChangeDisabled;

    public String getName() {
        return name;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public int getAmount() {
        return amount;
    }

    public int getPu() {
        return pu;
    }

    public String getEan() {
        return ean;
    }

    public String getDesignation() {
        return designation;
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

    public FendeMexArticle setName(String name) {
        this.name = name;
        return this;
    }

    public FendeMexArticle setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
        return this;
    }

    public FendeMexArticle setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public FendeMexArticle setPu(int pu) {
        this.pu = pu;
        return this;
    }

    public FendeMexArticle setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public FendeMexArticle setDesignation(String designation) {
        this.designation = designation;
        return this;
    }

    public FendeMexArticle setPrice(float price) {
        this.price = price;
        return this;
    }

    public FendeMexArticle setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public FendeMexArticle setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public FendeMexArticle setAmountText(String amountText) {
        this.amountText = amountText;
        return this;
    }

    public FendeMexArticle setArticleNumberText(String articleNumberText) {
        this.articleNumberText = articleNumberText;
        return this;
    }

    public FendeMexArticle setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }

    public FendeMexArticle setSerialNumberHint(String serialNumberHint) {
        this.serialNumberHint = serialNumberHint;
        return this;
    }

    public FendeMexArticle setSerialNumberRequired(boolean serialNumberRequired) {
        this.serialNumberRequired = serialNumberRequired;
        return this;
    }

    public FendeMexArticle setAmountChangeDisabled(boolean amountChangeDisabled) {
        this.amountChangeDisabled = amountChangeDisabled;
        return this;
    }

    public String getArticleNumberText() {
        return articleNumberText;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getSerialNumberHint() {
        return serialNumberHint;
    }

    public boolean isAmountChangeDisabled() {
        return amountChangeDisabled;
    }

    public boolean isSerialNumberRequired() {
        return serialNumberRequired;
    }

    /**
     * Stored independently of serialNumberRequired; a null or empty value is kept exactly as
     * given.
     */
    public FendeMexArticle setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }
}
