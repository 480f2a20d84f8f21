/*
 * Request for one history order's detail by order number, requisition number and hmac. The last
 * two match the getters of GetLastOrderDetailsResponse.
 */
package com.torlera.core.models.services;

public class GetOrderHistoryDetailRequest extends IntershopServiceRequest {
    private String orderNumber;
    private String requisitionNumber;
    private String hmac;

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRequisitionNumber(String requisitionNumber) {
        this.requisitionNumber = requisitionNumber;
    }
}
