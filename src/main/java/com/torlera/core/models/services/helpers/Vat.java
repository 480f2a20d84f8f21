package com.torlera.core.models.services.helpers;

import java.io.Serializable;

/**
 * Tax of a position. With type TYPE_RATE the value is a whole percent, e.g. 19; any other type
 * means the value is an amount in the position's currency. Serializable, since cart items hold
 * it.
 */
public class Vat implements Serializable {

    public static final String TYPE_RATE = "RATE";

    private String type;
    private String label;
    private double value;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Vat vat = (Vat) o;

        if (Double.compare(vat.value, value) != 0) {
            return false;
        }
        if (type != null ? !type.equals(vat.type) : vat.type != null) {
            return false;
        }
        return label != null ? label.equals(vat.label) : vat.label == null;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        long temp = Double.doubleToLongBits(value);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
