/*
 * Info row of the approval detail list, with type code 7, holding a text, an icon and the icon's
 * color.
 */
package com.torlera.core.models.views.approvaldetail;

public class Info extends ApprovalDetailDisplayItem {
    private String icon;
    private String iconColor;
    private String infoText;

    public String getIcon() {
        return icon;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getInfoText() {
        return infoText;
    }

    public Info setInfoText(String infoText) {
        this.infoText = infoText;
        return this;
    }

    /**
     * The icon and its color are set in one call, so the pair cannot be left half-updated.
     */
    public Info setIcon(String icon, String iconColor) {
        this.icon = icon;
        this.iconColor = iconColor;
        return this;
    }
}
