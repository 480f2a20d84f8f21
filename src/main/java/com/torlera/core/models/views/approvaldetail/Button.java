/*
 * Button row of the approval detail list, with type code 3 from the base class's list. It holds a
 * label, an icon string and an enabled flag, all set by chaining setters.
 */
package com.torlera.core.models.views.approvaldetail;

public class Button extends ApprovalDetailDisplayItem {
    private String label;
    private String icon;
    private boolean enabled;

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Button setLabel(String label) {
        this.label = label;
        return this;
    }

    public Button setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public Button setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
