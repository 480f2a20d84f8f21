/*
 * Models the rows of a subscription cart list. The outer class only holds the two row-kind
 * constants. PositionItem describes one article line and SummaryItem wraps a CartSummary. Each
 * subclass keeps its own int type field, set through a chaining setter, so the constant that
 * matches the row must be passed in when the row is built.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.services.helpers.QuantityUnit;

public class SubscriptionCartDisplayItem {
    /**
     * Row-kind codes 0 and 1, meant for the setType methods of the nested classes.
     */
    public static final int TYPE_POSITION = 0;
    public static final int TYPE_SUMMARY = 1;

    /**
     * One article line. Nearly every field is a display string; the exceptions are the int amount
     * and quantityUnit. All setters return this, so a line is assembled in one chain.
     */
    public static class PositionItem extends SubscriptionCartDisplayItem {
        private String name;
        private String ean;
        private String itemUUID;
        private QuantityUnit quantityUnit;
        /**
         * Whole-number quantity; the text shown for it is kept separately in amountText.
         */
        private int amount;
        private String tax;
        private String price;
        private String costCenter;
        private String positionText;
        /**
         * Meant to hold TYPE_POSITION. It is 0 until setType is called, and 0 is also the value of
         * TYPE_POSITION.
         */
        private int type;
        private String articleNo;
        private String articleNoTitle;
        private String designation;
        private String amountText;
        private String imageUrl;

        public String getName() {
            return name;
        }

        public String getEan() {
            return ean;
        }

        public String getItemUUID() {
            return itemUUID;
        }

        public PositionItem setItemUUID(String itemUUID) {
            this.itemUUID = itemUUID;
            return this;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }

        public int getAmount() {
            return amount;
        }

        public PositionItem setTax(String tax) {
            this.tax = tax;
            return this;
        }

        public PositionItem setPrice(String price) {
            this.price = price;
            return this;
        }

        public PositionItem setCostCenter(String costCenter) {
            this.costCenter = costCenter;
            return this;
        }

        public PositionItem setPositionText(String positionText) {
            this.positionText = positionText;
            return this;
        }

        public PositionItem setType(int type) {
            this.type = type;
            return this;
        }

        public PositionItem setEan(String ean) {
            this.ean = ean;
            return this;
        }

        public PositionItem setArticleNo(String articleNo) {
            this.articleNo = articleNo;
            return this;
        }

        public PositionItem setArticleNoTitle(String articleNoTitle) {
            this.articleNoTitle = articleNoTitle;
            return this;
        }

        public PositionItem setName(String name) {
            this.name = name;
            return this;
        }

        public PositionItem setDesignation(String designation) {
            this.designation = designation;
            return this;
        }

        public PositionItem setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        public PositionItem setAmountText(String amountText) {
            this.amountText = amountText;
            return this;
        }

        public PositionItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public PositionItem setQuantityUnit(QuantityUnit quantityUnit) {
            this.quantityUnit = quantityUnit;
            return this;
        }

        public String getArticleNo() {
            return articleNo;
        }
    }

    /**
     * Summary row holding the cart totals; both of its setters return this.
     */
    public static class SummaryItem extends SubscriptionCartDisplayItem {
        private CartSummary cartSummary;
        /**
         * Stays 0 unless setType is called, while the matching constant TYPE_SUMMARY is 1, so a
         * builder must set it explicitly.
         */
        private int type;

        public SummaryItem setCartSummary(CartSummary cartSummary) {
            this.cartSummary = cartSummary;
            return this;
        }

        public SummaryItem setType(int type) {
            this.type = type;
            return this;
        }
    }
}
