/*
 * Holds the coupon text typed in the cart together with the display mode of the coupon field.
 */
package com.torlera.core.models.presenters;

public class CartCouponState {
    private String couponInputValue;
    private CouponDisplayMode couponDisplayMode;

    /**
     * Both values are stored unchecked, so a null display mode is possible; either value can be
     * replaced later through the chaining setters.
     */
    public CartCouponState(String couponInputValue, CouponDisplayMode couponDisplayMode) {
        this.couponInputValue = couponInputValue;
        this.couponDisplayMode = couponDisplayMode;
    }

    public String getCouponInputValue() {
        return couponInputValue;
    }

    public CouponDisplayMode getCouponDisplayMode() {
        return couponDisplayMode;
    }

    public CartCouponState setCouponInputValue(String couponInputValue) {
        this.couponInputValue = couponInputValue;
        return this;
    }

    public CartCouponState setCouponDisplayMode(CouponDisplayMode couponDisplayMode) {
        this.couponDisplayMode = couponDisplayMode;
        return this;
    }

    /**
     * The three display states of the coupon field; this class stores one but never chooses it.
     */
    public enum CouponDisplayMode {
        DEFAULT, SUCCESS, WARNING
    }
}
