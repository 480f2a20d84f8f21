/*
 * Immutable pair of a description text and a color string; the constructor sets both once and they
 * are only read afterwards.
 */
package com.torlera.core.models.views;

public class Status {
    private String description;
    private String color;

    public Status(String description, String color) {
        this.description = description;
        this.color = color;
    }

    public String getDescription() {
        return description;
    }

    public String getColor() {
        return color;
    }
}
