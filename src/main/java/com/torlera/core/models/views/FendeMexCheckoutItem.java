/*
 * One checkout row: a FendeMexCheckoutItemType, an identifier from FendeMexCheckoutItemId, a
 * title, a subtitle and an enabled flag. The row is built through chained setters that return
 * this.
 */
package com.torlera.core.models.views;

public class FendeMexCheckoutItem {
    private FendeMexCheckoutItemType type;
    private FendeMexCheckoutItemId identifier;
    private String subtitle;
    private String title;
    /**
     * Starts false, so a row is disabled until setEnabled(true) is called. type and identifier
     * start null.
     */
    private boolean enabled;

    public FendeMexCheckoutItemId getIdentifier() {
        return identifier;
    }

    public FendeMexCheckoutItem setType(FendeMexCheckoutItemType type) {
        this.type = type;
        return this;
    }

    public FendeMexCheckoutItem setIdentifier(FendeMexCheckoutItemId identifier) {
        this.identifier = identifier;
        return this;
    }

    public FendeMexCheckoutItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public FendeMexCheckoutItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public FendeMexCheckoutItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public FendeMexCheckoutItemType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
