/*
 * Describes a section of categories: a title, an optional description and button title, a section
 * type, a finder type and the category entries inside it. The nested CategoryDisplayItem holds
 * per-entry display data and several identifiers, and the two enums fix which section and finder
 * kinds exist. Everything is filled through chained setters; unset references stay null and unset
 * ints stay 0.
 */
package com.torlera.core.models.views;

import java.util.List;

public class CategorySectionDisplayItem {
    private String title;
    /**
     * The finder type is independent of the section type. A section set to TYPE.HEADER can still
     * carry a FINDERTYPE, and nothing here links the two.
     */
    private FINDERTYPE findertype;
    /**
     * The list reference is kept as passed, so entries the caller adds to it later show up in this
     * section.
     */
    private List<CategoryDisplayItem> categoryModelDisplayItems;
    private String buttonTitle;
    private String description;
    private TYPE type;

    public String getTitle() {
        return title;
    }

    public FINDERTYPE getFindertype() {
        return findertype;
    }

    public List<CategoryDisplayItem> getCategoryModelDisplayItems() {
        return categoryModelDisplayItems;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getDescription() {
        return description;
    }

    public TYPE getType() {
        return type;
    }

    public CategorySectionDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public CategorySectionDisplayItem setCategoryModelDisplayItems(List<CategoryDisplayItem> categoryModelDisplayItems) {
        this.categoryModelDisplayItems = categoryModelDisplayItems;
        return this;
    }

    public CategorySectionDisplayItem setType(TYPE type) {
        this.type = type;
        return this;
    }

    public CategorySectionDisplayItem setFindertype(FINDERTYPE findertype) {
        this.findertype = findertype;
        return this;
    }

    public CategorySectionDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public CategorySectionDisplayItem setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
        return this;
    }

    /**
     * One category entry: a title, a product count as text, an image URL, an icon color, an
     * integer category type, a category ID, a catalog ID and four numbered identifier strings.
     */
    public static class CategoryDisplayItem {
        private String title;
        /**
         * The product count is a String rather than a number. It is shown as provided and must be
         * parsed before any numeric comparison.
         */
        private String numberOfProducts;
        private String imageUrl;
        /**
         * The icon color is a raw string whose format is whatever the caller supplies.
         */
        private String iconColor;
        /**
         * Integer type code with no named constants in this file. An unset value reads as 0.
         */
        private int categoryType;
        private String categoryId;
        private String catalogId;
        /**
         * The four numbered identifiers are separate fields, declared out of numeric order. Each
         * setter touches only its own field.
         */
        private String identifier1;
        private String identifier3;
        private String identifier4;
        private String identifier2;

        public String getTitle() {
            return title;
        }

        public CategoryDisplayItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getNumberOfProducts() {
            return numberOfProducts;
        }

        public CategoryDisplayItem setNumberOfProducts(String numberOfProducts) {
            this.numberOfProducts = numberOfProducts;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public CategoryDisplayItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getIconColor() {
            return iconColor;
        }

        public CategoryDisplayItem setIconColor(String iconColor) {
            this.iconColor = iconColor;
            return this;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public CategoryDisplayItem setCategoryType(int categoryType) {
            this.categoryType = categoryType;
            return this;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public CategoryDisplayItem setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public CategoryDisplayItem setCatalogId(String catalogId) {
            this.catalogId = catalogId;
            return this;
        }

        public String getIdentifier1() {
            return identifier1;
        }

        public String getIdentifier3() {
            return identifier3;
        }

        public String getIdentifier4() {
            return identifier4;
        }

        public CategoryDisplayItem setIdentifier1(String identifier1) {
            this.identifier1 = identifier1;
            return this;
        }

        public CategoryDisplayItem setIdentifier2(String identifier2) {
            this.identifier2 = identifier2;
            return this;
        }

        public CategoryDisplayItem setIdentifier3(String identifier3) {
            this.identifier3 = identifier3;
            return this;
        }

        public CategoryDisplayItem setIdentifier4(String identifier4) {
            this.identifier4 = identifier4;
            return this;
        }
    }

    /**
     * Five finder kinds. ALL is its own constant, not a combination of the others.
     */
    public enum FINDERTYPE {
        DOWEL, WIPER, EAR, GLUE, ALL
    }

    /**
     * Two section kinds. setType stores one of them and getType returns it unchanged, or null if
     * it was never set.
     */
    public enum TYPE {
        FINDERHEADER, HEADER
    }
}
