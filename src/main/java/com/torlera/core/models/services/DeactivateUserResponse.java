/*
 * Carries only a status code for a user-deactivation call.
 */
package com.torlera.core.models.services;

public class DeactivateUserResponse extends IntershopServiceResponse {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
