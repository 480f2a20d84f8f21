/*
 * Pairs a record id with a scanned EAN; both setters return this, so the two can be set in one
 * chained call.
 */
package com.torlera.core.models.database;

public class ScannedProduct {
    private String id;
    private String ean;

    public String getEan() {
        return ean;
    }

    public ScannedProduct setId(String id) {
        this.id = id;
        return this;
    }

    public ScannedProduct setEan(String ean) {
        this.ean = ean;
        return this;
    }
}
