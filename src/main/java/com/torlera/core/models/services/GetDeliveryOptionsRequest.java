/*
 * Request for delivery options that can carry an optional shipping address. Both the request and
 * the nested address have setters only, so nothing in these classes reads the values back.
 */
package com.torlera.core.models.services;

public class GetDeliveryOptionsRequest extends IntershopServiceRequest {
    /**
     * Stays null if setOptShippingAddress is never called; the class does not require an address.
     */
    private ShippingAddress optShippingAddress;

    public void setOptShippingAddress(ShippingAddress optShippingAddress) {
        this.optShippingAddress = optShippingAddress;
    }

    /**
     * Plain holder of seven strings with no validation, so an empty zip or an unknown country
     * passes through unchanged.
     */
    public static class ShippingAddress {
        private String name1;
        private String name2;
        private String street;
        private String zip;
        private String city;
        private String region;
        private String country;

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }
}
