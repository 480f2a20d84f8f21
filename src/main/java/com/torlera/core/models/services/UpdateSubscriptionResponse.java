/*
 * Subscription update reply, adding its own status code to the inherited session fields.
 */
package com.torlera.core.models.services;

public class UpdateSubscriptionResponse extends IntershopServiceResponse {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
