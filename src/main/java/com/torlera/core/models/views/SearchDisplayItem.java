/*
 * Holds one row of search output. It carries an integer type, a value, a title with two subtitles,
 * an image URL, the search term and an enabled flag. Setters store values unchanged and return
 * this, so a row is built in one chain.
 */
package com.torlera.core.models.views;

public class SearchDisplayItem {
    /**
     * Numeric row kind. This class defines no values for it, and an unset item reads 0.
     */
    private int type;
    private String value;
    private String title;
    private String subtitle;
    private String subtitle2;
    private String imageUrl;
    /**
     * Stored on each item, separately from value and title, so rows in one list can hold different
     * terms.
     */
    private String searchTerm;
    /**
     * Defaults to false, so an item built without setEnabled(true) reports itself disabled.
     */
    private boolean enabled;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SearchDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public SearchDisplayItem setValue(String value) {
        this.value = value;
        return this;
    }

    public SearchDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public SearchDisplayItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SearchDisplayItem setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
        return this;
    }

    public SearchDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public SearchDisplayItem setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        return this;
    }

    public SearchDisplayItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
