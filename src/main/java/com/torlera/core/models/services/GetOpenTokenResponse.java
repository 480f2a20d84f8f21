/*
 * Read-only token result of a status code and a token string, both null on a new instance.
 */
package com.torlera.core.models.services;

public class GetOpenTokenResponse extends IntershopServiceResponse {
    private String statusCode;
    private String token;

    public String getStatusCode() {
        return statusCode;
    }

    public String getToken() {
        return token;
    }
}
