/*
 * Value object for one price tier: starting quantity, unit, price text and discount text. Equality
 * and hashing cover all four, and with no setters the values are read-only here.
 */
package com.torlera.core.models.services.helpers;

import java.io.Serializable;

/**
 * One price tier: from startingQuantity single units on, priceText applies. Serializable, since
 * cart display items hold it.
 */
public class ScalePriceInfo implements Serializable {

    private int startingQuantity;
    private String quantityUnit;
    private String priceText;
    private String discountText;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a ScalePriceInfo, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ScalePriceInfo that = (ScalePriceInfo) o;

        // The int is compared first and directly. The strings follow with null-safe checks, where
        // two nulls match.
        if (startingQuantity != that.startingQuantity) {
            return false;
        }
        if (quantityUnit != null ? !quantityUnit.equals(that.quantityUnit) : that.quantityUnit != null) {
            return false;
        }
        if (priceText != null ? !priceText.equals(that.priceText) : that.priceText != null) {
            return false;
        }
        return discountText != null ? discountText.equals(that.discountText) : that.discountText == null;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public int getStartingQuantity() {
        return startingQuantity;
    }

    @Override
    public int hashCode() {
        // Starts from startingQuantity and folds in each string with 31, null as 0. For example,
        // quantity 10 with all texts null gives 10 × 31³ = 297910.
        int result = startingQuantity;
        result = 31 * result + (quantityUnit != null ? quantityUnit.hashCode() : 0);
        result = 31 * result + (priceText != null ? priceText.hashCode() : 0);
        result = 31 * result + (discountText != null ? discountText.hashCode() : 0);
        return result;
    }
}
