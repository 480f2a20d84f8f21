/*
 * Read-only detail of one quote: number, date, validity end, PDF link, extra header text,
 * currency, active and package-deal flags, and item positions. Each Position holds item and
 * product numbers, name, designation, image, amount, a pricePU double, packaging unit and quantity
 * unit. Nothing in these classes assigns a field.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.QuantityUnit;
import java.util.List;

public class GetQuoteDetailResponse extends IntershopServiceResponse {
    private String statusCode;
    private String quoteNo;
    private String date;
    /**
     * A string, so no date comparison happens here; isActive is a separate flag and is not derived
     * from it.
     */
    private String validUntil;
    private String pdfUrl;
    private String headerTextAdditional;
    private String currency;
    /**
     * Primitive booleans, so missing values read as false.
     */
    private boolean active;
    private boolean packageDeal;
    private List<Position> items;

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getHeaderTextAdditional() {
        return headerTextAdditional;
    }

    public List<Position> getItems() {
        return items;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getQuoteNo() {
        return quoteNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPackageDeal() {
        return packageDeal;
    }

    public static class Position {
        private String itemNo;
        private String productNo;
        private String productName;
        private String designation;
        private String imageUrl;
        private int amount;
        /**
         * A double, while amount and packagingUnit are ints; this class computes no line total
         * from them.
         */
        private double pricePU;
        private int packagingUnit;
        /**
         * The same QuantityUnit helper used by the order, history and packaging articles.
         */
        private QuantityUnit quantityUnit;

        public int getAmount() {
            return amount;
        }

        public String getDesignation() {
            return designation;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getItemNo() {
            return itemNo;
        }

        public int getPackagingUnit() {
            return packagingUnit;
        }

        public double getPricePU() {
            return pricePU;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }
    }
}
