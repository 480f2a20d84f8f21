/*
 * Holds one stored login record: customer and partner identifiers, a mobile number, a user name
 * and the person's salutation, first and last name. Every setter returns the same instance, so a
 * record can be filled in one chained expression such as new
 * Login().setCustomerId(a).setUserName(b); any field never set stays null.
 */
package com.torlera.core.models.database;

public class Login {
    private String customerId;
    private String partnerId;
    private String mobileNumber;
    private String id;
    private String salutation;
    private String firstName;
    private String lastName;
    private String userName;

    public String getCustomerId() {
        return customerId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store the value as given, with no null, empty or format check, and return this so
     * calls can be chained.
     */
    public Login setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public Login setPartnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public Login setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public Login setId(String id) {
        this.id = id;
        return this;
    }

    public Login setSalutation(String salutation) {
        this.salutation = salutation;
        return this;
    }

    public Login setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public Login setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public Login setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
