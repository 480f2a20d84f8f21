/*
 * Overview list of receipts with a status code. Each Receipt holds its number, a display label for
 * its document type, receipt and due dates as strings, a PDF link, and its total in a currency.
 * Only getters exist, and they return the stored list and values directly.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetReceiptOverviewResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<Receipt> receipts;

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * A null receipts list and an empty one stay distinct, because getReceipts returns whichever
     * was stored.
     */
    public static class Receipt {
        private String receiptNo;
        private String documentTypeLabel;
        private String receiptDate;
        private String dueDate;
        private String pdfUrl;
        private double totalValue;
        private String currency;

        public String getCurrency() {
            return currency;
        }

        public String getDocumentTypeLabel() {
            return documentTypeLabel;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getReceiptDate() {
            return receiptDate;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public double getTotalValue() {
            return totalValue;
        }
    }
}
