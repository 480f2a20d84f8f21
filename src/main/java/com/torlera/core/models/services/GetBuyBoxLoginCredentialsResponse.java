/*
 * Holds a single key string and does not extend the response base class.
 */
package com.torlera.core.models.services;

public class GetBuyBoxLoginCredentialsResponse {
    private String key;

    public String getKey() {
        return key;
    }
}
