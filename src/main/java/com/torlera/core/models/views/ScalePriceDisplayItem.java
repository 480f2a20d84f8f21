/*
 * Pairs a discount text with a price text for one scale-price entry. Both are pre-formatted
 * strings, set through chained setters that return this.
 */
package com.torlera.core.models.views;

public class ScalePriceDisplayItem {
    private String discountText;
    private String priceText;

    public String getDiscountText() {
        return discountText;
    }

    public String getPriceText() {
        return priceText;
    }

    public ScalePriceDisplayItem setDiscountText(String discountText) {
        this.discountText = discountText;
        return this;
    }

    public ScalePriceDisplayItem setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }
}
