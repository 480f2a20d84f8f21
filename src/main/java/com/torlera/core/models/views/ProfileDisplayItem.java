/*
 * Holds the values for one row of a profile screen. These are a numeric row type, a Base64
 * picture, contact and company names, a limit message with its ratio, a title with icon and icon
 * colour, a highlight label and a number indicator. Each setter stores its argument and returns
 * the same instance, so a row can be built in one chain such as new
 * ProfileDisplayItem().setType(t).setTitle(s). Getters hand the stored values back unchanged.
 * Fields that are never set stay null, 0 or false.
 */
package com.torlera.core.models.views;

public class ProfileDisplayItem {
    /**
     * Numeric row kind chosen by the caller. Nothing here restricts its values, and an item whose
     * type is never set reports 0.
     */
    private int type;
    private String pictureBase64;
    private String contactName;
    private String companyName;
    /**
     * Defaults to false, so a row shows no divider unless setDividerShown(true) is called.
     */
    private boolean dividerShown;
    private String limitMessage;
    /**
     * Stored as given with no range check. A row that never calls setLimitRatio reports 0.0.
     */
    private double limitRatio;
    private String title;
    private String icon;
    private String iconColor;
    private String highlightLabel;
    /**
     * Defaults to 0 when not set, so a reader cannot tell an unset indicator from an explicit
     * zero.
     */
    private int numberIndicator;

    public int getType() {
        return type;
    }

    public String getPictureBase64() {
        return pictureBase64;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isDividerShown() {
        return dividerShown;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public double getLimitRatio() {
        return limitRatio;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getHighlightLabel() {
        return highlightLabel;
    }

    public int getNumberIndicator() {
        return numberIndicator;
    }

    /**
     * Returns this rather than a new object, so every call in a chain changes the same item.
     */
    public ProfileDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public ProfileDisplayItem setPictureBase64(String pictureBase64) {
        this.pictureBase64 = pictureBase64;
        return this;
    }

    public ProfileDisplayItem setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public ProfileDisplayItem setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public ProfileDisplayItem setDividerShown(boolean dividerShown) {
        this.dividerShown = dividerShown;
        return this;
    }

    public ProfileDisplayItem setLimitMessage(String limitMessage) {
        this.limitMessage = limitMessage;
        return this;
    }

    public ProfileDisplayItem setLimitRatio(double limitRatio) {
        this.limitRatio = limitRatio;
        return this;
    }

    public ProfileDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ProfileDisplayItem setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public ProfileDisplayItem setIconColor(String iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public ProfileDisplayItem setHighlightLabel(String highlightLabel) {
        this.highlightLabel = highlightLabel;
        return this;
    }

    public ProfileDisplayItem setNumberIndicator(int numberIndicator) {
        this.numberIndicator = numberIndicator;
        return this;
    }
}
