package com.torlera.core.models.views;

/**
 * Holds one row of a receipt list. It keeps raw values (the total as a double, receipt and due
 * dates as strings) alongside separate text forms for display. It also holds a download URL and
 * icon and two flags, open and enabled. Every setter stores its argument as given and returns
 * this.
 */
public class ReceiptOverviewDisplayItem {
    private String title;
    private String receiptNo;
    private String downloadUrl;
    /**
     * Raw numeric total. Its display text is held separately in totalValueText, and setting one
     * does not update the other, so callers set both to keep them in step.
     */
    private double totalValue;
    private String receiptDate;
    private String dueDate;
    /**
     * open and enabled both default to false and are set independently of each other.
     */
    private boolean open;
    private boolean enabled;
    /**
     * Display form of receiptDate. Like dueDateText, it is not derived from the raw field here.
     */
    private String receiptDateText;
    private String dueDateText;
    private String downloadIcon;
    private String totalValueText;

    public String getTitle() {
        return title;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public ReceiptOverviewDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReceiptOverviewDisplayItem setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
        return this;
    }

    public ReceiptOverviewDisplayItem setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public ReceiptOverviewDisplayItem setTotalValue(double totalValue) {
        this.totalValue = totalValue;
        return this;
    }

    public ReceiptOverviewDisplayItem setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
        return this;
    }

    public ReceiptOverviewDisplayItem setDueDate(String dueDate) {
        this.dueDate = dueDate;
        return this;
    }

    public ReceiptOverviewDisplayItem setOpen(boolean open) {
        this.open = open;
        return this;
    }

    public ReceiptOverviewDisplayItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ReceiptOverviewDisplayItem setReceiptDateText(String receiptDateText) {
        this.receiptDateText = receiptDateText;
        return this;
    }

    public ReceiptOverviewDisplayItem setDueDateText(String dueDateText) {
        this.dueDateText = dueDateText;
        return this;
    }

    public ReceiptOverviewDisplayItem setDownloadIcon(String downloadIcon) {
        this.downloadIcon = downloadIcon;
        return this;
    }

    public ReceiptOverviewDisplayItem setTotalValueText(String totalValueText) {
        this.totalValueText = totalValueText;
        return this;
    }
}
