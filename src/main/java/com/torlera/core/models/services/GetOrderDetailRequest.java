/*
 * Request for one order's detail by order UUID, ERP order number or both; the class enforces
 * neither.
 */
package com.torlera.core.models.services;

public class GetOrderDetailRequest extends IntershopServiceRequest {
    private String orderUuid;
    private String erpOrderNo;

    public void setErpOrderNo(String erpOrderNo) {
        this.erpOrderNo = erpOrderNo;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
