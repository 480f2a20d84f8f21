/*
 * Returns a status code and a list of Availability entries, each carrying an EAN, product, pu
 * value, a status string and an available quantity.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetAvailabilityResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<Availability> availabilities;

    public List<Availability> getAvailabilities() {
        return availabilities;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public static class Availability {
        private String ean;
        private String product;
        /**
         * Both int fields read 0 when unset, which cannot be told apart from a real zero.
         */
        private int pu;
        /**
         * availabilityStatus is a free string, so its allowed values are not checked in this
         * class.
         */
        private String availabilityStatus;
        private int availableQuantityInPackingUnits;

        public String getAvailabilityStatus() {
            return availabilityStatus;
        }

        public int getAvailableQuantityInPackingUnits() {
            return availableQuantityInPackingUnits;
        }

        public String getEan() {
            return ean;
        }

        public String getProduct() {
            return product;
        }

        public int getPu() {
            return pu;
        }
    }
}
