/*
 * Holds one dashboard section: a greeting, an image with a flag saying whether to show it, and its
 * list of entries. All of these are fixed once the constructor runs, since the class has no
 * setters.
 */
package com.torlera.core.models.views;

import java.util.List;

public class DashboardSectionItem {
    private String greeting;
    private boolean displayImage;
    private String image;
    private List<DashboardDisplayItem> items;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getItems.
     */
    public DashboardSectionItem(List<DashboardDisplayItem> items, String greeting, String image, boolean displayImage) {
        this.items = items;
        this.greeting = greeting;
        this.image = image;
        this.displayImage = displayImage;
    }

    public String getGreeting() {
        return greeting;
    }

    public boolean isDisplayImage() {
        return displayImage;
    }

    public String getImage() {
        return image;
    }

    public List<DashboardDisplayItem> getItems() {
        return items;
    }
}
