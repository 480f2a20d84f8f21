/*
 * Describes a theme-world row, which TYPE marks as either a heading or a set of category items. A
 * CategoryDisplayItem holds each item's title, image URL and string identifier. Setters on both
 * classes return this for chaining.
 */
package com.torlera.core.models.views;

import java.util.List;

public class ThemeWorldDisplayItem {
    private String imageUrl;
    private String title;
    private String description;
    /**
     * Stays null until setType is called; no check ties it to which of the other fields are
     * filled.
     */
    private TYPE type;
    /**
     * Holds the list reference passed in, not a copy, so later changes to that list show up here.
     */
    private List<CategoryDisplayItem> categoryDisplayItems;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public TYPE getType() {
        return type;
    }

    public ThemeWorldDisplayItem setType(TYPE type) {
        this.type = type;
        return this;
    }

    public ThemeWorldDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<CategoryDisplayItem> getCategoryDisplayItems() {
        return categoryDisplayItems;
    }

    public ThemeWorldDisplayItem setCategoryDisplayItems(List<CategoryDisplayItem> categoryDisplayItems) {
        this.categoryDisplayItems = categoryDisplayItems;
        return this;
    }

    /**
     * One category entry; its identifier is a string, unlike the int identifier of a settings row.
     */
    public static class CategoryDisplayItem {
        private String title;
        private String imageUrl;
        private String identifier;

        public String getTitle() {
            return title;
        }

        public CategoryDisplayItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIdentifier() {
            return identifier;
        }

        public CategoryDisplayItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public CategoryDisplayItem setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }
    }

    public enum TYPE {
        HEADING,
        CATEGORYITEMS
    }
}
