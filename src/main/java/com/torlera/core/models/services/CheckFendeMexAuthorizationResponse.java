/*
 * Response whose allowed flag defaults to false when never set.
 */
package com.torlera.core.models.services;

public class CheckFendeMexAuthorizationResponse {
    private boolean allowed;

    public boolean isAllowed() {
        return allowed;
    }
}
