/*
 * Read-only last-order result of five strings: status code, order state, hmac, requisition number
 * and date. The hmac and requisition number match fields that GetOrderHistoryDetailRequest can be
 * set with.
 */
package com.torlera.core.models.services;

public class GetLastOrderDetailsResponse extends IntershopServiceResponse {
    private String statusCode;
    private String orderState;
    private String hmac;
    private String requisitionNumber;
    private String lastOrderDate;

    public String getHmac() {
        return hmac;
    }

    public String getLastOrderDate() {
        return lastOrderDate;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getRequisitionNumber() {
        return requisitionNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
