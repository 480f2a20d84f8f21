/*
 * Holds a temperature and an icon for a weather view, both as strings, with setters that return
 * this for chaining.
 */
package com.torlera.core.models.views;

public class WeatherDisplayItem {
    private String temp;
    private String icon;

    public String getTemp() {
        return temp;
    }

    public String getIcon() {
        return icon;
    }

    public WeatherDisplayItem setTemp(String temp) {
        this.temp = temp;
        return this;
    }

    public WeatherDisplayItem setIcon(String icon) {
        this.icon = icon;
        return this;
    }
}
