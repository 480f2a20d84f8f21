package com.torlera.core.models.services;

public class GetShoppingCartRequest extends IntershopServiceRequest {
    private Float deliveryAmount;

    public void setDeliveryAmount(Float deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }
}
