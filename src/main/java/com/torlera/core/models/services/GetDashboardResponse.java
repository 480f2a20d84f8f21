/*
 * Describes one dashboard entry: its display text, link target, media and coupon references, and
 * nested lists of offers, shortcuts and typed parameters. Six fields have setters: title,
 * buttonText, type, description, url and openInExternalBrowser. Every other field can only be
 * read, so within this class it keeps its default unless filled through reflection or
 * serialization. Unlike the other responses in this package, it extends no base class.
 */
package com.torlera.core.models.services;

import java.io.Serializable;
import java.util.List;

public class GetDashboardResponse {
    private String title;
    private String buttonText;
    private String type;
    private String description;
    private String url;
    /**
     * Primitive, so it reads false until set; a missing value and an explicit false can't be told
     * apart.
     */
    private boolean openInExternalBrowser;
    private String imageUrl;
    private String couponCode;
    private String firstSpiritId;
    private String iconType;
    private String categoryId;
    private String mediaCode;
    private String layout;
    private String template;
    /**
     * Product entries are plain strings; no further data about them is held here.
     */
    private List<String> products;
    /**
     * An array, not a List like the other collections; getParameter returns this same array, so
     * changes to its elements show in this object.
     */
    private Parameter[] parameter;
    private List<Offer> offers;
    private List<Shortcut> shortcuts;

    public String getButtonText() {
        return buttonText;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }

    public String getFirstSpiritId() {
        return firstSpiritId;
    }

    public String getIconType() {
        return iconType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLayout() {
        return layout;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public Parameter[] getParameter() {
        return parameter;
    }

    public List<String> getProducts() {
        return products;
    }

    public List<Shortcut> getShortcuts() {
        return shortcuts;
    }

    public String getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpenInExternalBrowser() {
        return openInExternalBrowser;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setOpenInExternalBrowser(boolean openInExternalBrowser) {
        this.openInExternalBrowser = openInExternalBrowser;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * One offer inside the entry; price and value are kept as strings, so no numeric parsing or
     * rounding happens here.
     */
    public static class Offer {
        private String type;
        private String name;
        private String designation;
        private String imageUrl;
        private String value;
        private String price;
        /**
         * Kept apart from price; this class never combines the two.
         */
        private String priceunit;
        /**
         * A List, so several filters with the same name are not prevented.
         */
        private List<Filter> filters;

        public String getDesignation() {
            return designation;
        }

        public List<Filter> getFilters() {
            return filters;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceunit() {
            return priceunit;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A name/value pair with only getters, so both parts stay null unless filled from outside the
     * class.
     */
    public static class Filter {
        private String filterName;
        private String filterValue;

        public String getFilterName() {
            return filterName;
        }

        public String getFilterValue() {
            return filterValue;
        }
    }

    /**
     * Text, icon key and deeplink string; nothing here checks the deeplink's format.
     */
    public static class Shortcut {
        private String text;
        private String icon;
        private String deeplink;

        public String getDeeplink() {
            return deeplink;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Implements Serializable, unlike the enclosing class and the other nested types; its three
     * fields are all strings, so it serializes with no extra work.
     */
    public static class Parameter implements Serializable {
        private String name;
        /**
         * Type is stored as a string beside value, so any conversion of value by its type happens
         * outside this class.
         */
        private String type;
        private String value;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
