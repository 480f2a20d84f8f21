/*
 * View model for a branch shown on a map: latitude and longitude as doubles, plus plant, name, two
 * address lines and an image URL as strings. Each field is set through a chained setter.
 */
package com.torlera.core.models.views;

public class BranchMapDisplayItem {
    /**
     * Coordinates default to 0.0 and are stored without range checks. An item whose coordinates
     * were never set sits at latitude 0, longitude 0 rather than failing.
     */
    private double latitude;
    private double longitude;
    private String plant;
    private String name;
    private String addressLine1;
    private String addressLine2;
    private String imageUrl;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlant() {
        return plant;
    }

    public String getName() {
        return name;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Latitude and longitude have separate setters, so a caller changing a position must call
     * both.
     */
    public BranchMapDisplayItem setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public BranchMapDisplayItem setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public BranchMapDisplayItem setPlant(String plant) {
        this.plant = plant;
        return this;
    }

    public BranchMapDisplayItem setName(String name) {
        this.name = name;
        return this;
    }

    public BranchMapDisplayItem setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
        return this;
    }

    public BranchMapDisplayItem setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
        return this;
    }

    public BranchMapDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
