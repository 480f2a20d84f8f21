package com.torlera.core.models.services;

import java.util.List;

public class EncoreActionsResponse {
    private String rewardType;
    private List<String> blacklist;
    private List<String> whitelist;

    public List<String> getBlacklist() {
        return blacklist;
    }

    public String getRewardType() {
        return rewardType;
    }

    public List<String> getWhitelist() {
        return whitelist;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public static class Threshold {
    }

    public static class ThresholdItem {
        private List<String> coupons;
        private List<Product> products;

        public List<String> getCoupons() {
            return coupons;
        }

        public List<Product> getProducts() {
            return products;
        }
    }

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
