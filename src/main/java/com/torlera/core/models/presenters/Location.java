/*
 * Holds a latitude and a longitude as strings, so values keep the text form they arrive in and are
 * neither parsed nor range-checked.
 */
package com.torlera.core.models.presenters;

public class Location {
    private String latitude;
    private String longitude;

    public Location(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
