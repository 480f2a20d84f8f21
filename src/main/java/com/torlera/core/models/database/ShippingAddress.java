/*
 * Stores one shipping address: a record id, a numeric company code, street, zip, city, region,
 * country, salutation, a cost unit, an address identifier and several name lines. It is a mutable
 * bean whose setters each return this, so an address is built by chaining calls on one instance.
 * String fields never set stay null and companyCode stays 0, so a reader cannot tell an unset
 * company code from an explicit 0.
 */
package com.torlera.core.models.database;

public class ShippingAddress {
    private String id;
    /**
     * The only int field, unlike every other field here; it therefore defaults to 0 and can never
     * be null.
     */
    private int companyCode;
    private String street;
    private String zip;
    /**
     * name sits beside name1 to name4; each is stored separately, and setting one never changes
     * another.
     */
    private String name;
    private String name2;
    private String name3;
    private String region;
    private String city;
    private String country;
    private String costUnit;
    private String salutation;
    private String name4;
    private String addressIdentifier;
    private String name1;

    public String getId() {
        return id;
    }

    public int getCompanyCode() {
        return companyCode;
    }

    public String getStreet() {
        return street;
    }

    public String getZip() {
        return zip;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getName4() {
        return name4;
    }

    public String getAddressIdentifier() {
        return addressIdentifier;
    }

    public ShippingAddress setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * No range check: zero or negative codes are stored as given.
     */
    public ShippingAddress setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
        return this;
    }

    public ShippingAddress setStreet(String street) {
        this.street = street;
        return this;
    }

    public ShippingAddress setZip(String zip) {
        this.zip = zip;
        return this;
    }

    public ShippingAddress setName(String name) {
        this.name = name;
        return this;
    }

    public ShippingAddress setName2(String name2) {
        this.name2 = name2;
        return this;
    }

    public ShippingAddress setName3(String name3) {
        this.name3 = name3;
        return this;
    }

    public ShippingAddress setRegion(String region) {
        this.region = region;
        return this;
    }

    public ShippingAddress setCity(String city) {
        this.city = city;
        return this;
    }

    public ShippingAddress setCountry(String country) {
        this.country = country;
        return this;
    }

    public ShippingAddress setCostUnit(String costUnit) {
        this.costUnit = costUnit;
        return this;
    }

    public ShippingAddress setSalutation(String salutation) {
        this.salutation = salutation;
        return this;
    }

    public ShippingAddress setName4(String name4) {
        this.name4 = name4;
        return this;
    }

    public ShippingAddress setAddressIdentifier(String addressIdentifier) {
        this.addressIdentifier = addressIdentifier;
        return this;
    }

    /**
     * Like every setter here, assigns without validation and returns this for chaining.
     */
    public ShippingAddress setName1(String name1) {
        this.name1 = name1;
        return this;
    }
}
