/*
 * Read-only history detail made of a status code, order number, date, tracking entries and
 * articles. Each Articles element is one line with a count, pu, quantity unit and delivery state,
 * and each TrackingData pairs a shipping number with a tracking URL. Nothing here assigns any
 * field.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.QuantityUnit;
import java.util.List;

public class GetOrderHistoryDetailResponse extends IntershopServiceResponse {
    private String statusCode;
    private String number;
    private String date;
    private List<TrackingData> trackingData;
    /**
     * Each element is one article line, a type separate from GetOrderDetailResponse.Article.
     */
    private List<Articles> articles;

    public List<Articles> getArticles() {
        return articles;
    }

    public String getDate() {
        return date;
    }

    public String getNumber() {
        return number;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public List<TrackingData> getTrackingData() {
        return trackingData;
    }

    public static class TrackingData {
        private String shippingNumber;
        private String trackingUrl;

        public String getShippingNumber() {
            return shippingNumber;
        }

        public String getTrackingUrl() {
            return trackingUrl;
        }
    }

    public static class Articles {
        private String number;
        private String name;
        /**
         * Primitive ints, so count and pu read 0 when absent; they are kept separately and not
         * multiplied here.
         */
        private int count;
        private int pu;
        private QuantityUnit quantityUnit;
        /**
         * Delivery state is held per article, so articles of one order can be in different states.
         */
        private String deliveryState;

        public int getCount() {
            return count;
        }

        public String getDeliveryState() {
            return deliveryState;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public int getPu() {
            return pu;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }
    }
}
