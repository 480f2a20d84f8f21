/*
 * Request for payment methods with a receipt number and a map of named Boolean flags.
 */
package com.torlera.core.models.services;

import java.util.Map;

public class GetPaymentMethodsRequest extends IntershopServiceRequest {
    private String receiptNo;
    /**
     * Boxed Boolean values, so an entry can be true, false or null; the setter stores the caller's
     * map reference itself.
     */
    private Map<String,Boolean> additionalInfo;

    public void setAdditionalInfo(Map<String,Boolean> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }
}
