package com.torlera.core.models.services;

public class GetSameDayDeliveryBranchDataResponse extends IntershopServiceResponse {

    public static class Timeframe {
        private String deliveryFrom;
        private String deliveryTo;
        private double price;

        public String getDeliveryFrom() {
            return deliveryFrom;
        }

        public String getDeliveryTo() {
            return deliveryTo;
        }

        public double getPrice() {
            return price;
        }
    }
}
