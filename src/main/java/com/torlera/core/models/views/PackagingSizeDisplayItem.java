/*
 * Holds one packaging-size option for an article: the pu count as an int, its QuantityUnit, price,
 * article number, EAN, long and short amount texts, and a disabled flag. Setters store their
 * values unchanged and return this for chaining. The class implements Serializable, so instances
 * can be written with Java object serialization.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.services.helpers.QuantityUnit;

import java.io.Serializable;

public class PackagingSizeDisplayItem implements Serializable {
    /**
     * A primitive int, so it reads 0 until setPu is called. No range check is made.
     */
    private int pu;
    /**
     * Serialized together with the rest of the item, so a non-null value must itself be
     * serializable, or writing the item fails.
     */
    private QuantityUnit quantityUnit;
    private String price;
    private String articleNumber;
    private String ean;
    private String amountLongType;
    private String amountShortType;
    /**
     * A primitive, so it reads false until set, and it is read through isDisabled.
     */
    private boolean disabled;

    public int getPu() {
        return pu;
    }

    public QuantityUnit getQuantityUnit() {
        return quantityUnit;
    }

    public String getPrice() {
        return price;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getEan() {
        return ean;
    }

    public PackagingSizeDisplayItem setPu(int pu) {
        this.pu = pu;
        return this;
    }

    public PackagingSizeDisplayItem setQuantityUnit(QuantityUnit quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    public PackagingSizeDisplayItem setPrice(String price) {
        this.price = price;
        return this;
    }

    public PackagingSizeDisplayItem setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
        return this;
    }

    public PackagingSizeDisplayItem setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public PackagingSizeDisplayItem setAmountLongType(String amountLongType) {
        this.amountLongType = amountLongType;
        return this;
    }

    public PackagingSizeDisplayItem setAmountShortType(String amountShortType) {
        this.amountShortType = amountShortType;
        return this;
    }

    public PackagingSizeDisplayItem setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    public String getAmountShortType() {
        return amountShortType;
    }

    public String getAmountLongType() {
        return amountLongType;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
