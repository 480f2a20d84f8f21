/*
 * Carries one row of a quotation list. It holds id, title, status, creation and validity dates,
 * position count and net value as display strings. It also holds read and add-to-cart flags and
 * the state of an add-to-cart action. Setters return this, so a row is filled in one chain.
 */
package com.torlera.core.models.views;

public class QuotationOverviewDisplayItem {
    private String quotationId;
    private String title;
    private Status status;
    private String createdAt;
    /**
     * Text rather than a number, so any counting or formatting happens before it is set.
     */
    private String positionCount;
    private String validUntil;
    private String netValue;
    /**
     * Defaults to false. It is stored apart from cartItemState, and neither setter checks the
     * other.
     */
    private boolean addToCartAllowed;
    /**
     * Defaults to false, so a new item reads as unread until setRead(true) is called.
     */
    private boolean read;
    /**
     * Null until setCartItemState is called, so readers must allow for a missing state as well as
     * the four enum values.
     */
    private AddToCartState cartItemState;

    public String getQuotationId() {
        return quotationId;
    }

    public QuotationOverviewDisplayItem setQuotationId(String quotationId) {
        this.quotationId = quotationId;
        return this;
    }

    public QuotationOverviewDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public QuotationOverviewDisplayItem setStatus(Status status) {
        this.status = status;
        return this;
    }

    public QuotationOverviewDisplayItem setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public QuotationOverviewDisplayItem setPositionCount(String positionCount) {
        this.positionCount = positionCount;
        return this;
    }

    public QuotationOverviewDisplayItem setValidUntil(String validUntil) {
        this.validUntil = validUntil;
        return this;
    }

    public QuotationOverviewDisplayItem setNetValue(String netValue) {
        this.netValue = netValue;
        return this;
    }

    public QuotationOverviewDisplayItem setAddToCartAllowed(boolean addToCartAllowed) {
        this.addToCartAllowed = addToCartAllowed;
        return this;
    }

    public QuotationOverviewDisplayItem setRead(boolean read) {
        this.read = read;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Status getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPositionCount() {
        return positionCount;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getNetValue() {
        return netValue;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isAddToCartAllowed() {
        return addToCartAllowed;
    }

    public AddToCartState getCartItemState() {
        return cartItemState;
    }

    public QuotationOverviewDisplayItem setCartItemState(AddToCartState cartItemState) {
        this.cartItemState = cartItemState;
        return this;
    }

    /**
     * Lists the four states of an add-to-cart request. The enum itself does not define which
     * transitions between them are allowed.
     */
    public enum AddToCartState {
        NORMAL, LOADING, SUCCESS, FAILED
    }
}
