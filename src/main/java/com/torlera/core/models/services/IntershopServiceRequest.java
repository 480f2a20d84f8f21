/*
 * Holds the caller identity fields that shop requests share: customer, user, mobile number,
 * password and user name. Equality covers all five.
 */
package com.torlera.core.models.services;

/**
 * Request body for the shop's REST API. ApiClient fills the credentials in place before sending
 * when a session exists and the call needs authentication.
 */
public class IntershopServiceRequest extends WebServiceRequest {
    private String customerID;
    private String userID;
    private String mobileNumber;
    private String password;
    private String userName;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IntershopServiceRequest that = (IntershopServiceRequest) o;

        // Each field check treats two nulls as equal, and a null against a value as different.
        if (customerID != null ? !customerID.equals(that.customerID) : that.customerID != null) {
            return false;
        }
        if (userID != null ? !userID.equals(that.userID) : that.userID != null) {
            return false;
        }
        if (mobileNumber != null ? !mobileNumber.equals(that.mobileNumber) : that.mobileNumber != null) {
            return false;
        }
        if (password != null ? !password.equals(that.password) : that.password != null) {
            return false;
        }
        return userName != null ? userName.equals(that.userName) : that.userName == null;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Folds the same five fields, in the order equals uses, with multiplier 31 and null as 0, so
     * equal requests hash alike. For example, with only userID set the result is 31³ × userID's
     * hash, since the leading zero stays zero. The fields are mutable, so changing one after the
     * request is put in a hash-based collection leaves it unfindable there.
     */
    @Override
    public int hashCode() {
        int result = customerID != null ? customerID.hashCode() : 0;
        result = 31 * result + (userID != null ? userID.hashCode() : 0);
        result = 31 * result + (mobileNumber != null ? mobileNumber.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        return result;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
