/*
 * Settings for a quick-entry search view: an int search type plus three display texts. Each setter
 * returns the same instance, so the settings can be chained.
 */
package com.torlera.core.models.views;

public class FastEntryConfig {
    /**
     * Stays 0 when setSearchType is not called. The class attaches no meaning to the number and
     * accepts any int, negatives included.
     */
    private int searchType;
    private String articleButtonText;
    private String materialNumberText;
    private String placeholder;

    public int getSearchType() {
        return searchType;
    }

    public String getArticleButtonText() {
        return articleButtonText;
    }

    public String getMaterialNumberText() {
        return materialNumberText;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public FastEntryConfig setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public FastEntryConfig setArticleButtonText(String articleButtonText) {
        this.articleButtonText = articleButtonText;
        return this;
    }

    public FastEntryConfig setMaterialNumberText(String materialNumberText) {
        this.materialNumberText = materialNumberText;
        return this;
    }

    /**
     * Stored as given; a null or empty placeholder is not replaced with a default.
     */
    public FastEntryConfig setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        return this;
    }
}
