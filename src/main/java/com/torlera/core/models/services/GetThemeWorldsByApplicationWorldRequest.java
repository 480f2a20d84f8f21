/*
 * Asks for the theme worlds of one application world, given by its id string.
 */
package com.torlera.core.models.services;

public class GetThemeWorldsByApplicationWorldRequest extends IntershopServiceRequest {
    private String appWorldID;

    public void setAppWorldID(String appWorldID) {
        this.appWorldID = appWorldID;
    }
}
