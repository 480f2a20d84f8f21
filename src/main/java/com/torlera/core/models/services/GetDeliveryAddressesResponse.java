/*
 * Read-only list of delivery addresses. Each address has an id, a salutation, four name lines, a
 * cost unit and a nested AddressData holding street, zip code, city, country code and region. No
 * field has a setter, so every value comes from outside this class, and a new instance returns
 * null from each getter, including getAddresses.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetDeliveryAddressesResponse extends IntershopServiceResponse {
    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }

    public static class Address {
        private String id;
        private String salutation;
        private String name1;
        private String name2;
        private String name3;
        private String name4;
        private String costUnit;
        /**
         * A separate object that can be null independently of the name fields, so check it before
         * reading street or city.
         */
        private AddressData addressData;

        public AddressData getAddressData() {
            return addressData;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public String getId() {
            return id;
        }

        public String getName1() {
            return name1;
        }

        public String getName2() {
            return name2;
        }

        public String getName3() {
            return name3;
        }

        public String getName4() {
            return name4;
        }

        public String getSalutation() {
            return salutation;
        }
    }

    public static class AddressData {
        private String street;
        private String zipCode;
        private String city;
        /**
         * Stored as given; this class checks neither its length nor its format.
         */
        private String countryCode;
        private String region;

        public String getCity() {
            return city;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getRegion() {
            return region;
        }

        public String getStreet() {
            return street;
        }

        public String getZipCode() {
            return zipCode;
        }
    }
}
