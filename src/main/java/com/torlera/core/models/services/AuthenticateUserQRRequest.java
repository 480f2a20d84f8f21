/*
 * Request carrying the token for QR-based user authentication.
 */
package com.torlera.core.models.services;

public class AuthenticateUserQRRequest extends IntershopServiceRequest {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
