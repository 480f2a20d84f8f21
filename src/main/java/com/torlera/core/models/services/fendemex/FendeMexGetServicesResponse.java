package com.torlera.core.models.services.fendemex;

/**
 * What the Scan&Go checkout asks for. A non-empty CostCenter or OrderNumber means that value is
 * required.
 */
public class FendeMexGetServicesResponse {

    private String CostCenter;
    private String OrderNumber;

    public String getCostCenter() {
        return CostCenter;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }
}
