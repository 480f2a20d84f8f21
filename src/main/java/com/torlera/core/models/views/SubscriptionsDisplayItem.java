/*
 * Collects the values of one subscription list entry, all as ready-to-show strings. These cover
 * the title, requisition id, creation date and author, article count, interval, state text and
 * color, next run and net value. Each setter returns this, so an entry is built by chaining them.
 */
package com.torlera.core.models.views;

public class SubscriptionsDisplayItem {
    private String title;
    /**
     * A plain string id; nothing here checks that it is set before getRequisitionId is read, so it
     * may come back null.
     */
    private String requisitionId;
    private String createdAt;
    private String createdBy;
    /**
     * Kept as a string rather than a number, so counting or sorting on it needs parsing first.
     */
    private String articleCount;
    private String interval;
    private String stateText;
    /**
     * The color is a separate string from stateText. The two are set independently, so the caller
     * has to keep them consistent.
     */
    private String stateColor;
    private String nextRun;
    private String netValue;

    public String getTitle() {
        return title;
    }

    public String getRequisitionId() {
        return requisitionId;
    }

    public SubscriptionsDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public SubscriptionsDisplayItem setRequisitionId(String requisitionId) {
        this.requisitionId = requisitionId;
        return this;
    }

    public SubscriptionsDisplayItem setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public SubscriptionsDisplayItem setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public SubscriptionsDisplayItem setArticleCount(String articleCount) {
        this.articleCount = articleCount;
        return this;
    }

    public SubscriptionsDisplayItem setInterval(String interval) {
        this.interval = interval;
        return this;
    }

    public SubscriptionsDisplayItem setStateText(String stateText) {
        this.stateText = stateText;
        return this;
    }

    public SubscriptionsDisplayItem setStateColor(String stateColor) {
        this.stateColor = stateColor;
        return this;
    }

    public SubscriptionsDisplayItem setNextRun(String nextRun) {
        this.nextRun = nextRun;
        return this;
    }

    public SubscriptionsDisplayItem setNetValue(String netValue) {
        this.netValue = netValue;
        return this;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public String getInterval() {
        return interval;
    }

    public String getNextRun() {
        return nextRun;
    }

    public String getStateText() {
        return stateText;
    }

    public String getStateColor() {
        return stateColor;
    }
}
