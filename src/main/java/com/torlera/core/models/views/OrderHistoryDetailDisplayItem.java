package com.torlera.core.models.views;

import java.util.List;

public class OrderHistoryDetailDisplayItem {
    private String date;
    private String orderNumber;
    private List<ArticleDisplayItem> articles;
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

    public static class TrackingDisplayItem {
    }

    public static class ArticleDisplayItem {
    }
}
