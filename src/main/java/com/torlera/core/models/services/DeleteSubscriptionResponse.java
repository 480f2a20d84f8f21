/*
 * Carries only the status code of deleting a subscription.
 */
package com.torlera.core.models.services;

public class DeleteSubscriptionResponse extends IntershopServiceResponse {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
