package com.torlera.core.models.services.fendemex;

/**
 * Answer to a transferred order, carrying the number the order got.
 */
public class FendeMexTransferOrderResponse {

    private String OrderNumber;

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }
}
