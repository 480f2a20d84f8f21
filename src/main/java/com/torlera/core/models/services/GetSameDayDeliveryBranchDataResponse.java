/*
 * Per-branch same-day delivery offers: each Branch has an id and a list of Timeframes, and each
 * Timeframe is a delivery window with a price. Timeframe sits beside Branch, not inside it.
 */
package com.torlera.core.models.services;

import com.google.gson.annotations.JsonAdapter;

import org.joda.time.LocalTime;

import java.util.List;

import app.shop.LocalTimeAdapter;

public class GetSameDayDeliveryBranchDataResponse extends IntershopServiceResponse {

    private List<Branch> branches;

    public List<Branch> getBranches() {
        return branches;
    }

    /**
     * The same-day timeframes of one branch.
     */
    public static class Branch {
        private String branchID;
        private List<Timeframe> timeframes;

        public String getBranchID() {
            return branchID;
        }

        public List<Timeframe> getTimeframes() {
            return timeframes;
        }
    }

    public static class Timeframe {
        /**
         * Gson reads and writes these two fields through LocalTimeAdapter instead of reflecting on
         * LocalTime itself. The Joda type holds a time of day only, with no date or zone, so a
         * window such as from 14:00 to 16:00 carries no day.
         */
        @JsonAdapter(LocalTimeAdapter.class)
        private LocalTime deliveryFrom;
        @JsonAdapter(LocalTimeAdapter.class)
        private LocalTime deliveryTo;
        private double price;

        public LocalTime getDeliveryFrom() {
            return deliveryFrom;
        }

        public LocalTime getDeliveryTo() {
            return deliveryTo;
        }

        public double getPrice() {
            return price;
        }
    }
}
