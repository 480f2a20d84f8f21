package com.torlera.core.models.services;

import java.util.List;

/**
 * Builds the payload for creating a shopping cart: a list of Cart lines plus a coupon code and the
 * merge and os strings. There is no constructor taking values, so callers fill each field through
 * its setter, and any field left unset stays null.
 */
public class CreateShoppingCartRequest extends IntershopServiceRequest {
    /**
     * Each Cart entry is one line, and the list is stored by reference.
     */
    private List<Cart> cart;
    private String couponCode;
    /**
     * merge is a String rather than a boolean, so this class does not limit what text it holds.
     */
    private String merge;
    private String os;

    public void setCart(List<Cart> cart) {
        this.cart = cart;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public static class Cart {
        /**
         * count reads 0 if setCount is never called, and both ean and sku are settable with
         * nothing here requiring either one.
         */
        private int count;
        private String ean;
        private String sku;
        private String text1;
        private String costUnit;
        private String costUnitType;
        private String mediaCode;

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public void setCostUnitType(String costUnitType) {
            this.costUnitType = costUnitType;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEan(String ean) {
            this.ean = ean;
        }

        public void setMediaCode(String mediaCode) {
            this.mediaCode = mediaCode;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }
}
