/*
 * Response carrying only a status code string.
 */
package com.torlera.core.models.services;

public class CreateOrderTemplateResponse extends IntershopServiceResponse {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
