/*
 * Lists a customer's contracts under one customer name; each Contract has a description, booking
 * tip, status and a list of services, and each Service has a heading and a list of texts.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetContractDetailsResponse extends IntershopServiceResponse {
    private String customerName;
    private List<Contract> contracts;

    public List<Contract> getContracts() {
        return contracts;
    }

    public String getCustomerName() {
        return customerName;
    }

    public static class Contract {
        private String description;
        private String bookingTip;
        /**
         * status is a free string, so its allowed values are not checked in this class.
         */
        private String status;
        private List<Service> services;

        public String getBookingTip() {
            return bookingTip;
        }

        public String getDescription() {
            return description;
        }

        public List<Service> getServices() {
            return services;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class Service {
        private String heading;
        /**
         * Holds any number of strings under one heading, and the list reads null when unset.
         */
        private List<String> texts;

        public String getHeading() {
            return heading;
        }

        public List<String> getTexts() {
            return texts;
        }
    }
}
