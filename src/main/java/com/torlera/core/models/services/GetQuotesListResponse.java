/*
 * Read-only result of a quotes list query: a status code plus a list of Quote entries, each
 * holding one quote's number, its dates as strings, a position count, a net value with its
 * currency, and two flags. No setters exist, so nothing in these classes writes the fields. The
 * getters return the stored list itself rather than a copy, so changes a caller makes to it show
 * up in the response.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetQuotesListResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<Quote> quotes;

    public List<Quote> getQuotes() {
        return quotes;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public static class Quote {
        private String quoteNo;
        private String date;
        private String validUntil;
        private int numberOfPositions;
        private double netValue;
        private String currency;
        /**
         * active and addToShoppingCartAllowed are separate flags; nothing here derives one from
         * the other.
         */
        private boolean active;
        private boolean addToShoppingCartAllowed;

        public String getCurrency() {
            return currency;
        }

        public String getDate() {
            return date;
        }

        public double getNetValue() {
            return netValue;
        }

        public int getNumberOfPositions() {
            return numberOfPositions;
        }

        public String getQuoteNo() {
            return quoteNo;
        }

        public String getValidUntil() {
            return validUntil;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isAddToShoppingCartAllowed() {
            return addToShoppingCartAllowed;
        }
    }
}
