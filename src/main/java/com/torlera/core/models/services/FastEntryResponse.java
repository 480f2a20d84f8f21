/*
 * Carries only the status code of a fast-entry call.
 */
package com.torlera.core.models.services;

public class FastEntryResponse extends IntershopServiceResponse {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
