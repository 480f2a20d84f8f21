/*
 * Warning row of the approval detail list, with type code 4, holding an icon string and a warning
 * text set through chaining setters.
 */
package com.torlera.core.models.views.approvaldetail;

public class Warn extends ApprovalDetailDisplayItem {
    private String icon;
    private String infoText;

    public String getIcon() {
        return icon;
    }

    public String getInfoText() {
        return infoText;
    }

    public Warn setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public Warn setInfoText(String infoText) {
        this.infoText = infoText;
        return this;
    }
}
