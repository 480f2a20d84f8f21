/*
 * Defines a small hierarchy of summary list rows that share one int type code held in the base
 * class. SummaryItem wraps a CartSummary and PositionItem holds a priced line with availability
 * state. HeadingItem holds a title with a detail, and ShippingItem an image with a title and
 * subtitle. Each subclass's setters return the subclass itself, but setType returns the base type,
 * so setType should come last in a chain.
 */
package com.torlera.core.models.views;

public class SummaryDisplayItem {
    /**
     * The only shared state. The subclasses do not set it themselves, so it reads 0 unless setType
     * is called on the row.
     */
    private int type;

    /**
     * Returns SummaryDisplayItem, not the subclass. Calling it before a subclass setter in a chain
     * loses access to those setters unless the result is cast back.
     */
    public SummaryDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Row that carries the cart totals as one CartSummary object.
     */
    public static class SummaryItem extends SummaryDisplayItem {
        private CartSummary cartSummary;

        public SummaryItem setCartSummary(CartSummary cartSummary) {
            this.cartSummary = cartSummary;
            return this;
        }

        public CartSummary getCartSummary() {
            return cartSummary;
        }
    }

    /**
     * One summary line with a title, subtitle, price and tax text, plus availability state and a
     * manual-entry flag.
     */
    public static class PositionItem extends SummaryDisplayItem {
        private String title;
        private String price;
        private String taxInfo;
        /**
         * Kept apart from the availability Status, so a row can report loading while availability
         * is still null.
         */
        private boolean availabilityLoading;
        /**
         * A Status pairing a description and a color; it stays null until setAvailability is
         * called.
         */
        private Status availability;
        private String subtitle;
        private boolean manuallyAdded;

        public PositionItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public PositionItem setPrice(String price) {
            this.price = price;
            return this;
        }

        public PositionItem setTaxInfo(String taxInfo) {
            this.taxInfo = taxInfo;
            return this;
        }

        public PositionItem setAvailabilityLoading(boolean availabilityLoading) {
            this.availabilityLoading = availabilityLoading;
            return this;
        }

        public PositionItem setAvailability(Status availability) {
            this.availability = availability;
            return this;
        }

        public PositionItem setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public PositionItem setManuallyAdded(boolean manuallyAdded) {
            this.manuallyAdded = manuallyAdded;
            return this;
        }

        public Status getAvailability() {
            return availability;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getPrice() {
            return price;
        }

        public String getTaxInfo() {
            return taxInfo;
        }

        public boolean isManuallyAdded() {
            return manuallyAdded;
        }

        public boolean isAvailabilityLoading() {
            return availabilityLoading;
        }
    }

    public static class HeadingItem extends SummaryDisplayItem {
        private String title;
        private String detail;

        public HeadingItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public HeadingItem setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * Shipping row with an image URL, a title and a subtitle, all plain strings.
     */
    public static class ShippingItem extends SummaryDisplayItem {
        private String imageUrl;
        private String title;
        private String subtitle;

        public ShippingItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShippingItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShippingItem setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
