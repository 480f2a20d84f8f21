/*
 * Identifies one receipt by number and date, both strings; the setters store them unchecked and
 * nothing here reads them back.
 */
package com.torlera.core.models.services;

public class GetReceiptDetailRequest extends IntershopServiceRequest {
    private String receiptNo;
    private String receiptDate;

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }
}
