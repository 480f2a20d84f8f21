/*
 * Read-only detail of one order. It holds header values such as number, state, date, purchaser,
 * net value and currency, plus address lines, deliveries with their articles and tracking steps,
 * articles not delivered or irrelevant to delivery, and invoices. Article is reused for three
 * lists: inside each Delivery, in notDeliveredArticles and in deliveryIrrelevantArticles. No field
 * has a setter, so values come only from outside the class.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.QuantityUnit;
import java.util.List;

public class GetOrderDetailResponse extends IntershopServiceResponse {
    private String orderNo;
    private String state;
    private String date;
    private String purchaser;
    /**
     * Primitive double, so a missing value reads as 0.0; GetOrderHistoryOverviewResponse.Order
     * uses a nullable Double instead.
     */
    private double netValue;
    /**
     * Stored beside netValue as a string; no formatting or conversion happens here.
     */
    private String currency;
    private String costUnit;
    private String paymentDetails;
    private String orderReason;
    private String contactPoint;
    /**
     * Address as a list of lines, unlike the structured GetDeliveryAddressesResponse.Address;
     * lines keep the order they were received in.
     */
    private List<String> address;
    private List<String> paymentAddress;
    private List<Delivery> deliveries;
    /**
     * Same Article type as the delivery articles, so state and amount read the same way across all
     * three lists.
     */
    private List<Article> notDeliveredArticles;
    private List<Article> deliveryIrrelevantArticles;
    private List<Invoice> invoices;

    public List<String> getAddress() {
        return address;
    }

    public String getContactPoint() {
        return contactPoint;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public List<Delivery> getDeliveries() {
        return deliveries;
    }

    public List<Article> getDeliveryIrrelevantArticles() {
        return deliveryIrrelevantArticles;
    }

    public List<Invoice> getInvoices() {
        return invoices;
    }

    public double getNetValue() {
        return netValue;
    }

    public List<Article> getNotDeliveredArticles() {
        return notDeliveredArticles;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderReason() {
        return orderReason;
    }

    public List<String> getPaymentAddress() {
        return paymentAddress;
    }

    public String getPaymentDetails() {
        return paymentDetails;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public String getState() {
        return state;
    }

    /**
     * Shared by deliveries and both article lists; amount and pu are ints, and quantityUnit is the
     * helpers' QuantityUnit.
     */
    public static class Article {
        private String name;
        private String productNo;
        private String designation;
        private String imageUrl;
        private String state;
        private String costUnit;
        /**
         * The class neither multiplies amount by pu nor checks one against the other.
         */
        private int amount;
        private int pu;
        private QuantityUnit quantityUnit;
        /**
         * Primitive, so a missing value reads as false.
         */
        private boolean productOnline;

        public int getAmount() {
            return amount;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public String getDesignation() {
            return designation;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getProductNo() {
            return productNo;
        }

        public int getPu() {
            return pu;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }

        public String getState() {
            return state;
        }

        public boolean isProductOnline() {
            return productOnline;
        }
    }

    /**
     * One shipment: its number, carrier, tracking and PDF URLs, its articles and its steps.
     */
    public static class Delivery {
        private String deliveryNo;
        private String carrier;
        private String trackingUrl;
        private String pdfUrl;
        private List<Article> articles;
        /**
         * Steps keep list order, and each has its own reached flag, so several can be reached at
         * once.
         */
        private List<Step> deliverySteps;

        public List<Article> getArticles() {
            return articles;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public List<Step> getDeliverySteps() {
            return deliverySteps;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getTrackingUrl() {
            return trackingUrl;
        }
    }

    /**
     * The date is a string, so no parsing or time-zone handling happens here; reached is primitive
     * and reads false when absent.
     */
    public static class Step {
        private String type;
        private String text;
        private String date;
        private boolean reached;

        public String getDate() {
            return date;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public boolean isReached() {
            return reached;
        }
    }

    /**
     * An invoice number with a URL string; nothing here links it to a delivery.
     */
    public static class Invoice {
        private String invoiceNo;
        private String invoiceUrl;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }
    }
}
