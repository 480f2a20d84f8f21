/*
 * Holds a short and a long unit label as a mutable, serializable value. Equality and hash depend
 * on both strings. A null label equals only another null label.
 */
package com.torlera.core.models.services.helpers;

import java.io.Serializable;

public class QuantityUnit implements Serializable {

    private String longType;
    private String shortType;

    public QuantityUnit(final String shortType, final String longType) {
        this.shortType = shortType;
        this.longType = longType;
    }

    /**
     * Leaves both labels null until the setters fill them, and equals treats two null labels as
     * matching.
     */
    public QuantityUnit() {
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final QuantityUnit quantityUnit = (QuantityUnit) o;

        if (longType != null ? !longType.equals(quantityUnit.longType) : quantityUnit.longType != null) {
            return false;
        }

        return !(shortType != null ? !shortType.equals(quantityUnit.shortType) : quantityUnit.shortType != null);
    }

    public String getLongType() {
        return longType;
    }

    public String getShortType() {
        return shortType;
    }

    @Override
    public int hashCode() {
        // Hashes the long label, then the short one, with multiplier 31; with both null the result
        // is 0. Changing a label after the unit is stored in a hash-based collection changes its
        // hash.
        int result = longType != null ? longType.hashCode() : 0;
        result = 31 * result + (shortType != null ? shortType.hashCode() : 0);

        return result;
    }

    public void setLongType(final String longType) {
        this.longType = longType;
    }

    public void setShortType(final String shortType) {
        this.shortType = shortType;
    }

    @Override
    public String toString() {
        return "QuantityUnit{" +
                "longType='" + longType + '\'' +
                ", shortType='" + shortType + '\'' +
                '}';
    }
}
