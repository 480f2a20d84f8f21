/*
 * Options for loading the cart: a delivery amount, boxed as Float so it can stay null when unset,
 * and an os string.
 */
package com.torlera.core.models.services;

public class GetShoppingCartRequest extends IntershopServiceRequest {
    private Float deliveryAmount;
    private String os;

    public void setDeliveryAmount(Float deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
