/*
 * View model for a customer card: title, subtitle, an integer type and a card number. The number
 * is kept as a String, so leading zeros and separators survive unchanged. The type is a plain int
 * that defaults to 0.
 */
package com.torlera.core.models.views;

public class CustomerCardDisplayItem {
    private String title;
    private String subtitle;
    private int type;
    private String number;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public CustomerCardDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomerCardDisplayItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CustomerCardDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public CustomerCardDisplayItem setNumber(String number) {
        this.number = number;
        return this;
    }
}
