/*
 * Detail of a single receipt: a status code, its number, dates as strings, money values as doubles
 * in one currency, a paid flag and a link to the invoice PDF. Every field is read-only here.
 */
package com.torlera.core.models.services;

public class GetReceiptDetailResponse extends IntershopServiceResponse {
    private String statusCode;
    private String receiptNo;
    private String receiptDate;
    private String dueDate;
    private String currency;
    /**
     * grossValue, discount and totalValue are stored separately, and no arithmetic in this class
     * links them, so totalValue is exactly what was delivered.
     */
    private double grossValue;
    private double discount;
    private double totalValue;
    private boolean paid;
    private String invoicePdfUrl;

    public String getCurrency() {
        return currency;
    }

    public double getDiscount() {
        return discount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public double getGrossValue() {
        return grossValue;
    }

    public String getInvoicePdfUrl() {
        return invoicePdfUrl;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public boolean isPaid() {
        return paid;
    }
}
