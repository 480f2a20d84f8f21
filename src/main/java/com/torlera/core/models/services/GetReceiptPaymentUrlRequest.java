/*
 * Asks for a payment link for one receipt, given by number and year, together with the wanted
 * payment type; the setters store all three strings unchecked.
 */
package com.torlera.core.models.services;

public class GetReceiptPaymentUrlRequest extends IntershopServiceRequest {
    private String receiptNo;
    private String receiptYear;
    private String paymentType;

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setReceiptYear(String receiptYear) {
        this.receiptYear = receiptYear;
    }
}
