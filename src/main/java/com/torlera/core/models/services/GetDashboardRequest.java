package com.torlera.core.models.services;

import java.util.List;

/**
 * Request model for the Mobile Management GetDashboard endpoint.
 * Contains context information about the current user and session used for dashboard customization.
 */
public class GetDashboardRequest extends MobileManagementServiceRequest {

    /**
     * Flag indicating whether the user is currently logged in.
     */
    private boolean loggedIn;

    /**
     * Flag indicating whether the user is a new customer.
     */
    private boolean newCustomer;

    /**
     * List of consumer group identifiers associated with the current user.
     */
    private List<String> consumerGroups;

    /**
     * Compares this object with another for equality.
     * Compares the fields declared in this class.
     *
     * @param o the object to compare with
     * @return true if objects are equal, false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the three fields declared here are compared and superclass state is ignored, so
        // requests that differ only there are equal.
        if (o == null || getClass() != o.getClass()) return false;
        GetDashboardRequest that = (GetDashboardRequest) o;
        // A null consumerGroups equals only null; an empty list counts as a different value.
        return loggedIn == that.loggedIn && newCustomer == that.newCustomer && (consumerGroups != null ? consumerGroups.equals(that.consumerGroups) : that.consumerGroups == null);
    }


    /**
     * Returns the list of consumer group identifiers.
     *
     * @return the list of consumer group identifiers
     */
    public List<String> getConsumerGroups() {
        return consumerGroups;
    }

    /**
     * Generates hash code for this request object.
     * Includes the fields declared in this class.
     *
     * @return hash code for this object
     */
    @Override
    public int hashCode() {
        // Each boolean counts as 1 or 0. For example, loggedIn true, newCustomer false and null
        // consumerGroups give (1 * 31 + 0) * 31 + 0 = 961.
        int result = (loggedIn ? 1 : 0);
        result = 31 * result + (newCustomer ? 1 : 0);
        result = 31 * result + (consumerGroups != null ? consumerGroups.hashCode() : 0);
        return result;
    }


    /**
     * Returns the logged-in status for dashboard customization.
     *
     * @return true if user is logged in, false otherwise
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Returns the new-customer status for dashboard customization.
     *
     * @return true if user is a new customer, false otherwise
     */
    public boolean isNewCustomer() {
        return newCustomer;
    }

    /**
     * Sets the consumer group identifiers.
     *
     * @param consumerGroups the list of consumer group identifiers to set
     */
    public void setConsumerGroups(List<String> consumerGroups) {
        // Keeps the passed list itself, so later changes to it alter equals and hashCode.
        this.consumerGroups = consumerGroups;
    }


    /**
     * Sets the logged-in status for dashboard customization.
     *
     * @param loggedIn true if user is logged in, false otherwise
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Sets the new-customer status for dashboard customization and returns this instance for method chaining.
     *
     * @param newCustomer true if user is a new customer, false otherwise
     * @return this GetDashboardRequest instance
     */
    public GetDashboardRequest setNewCustomer(boolean newCustomer) {
        // The other setters return void, so in a chain they can only come last.
        this.newCustomer = newCustomer;
        return this;
    }

    /**
     * Returns a string representation of this object including the fields declared in this class.
     *
     * @return string representation of the request
     */
    @Override
    public String toString() {
        return "GetDashboardRequest{" +
                "loggedIn=" + loggedIn +
                ", newCustomer=" + newCustomer +
                ", consumerGroups=" + consumerGroups+
                '}';
    }

}
