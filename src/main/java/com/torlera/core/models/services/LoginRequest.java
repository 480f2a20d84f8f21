package com.torlera.core.models.services;

/**
 * Body of authenticateUser. The credentials come from IntershopServiceRequest; os names the
 * platform. Its JSON is also what the BuyBox login signature covers.
 */
public class LoginRequest extends IntershopServiceRequest {
    private String os;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
