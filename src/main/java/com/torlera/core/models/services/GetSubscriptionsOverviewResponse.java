/*
 * Lists subscriptions with a status code. Each Subscription summarizes one requisition: its id,
 * name, creator, creation time, article count, interval, overview status, next run, and net total
 * in a currency. Subscription implements Serializable, so single entries can be passed on by Java
 * serialization, provided the Subscriptor in createdBy is serializable as well.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.Subscriptor;
import java.io.Serializable;
import java.util.List;

public class GetSubscriptionsOverviewResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<Subscription> subscriptions;

    public String getStatusCode() {
        return statusCode;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public static class Subscription implements Serializable {
        private String requisitionId;
        private String name;
        private String creationTimestamp;
        private Subscriptor createdBy;
        private int articleCount;
        /**
         * interval and articleCount are ints that default to 0; creationTimestamp and nextRun stay
         * strings, with no date parsing here.
         */
        private int interval;
        private String overviewStatus;
        private String nextRun;
        private double totalNetPrice;
        private String currency;

        public int getArticleCount() {
            return articleCount;
        }

        public Subscriptor getCreatedBy() {
            return createdBy;
        }

        public String getCreationTimestamp() {
            return creationTimestamp;
        }

        public String getCurrency() {
            return currency;
        }

        public int getInterval() {
            return interval;
        }

        public String getName() {
            return name;
        }

        public String getNextRun() {
            return nextRun;
        }

        public String getOverviewStatus() {
            return overviewStatus;
        }

        public String getRequisitionId() {
            return requisitionId;
        }

        public double getTotalNetPrice() {
            return totalNetPrice;
        }
    }
}
