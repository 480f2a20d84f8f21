/*
 * View model for one checkout entry: an integer type, title and subtitle, style strings for the
 * title and the detail, a radio color, the checked, enabled and clearable flags, a detail text and
 * an identifier. Setters return this so an entry can be built in one chained expression.
 */
package com.torlera.core.models.views;

public class CheckoutDisplayItem {
    /**
     * Plain int code that selects nothing inside this class. It reads as 0 when unset.
     */
    private int type;
    private String title;
    private String subtitle;
    /**
     * The three booleans default to false, so an entry built without setEnabled(true) or
     * setChecked(true) reads as disabled and unchecked.
     */
    private boolean clearable;
    /**
     * Style names are kept as strings, and nothing here checks them against a fixed set.
     */
    private String titleStyle;
    private boolean checked;
    private boolean enabled;
    private String radioColor;
    private String detail;
    private String detailStyle;
    private String identifier;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isClearable() {
        return clearable;
    }

    public String getTitleStyle() {
        return titleStyle;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getRadioColor() {
        return radioColor;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailStyle() {
        return detailStyle;
    }

    public String getIdentifier() {
        return identifier;
    }

    public CheckoutDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public CheckoutDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public CheckoutDisplayItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CheckoutDisplayItem setClearable(boolean clearable) {
        this.clearable = clearable;
        return this;
    }

    public CheckoutDisplayItem setTitleStyle(String titleStyle) {
        this.titleStyle = titleStyle;
        return this;
    }

    public CheckoutDisplayItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CheckoutDisplayItem setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public CheckoutDisplayItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public CheckoutDisplayItem setDetail(String detail) {
        this.detail = detail;
        return this;
    }
}
