/*
 * Texts and icon data for an order confirmation view: title, description, icon with its colour,
 * and a button title. Each setter stores one string and returns this for chaining. Getters read
 * the values back unchanged, and anything never set is null.
 */
package com.torlera.core.models.views;

public class FendeMexOrderSuccessViewData {
    private String title;
    private String description;
    private String icon;
    /**
     * The colour is kept as a plain string, separate from icon, with no format check.
     */
    private String iconColor;
    private String buttonTitle;

    public FendeMexOrderSuccessViewData setTitle(String title) {
        this.title = title;
        return this;
    }

    public FendeMexOrderSuccessViewData setDescription(String description) {
        this.description = description;
        return this;
    }

    public FendeMexOrderSuccessViewData setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public FendeMexOrderSuccessViewData setIconColor(String iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public FendeMexOrderSuccessViewData setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }
}
