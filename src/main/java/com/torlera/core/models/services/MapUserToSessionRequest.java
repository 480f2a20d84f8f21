/*
 * Shop request adding one write-only flag, which stays false until it is set.
 */
package com.torlera.core.models.services;

public class MapUserToSessionRequest extends IntershopServiceRequest {
    private boolean userToSession;

    public void setUserToSession(boolean userToSession) {
        this.userToSession = userToSession;
    }
}
