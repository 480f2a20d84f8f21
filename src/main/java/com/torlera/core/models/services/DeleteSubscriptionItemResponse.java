/*
 * Carries only the status code of deleting a subscription item.
 */
package com.torlera.core.models.services;

public class DeleteSubscriptionItemResponse extends IntershopServiceResponse {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
