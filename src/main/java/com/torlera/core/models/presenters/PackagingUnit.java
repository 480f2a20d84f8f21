/*
 * Describes one packaging unit: its size, EAN, number, stock text and a disabled flag, alongside
 * sku, pu and quantityUnit fields. It is Serializable, so Java serialization can write and read
 * it, and its setters return this for chaining.
 */
package com.torlera.core.models.presenters;

import java.io.Serializable;

public class PackagingUnit implements Serializable {
    /**
     * Reads 0 when never set; nothing stops zero or negative sizes.
     */
    private int packagingSize;
    private String ean;
    private String number;
    private String sku;
    private int pu;
    private String quantityUnit;
    private boolean disabled;
    /**
     * Stock is kept as text, so no parsing or number check happens here.
     */
    private String stock;

    public int getPackagingSize() {
        return packagingSize;
    }

    public String getEan() {
        return ean;
    }

    public String getNumber() {
        return number;
    }

    public String getSku() {
        return sku;
    }

    public int getPu() {
        return pu;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public PackagingUnit setPackagingSize(int packagingSize) {
        this.packagingSize = packagingSize;
        return this;
    }

    public PackagingUnit setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public PackagingUnit setNumber(String number) {
        this.number = number;
        return this;
    }

    public PackagingUnit setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    public PackagingUnit setStock(String stock) {
        this.stock = stock;
        return this;
    }
}
