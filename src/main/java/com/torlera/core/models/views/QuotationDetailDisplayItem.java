/*
 * Describes the rows of a quotation detail list. The base class carries only an integer row type.
 * PositionItem adds the fields of one quoted product line: numbers, name, image, price and amount
 * texts, and two flags. HeadDataItem adds the quotation header: title, dates, status, PDF links,
 * template, notes and quote number. Subclass setters return the subclass, but setType returns the
 * base type, which fixes where it may go in a chain. A list of base-class items can mix both
 * kinds, each exposing getType.
 */
package com.torlera.core.models.views;

public class QuotationDetailDisplayItem {
    /**
     * Caller-chosen row kind, stored independently of the object's subclass. Nothing forces a
     * PositionItem and a HeadDataItem to carry different values.
     */
    private int type;

    /**
     * Declared to return QuotationDetailDisplayItem, so in a chain such as new
     * PositionItem().setName(n).setType(t) it must come last. After it the static type is the base
     * class, and subclass setters like setName no longer compile without a cast.
     */
    public QuotationDetailDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * One quoted product line. Prices and amounts arrive as ready-made text, so no arithmetic or
     * formatting happens in this class.
     */
    public static class PositionItem extends QuotationDetailDisplayItem {
        private String productNo;
        private String itemNo;
        private String designation;
        private String imageUrl;
        private String productNoText;
        private String name;
        /**
         * Neither flag constrains the other. setSelected does not look at selectable, so an item
         * can hold selected as true while selectable is false.
         */
        private boolean selectable;
        private String totalPrice;
        private String amountText;
        /**
         * Starts false for every new PositionItem and changes only through setSelected.
         */
        private boolean selected;

        public String getProductNo() {
            return productNo;
        }

        public PositionItem setItemNo(String itemNo) {
            this.itemNo = itemNo;
            return this;
        }

        public PositionItem setDesignation(String designation) {
            this.designation = designation;
            return this;
        }

        public PositionItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public PositionItem setProductNo(String productNo) {
            this.productNo = productNo;
            return this;
        }

        public PositionItem setProductNoText(String productNoText) {
            this.productNoText = productNoText;
            return this;
        }

        public PositionItem setName(String name) {
            this.name = name;
            return this;
        }

        public PositionItem setSelectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        public PositionItem setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public PositionItem setAmountText(String amountText) {
            this.amountText = amountText;
            return this;
        }

        public String getItemNo() {
            return itemNo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getDesignation() {
            return designation;
        }

        public String getProductNoText() {
            return productNoText;
        }

        public String getAmountText() {
            return amountText;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Returns this, so setting the flag inside a chain keeps the PositionItem type.
         */
        public PositionItem setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }
    }

    /**
     * Header block of a quotation. Dates, notes and the quote number are strings stored exactly as
     * given, with no parsing.
     */
    public static class HeadDataItem extends QuotationDetailDisplayItem {
        private String quotationTitle;
        private String createdAt;
        private String validUntil;
        /**
         * The same Status type that QuotationOverviewDisplayItem holds. It is null until setStatus
         * is called.
         */
        private Status status;
        private String pdfUrl;
        /**
         * pdfDownload, pdfDownloadIcon and pdfUrl are set independently, and nothing here keeps
         * them consistent with each other.
         */
        private String pdfDownload;
        private String pdfDownloadIcon;
        private String orderTemplate;
        private String quotationNote;
        private String headerTextAdditional;
        private String quoteNo;

        public HeadDataItem setQuotationTitle(String quotationTitle) {
            this.quotationTitle = quotationTitle;
            return this;
        }

        public HeadDataItem setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public HeadDataItem setValidUntil(String validUntil) {
            this.validUntil = validUntil;
            return this;
        }

        public HeadDataItem setStatus(Status status) {
            this.status = status;
            return this;
        }

        public HeadDataItem setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
            return this;
        }

        public HeadDataItem setPdfDownload(String pdfDownload) {
            this.pdfDownload = pdfDownload;
            return this;
        }

        public HeadDataItem setPdfDownloadIcon(String pdfDownloadIcon) {
            this.pdfDownloadIcon = pdfDownloadIcon;
            return this;
        }

        public HeadDataItem setOrderTemplate(String orderTemplate) {
            this.orderTemplate = orderTemplate;
            return this;
        }

        public HeadDataItem setQuotationNote(String quotationNote) {
            this.quotationNote = quotationNote;
            return this;
        }

        public HeadDataItem setHeaderTextAdditional(String headerTextAdditional) {
            this.headerTextAdditional = headerTextAdditional;
            return this;
        }

        public HeadDataItem setQuoteNo(String quoteNo) {
            this.quoteNo = quoteNo;
            return this;
        }

        public String getQuotationTitle() {
            return quotationTitle;
        }

        public Status getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getPdfDownload() {
            return pdfDownload;
        }

        public String getPdfDownloadIcon() {
            return pdfDownloadIcon;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getQuoteNo() {
            return quoteNo;
        }

        public String getOrderTemplate() {
            return orderTemplate;
        }

        public String getQuotationNote() {
            return quotationNote;
        }

        public String getValidUntil() {
            return validUntil;
        }

        public String getHeaderTextAdditional() {
            return headerTextAdditional;
        }
    }
}
