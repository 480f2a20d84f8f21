/*
 * Holds one card entry: an int type matched against the two constants, a title, a subtitle and an
 * enabled flag, all set by the single constructor. setTitle and setType return this for chaining,
 * whereas setEnabled and setSubtitle return void.
 */
package com.torlera.core.models.views;

public class Card {

    public static final int TYPE_CUSTOMER_CARD = 0;
    public static final int TYPE_BONUS_BOOK = 1;
    private int type;
    private String title;
    private String subtitle;
    private boolean enabled;

    /**
     * No check is made that type is one of the constants; any int is stored.
     */
    public Card(int type, String title, String subtitle,boolean enabled) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    /**
     * Compares all four fields; a null title or subtitle equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Card card = (Card) o;

        if (type != card.type) return false;
        if (enabled != card.enabled) return false;
        if (title != null ? !title.equals(card.title) : card.title != null) return false;
        return subtitle != null ? subtitle.equals(card.subtitle) : card.subtitle == null;

    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Starts from type itself rather than a hash of it. Example: type 1, null title and subtitle,
     * enabled true gives ((1 * 31 + 0) * 31 + 0) * 31 + 1 = 29792.
     */
    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Card setTitle(String title) {
        this.title = title;
        return this;
    }

    public Card setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        return "Card{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", enabled=" + enabled +
                '}';
    }
}
