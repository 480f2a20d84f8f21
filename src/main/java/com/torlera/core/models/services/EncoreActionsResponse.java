/*
 * Describes a reward action: a reward type, whitelist and blacklist string lists, a list of
 * thresholds, and a description, an image URL, a dark image URL and a button title. Each
 * ThresholdItem pairs a numeric value with coupon and product lists plus its own copy of those
 * display fields, and Product names one item by name and product number. Unlike most responses
 * here, it does not extend the response base class.
 */
package com.torlera.core.models.services;

import java.util.List;

public class EncoreActionsResponse {
    private String rewardType;
    /**
     * Both lists read null when unset, since neither field has an initializer.
     */
    private List<String> blacklist;
    private List<String> whitelist;
    private List<ThresholdItem> thresholds;
    private String description;
    private String imageUrl;
    private String darkImageUrl;
    private String buttonTitle;

    public List<String> getBlacklist() {
        return blacklist;
    }

    public String getRewardType() {
        return rewardType;
    }

    public List<String> getWhitelist() {
        return whitelist;
    }

    /**
     * rewardType is the only field with a setter, so it is the only value callers can change after
     * the object exists.
     */
    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public List<ThresholdItem> getThresholds() {
        return thresholds;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDarkImageUrl() {
        return darkImageUrl;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public static class Threshold {
    }

    /**
     * Repeats the outer description, image, dark image and button fields, so each threshold can
     * carry its own display values next to the top-level ones.
     */
    public static class ThresholdItem {
        private List<String> coupons;
        private List<Product> products;
        /**
         * value is a primitive double, so an unset value reads 0.0.
         */
        private double value;
        private String description;
        private String imageUrl;
        private String darkImageUrl;
        private String buttonTitle;

        public List<String> getCoupons() {
            return coupons;
        }

        public List<Product> getProducts() {
            return products;
        }

        public double getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDarkImageUrl() {
            return darkImageUrl;
        }

        public String getButtonTitle() {
            return buttonTitle;
        }
    }

    /**
     * Identifies one product by name and product number, both plain strings.
     */
    public static class Product {
        private String name;
        private String productNumber;

        public String getName() {
            return name;
        }

        public String getProductNumber() {
            return productNumber;
        }
    }
}
