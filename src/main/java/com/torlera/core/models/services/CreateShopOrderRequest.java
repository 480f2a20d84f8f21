/*
 * Gathers what is needed to place a shop order in one mutable request: addresses, an unloading
 * point, order texts, cost allocation, device and payment data, delivery choices, a branch and
 * several flags. Three nested classes hold the address-like parts: OptShippingAddress,
 * PickupAddress and UnloadingPoint. Every setter returns void and only stores the value, so the
 * object is filled statement by statement and nothing checks that the fields fit together, for
 * example that a pickup address and a shipping address are not both set.
 */
package com.torlera.core.models.services;

public class CreateShopOrderRequest extends IntershopServiceRequest {
    /**
     * Each nested object is null until its setter is called; the request holds a reference, so
     * changing the nested object afterwards changes the request too.
     */
    private OptShippingAddress optShippingAddress;
    private PickupAddress pickupAddress;
    private UnloadingPoint unloadingPoint;
    private String orderToken;
    /**
     * An int with no range check; reads 0 when never set.
     */
    private int os;
    private String email;
    private String orderText;
    private String costCenter;
    private String costUnitType;
    private String deviceID;
    /**
     * The net total exactly as given; it is not computed from any positions here and reads 0.0
     * when never set.
     */
    private double totalOrderNetPrice;
    private String customerOrderNumber;
    /**
     * The boolean flags (sameDayDelivery, buyBox and ignoreCacCoupon) read false when never set.
     */
    private boolean sameDayDelivery;
    private boolean buyBox;
    private String branch;
    private String phone;
    private String paymentType;
    private String paymentTypeAdditionSelectionValue;
    private String responseUrl;
    private String deliveryOption;
    /**
     * The delivery date is plain text, with no format enforced here.
     */
    private String deliveryDate;
    private boolean ignoreCacCoupon;

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBuyBox(boolean buyBox) {
        this.buyBox = buyBox;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public void setCostUnitType(String costUnitType) {
        this.costUnitType = costUnitType;
    }

    public void setCustomerOrderNumber(String customerOrderNumber) {
        this.customerOrderNumber = customerOrderNumber;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIgnoreCacCoupon(boolean ignoreCacCoupon) {
        this.ignoreCacCoupon = ignoreCacCoupon;
    }

    public void setOptShippingAddress(OptShippingAddress optShippingAddress) {
        this.optShippingAddress = optShippingAddress;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypeAdditionSelectionValue(String paymentTypeAdditionSelectionValue) {
        this.paymentTypeAdditionSelectionValue = paymentTypeAdditionSelectionValue;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPickupAddress(PickupAddress pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public void setSameDayDelivery(boolean sameDayDelivery) {
        this.sameDayDelivery = sameDayDelivery;
    }

    /**
     * Stores the total unchanged with no rounding, so 19.999 stays 19.999.
     */
    public void setTotalOrderNetPrice(double totalOrderNetPrice) {
        this.totalOrderNetPrice = totalOrderNetPrice;
    }

    public void setUnloadingPoint(UnloadingPoint unloadingPoint) {
        this.unloadingPoint = unloadingPoint;
    }

    /**
     * Address with an id, a salutation, four name lines, street, zip, city, region and country,
     * all unvalidated strings.
     */
    public static class OptShippingAddress {
        private String id;
        private String salutation;
        private String name1;
        private String name2;
        private String name3;
        private String name4;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public void setName3(String name3) {
            this.name3 = name3;
        }

        public void setName4(String name4) {
            this.name4 = name4;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }

    /**
     * Pickup address with one name line, street, zip, city and an email; it has no region or
     * country field.
     */
    public static class PickupAddress {
        private String name1;
        private String street;
        private String zip;
        private String city;
        private String email;

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }

    /**
     * An unloading point name and its receiving point, both plain strings.
     */
    public static class UnloadingPoint {
        private String name;
        private String receivingPoint;

        public void setName(String name) {
            this.name = name;
        }

        public void setReceivingPoint(String receivingPoint) {
            this.receivingPoint = receivingPoint;
        }
    }
}
