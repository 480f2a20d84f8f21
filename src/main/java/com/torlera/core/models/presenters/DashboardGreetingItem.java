/*
 * A mutable value holder for a dashboard greeting: the greeting text, an image as a Base64 string,
 * a flag saying whether to show the image, and the list of display items. Setters return void, so
 * each field is set in its own statement. equals, hashCode and toString all cover the four fields.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.views.DashboardDisplayItem;

import java.util.List;

/**
 * Wraps a greeting text, its image as Base64 and the display items to show.
 */
public class DashboardGreetingItem {
    /**
     * The list is stored by reference. List.equals compares element by element in order, so the
     * same items in another order make two greetings unequal.
     */
    private List<DashboardDisplayItem> dashboardDisplayItems;
    private String greetingText;
    private String imageBase64;
    /**
     * A primitive, so it starts at false and is compared with != and hashed as 1 or 0, independent
     * of whether imageBase64 is set.
     */
    private boolean displayImage;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DashboardGreetingItem that = (DashboardGreetingItem) o;

        if (displayImage != that.displayImage) return false;
        if (dashboardDisplayItems != null ? !dashboardDisplayItems.equals(that.dashboardDisplayItems) : that.dashboardDisplayItems != null)
            return false;
        if (greetingText != null ? !greetingText.equals(that.greetingText) : that.greetingText != null)
            return false;
        return imageBase64 != null ? imageBase64.equals(that.imageBase64) : that.imageBase64 == null;

    }

    public List<DashboardDisplayItem> getDashboardDisplayItems() {
        return dashboardDisplayItems;
    }

    public String getGreetingText() {
        return greetingText;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    /**
     * Example: with all references null and displayImage true, the fold gives 0, 0, 0 and then
     * 31*0+1 = 1.
     */
    @Override
    public int hashCode() {
        int result = dashboardDisplayItems != null ? dashboardDisplayItems.hashCode() : 0;
        result = 31 * result + (greetingText != null ? greetingText.hashCode() : 0);
        result = 31 * result + (imageBase64 != null ? imageBase64.hashCode() : 0);
        result = 31 * result + (displayImage ? 1 : 0);
        return result;
    }

    public boolean isDisplayImage() {
        return displayImage;
    }

    public void setDashboardDisplayItems(List<DashboardDisplayItem> dashboardDisplayItems) {
        this.dashboardDisplayItems = dashboardDisplayItems;
    }

    public void setDisplayImage(boolean displayImage) {
        this.displayImage = displayImage;
    }

    public void setGreetingText(String greetingText) {
        this.greetingText = greetingText;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    /**
     * The whole Base64 image string is printed, so the output grows with the image size.
     */
    @Override
    public String toString() {
        return "DashboardGreetingItem{" +
                "dashboardDisplayItems=" + dashboardDisplayItems +
                ", greetingText='" + greetingText + '\'' +
                ", imageBase64='" + imageBase64 + '\'' +
                ", displayImage=" + displayImage +
                '}';
    }
}
