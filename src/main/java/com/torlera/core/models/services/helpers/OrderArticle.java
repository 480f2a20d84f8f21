/*
 * Write-only order line: setters fill the EAN, count, price, condition, media code, text, cost
 * center and cost unit type. Nothing here reads them back.
 */
package com.torlera.core.models.services.helpers;

/**
 * One cart line as sent with a payment request.
 */
public class OrderArticle {

    private String ean;
    /**
     * count is a primitive int, so a line whose count was never set holds 0.
     */
    private int count;
    /**
     * price is a double, so 0.1 is stored as the nearest binary value, and count times price can
     * show rounding: 3 × 0.1 gives 0.30000000000000004.
     */
    private double price;
    private String condition;
    private String mediaCode;
    private String text;
    private String costCenter;
    private String costUnitType;

    public void setEan(final String ean) {
        this.ean = ean;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public void setPrice(final double price) {
        this.price = price;
    }

    public void setCondition(final String condition) {
        this.condition = condition;
    }

    public void setMediaCode(final String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setCostCenter(final String costCenter) {
        this.costCenter = costCenter;
    }

    public void setCostUnitType(final String costUnitType) {
        this.costUnitType = costUnitType;
    }
}
