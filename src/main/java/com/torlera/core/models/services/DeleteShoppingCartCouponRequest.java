/*
 * Names the coupon code to remove from the cart; it is fixed at construction and has no setter.
 */
package com.torlera.core.models.services;

public class DeleteShoppingCartCouponRequest extends IntershopServiceRequest {
    private String couponCode;

    public DeleteShoppingCartCouponRequest(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
