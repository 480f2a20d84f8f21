/*
 * Read-only coupon with a code, text, amount and a flag for fulfilled conditions. There are no
 * setters, and unset values read as 0.0 and false.
 */
package com.torlera.core.models.services.helpers;

import java.io.Serializable;

public class Coupon implements Serializable {
    private String couponCode;
    private String couponText;
    private double amount;
    private boolean conditionsFulFilled;

    public double getAmount() {
        return amount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponText() {
        return couponText;
    }

    public boolean isConditionsFulFilled() {
        return conditionsFulFilled;
    }
}
