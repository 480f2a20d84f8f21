/*
 * Holds the data for one order shown in detail: a date and an order number as display strings,
 * plus lists of article rows and shipment-tracking entries built from the nested types. Every
 * setter stores its argument and returns the same instance, so a caller can fill an item in one
 * chained expression. No field is checked or converted, and any field not set stays null.
 */
package com.torlera.core.models.views;

import java.util.List;

public class OrderHistoryDetailDisplayItem {
    private String date;
    private String orderNumber;
    /**
     * Holds the exact list passed to setArticles, not a copy, so later changes the caller makes to
     * that list also show through getArticles.
     */
    private List<ArticleDisplayItem> articles;
    /**
     * Follows the same reference rule as articles. Each entry pairs a shipping number with a
     * tracking URL string.
     */
    private List<TrackingDisplayItem> trackingUrls;

    public String getDate() {
        return date;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<ArticleDisplayItem> getArticles() {
        return articles;
    }

    public List<TrackingDisplayItem> getTrackingUrls() {
        return trackingUrls;
    }

    public OrderHistoryDetailDisplayItem setDate(String date) {
        this.date = date;
        return this;
    }

    public OrderHistoryDetailDisplayItem setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public OrderHistoryDetailDisplayItem setArticles(List<ArticleDisplayItem> articles) {
        this.articles = articles;
        return this;
    }

    public OrderHistoryDetailDisplayItem setTrackingUrls(List<TrackingDisplayItem> trackingUrls) {
        this.trackingUrls = trackingUrls;
        return this;
    }

    /**
     * One shipment entry. Both strings are stored unchanged, and either reads as null if its
     * setter was never called.
     */
    public static class TrackingDisplayItem {
        private String shippingNumber;
        private String trackingUrl;

        public String getShippingNumber() {
            return shippingNumber;
        }

        public TrackingDisplayItem setShippingNumber(String shippingNumber) {
            this.shippingNumber = shippingNumber;
            return this;
        }

        public String getTrackingUrl() {
            return trackingUrl;
        }

        public TrackingDisplayItem setTrackingUrl(String trackingUrl) {
            this.trackingUrl = trackingUrl;
            return this;
        }
    }

    /**
     * One article row. Every value is stored exactly as given, so any formatting of the amount or
     * delivery state has to be done before the setter is called. articleNumberString and
     * articleNumber are separate fields, and setting one does not fill the other.
     */
    public static class ArticleDisplayItem {
        private String name;
        private String articleNumberString;
        private String deliveryState;
        private String amountString;
        private String articleNumber;

        public String getName() {
            return name;
        }

        public ArticleDisplayItem setName(String name) {
            this.name = name;
            return this;
        }

        public String getArticleNumberString() {
            return articleNumberString;
        }

        public ArticleDisplayItem setArticleNumberString(String articleNumberString) {
            this.articleNumberString = articleNumberString;
            return this;
        }

        public String getDeliveryState() {
            return deliveryState;
        }

        public ArticleDisplayItem setDeliveryState(String deliveryState) {
            this.deliveryState = deliveryState;
            return this;
        }

        public String getAmountString() {
            return amountString;
        }

        public ArticleDisplayItem setAmountString(String amountString) {
            this.amountString = amountString;
            return this;
        }

        public String getArticleNumber() {
            return articleNumber;
        }

        public ArticleDisplayItem setArticleNumber(String articleNumber) {
            this.articleNumber = articleNumber;
            return this;
        }
    }
}
