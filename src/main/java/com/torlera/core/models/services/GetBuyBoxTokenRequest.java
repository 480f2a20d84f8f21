/*
 * Names the order number for which a token is requested, set through its only setter.
 */
package com.torlera.core.models.services;

public class GetBuyBoxTokenRequest extends IntershopServiceRequest {
    private String orderNumber;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
