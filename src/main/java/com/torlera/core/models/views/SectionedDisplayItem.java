/*
 * Groups a heading with its list of DisplayItem rows. Setters return this, and the list is stored
 * by reference, not copied.
 */
package com.torlera.core.models.views;

import java.util.List;

public class SectionedDisplayItem {
    private String heading;
    /**
     * Null until setDisplayItems is called, and an empty list and null are kept distinct.
     */
    private List<DisplayItem> displayItems;

    public String getHeading() {
        return heading;
    }

    public List<DisplayItem> getDisplayItems() {
        return displayItems;
    }

    public SectionedDisplayItem setHeading(String heading) {
        this.heading = heading;
        return this;
    }

    public SectionedDisplayItem setDisplayItems(List<DisplayItem> displayItems) {
        this.displayItems = displayItems;
        return this;
    }
}
