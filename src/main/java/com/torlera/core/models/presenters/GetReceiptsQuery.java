/*
 * Bundles the criteria for a receipt listing: which receipts (all or open), the field to sort by
 * and the direction.
 */
package com.torlera.core.models.presenters;

public class GetReceiptsQuery {
    private ReceiptType receiptType;
    private ReceiptSortType sortType;
    private SortDirection sortDirection;

    /**
     * Values are stored as given, with no default substituted for null; the chaining setters later
     * change this same query object rather than creating a new one.
     */
    public GetReceiptsQuery(ReceiptType receiptType, ReceiptSortType sortType, SortDirection sortDirection) {
        this.receiptType = receiptType;
        this.sortType = sortType;
        this.sortDirection = sortDirection;
    }

    public ReceiptType getReceiptType() {
        return receiptType;
    }

    public ReceiptSortType getSortType() {
        return sortType;
    }

    public SortDirection getSortDirection() {
        return sortDirection;
    }

    public GetReceiptsQuery setReceiptType(ReceiptType receiptType) {
        this.receiptType = receiptType;
        return this;
    }

    public GetReceiptsQuery setSortType(ReceiptSortType sortType) {
        this.sortType = sortType;
        return this;
    }

    public GetReceiptsQuery setSortDirection(SortDirection sortDirection) {
        this.sortDirection = sortDirection;
        return this;
    }
}
