/*
 * Read-only order history list: a status code plus one Order per entry. Each Order has a uuid,
 * requisition number, ERP order numbers, date, state, net value, currency, purchaser, cost center,
 * hmac and contact point. The uuid, ERP numbers, requisition number and hmac correspond to setters
 * on GetOrderDetailRequest and GetOrderHistoryDetailRequest.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetOrderHistoryOverviewResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public static class Order {
        private String orderUuid;
        private String requisitionNumber;
        /**
         * A list, so one order can carry several ERP numbers, while GetOrderDetailRequest takes a
         * single one.
         */
        private List<String> erpOrderNumbers;
        private String date;
        private String state;
        /**
         * Boxed Double, so a missing value stays null instead of 0.0; unboxing a null into a
         * double throws NullPointerException.
         */
        private Double netValue;
        private String currency;
        private String purchaser;
        private String costCenter;
        private String hmac;
        private String contactPoint;

        public String getContactPoint() {
            return contactPoint;
        }

        public String getCostCenter() {
            return costCenter;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate() {
            return date;
        }

        public List<String> getErpOrderNumbers() {
            return erpOrderNumbers;
        }

        public String getHmac() {
            return hmac;
        }

        public Double getNetValue() {
            return netValue;
        }

        public String getOrderUuid() {
            return orderUuid;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public String getRequisitionNumber() {
            return requisitionNumber;
        }

        public String getState() {
            return state;
        }
    }
}
