/*
 * Holds one dashboard element for display. The outer class carries the element's content and
 * layout data: type strings, view and icon types, template, style, raw response parameters, media
 * and product references, title, description, image and button text. Three static nested classes
 * model its repeated parts: product positions with their filters, and shortcuts. Setters return
 * this, so a mapper can build a whole element in one chained expression; unset references read as
 * null, ints as 0 and booleans as false.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.services.GetDashboardResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike its nested Filter, so a DashboardDisplayItem itself cannot be written
 * out through Java serialization.
 */
public class DashboardDisplayItem {
    /**
     * The outer item, each Position and each Shortcut have their own firstSpiritId field. Setting
     * one does not fill the others.
     */
    private String firstSpiritId;
    private List<Position> positions;
    /**
     * type is a String while viewType is an int. They are separate fields, and setting one leaves
     * the other unchanged.
     */
    private String type;
    private int viewType;
    private String template;
    /**
     * The array comes from the service response model and is stored by reference, so later writes
     * to that array show here. It is null until set.
     */
    private GetDashboardResponse.Parameter[] parameters;
    private boolean positionSliderWithLargeItems;
    private int iconType;
    private String style;
    private String identifier;
    private String mediaCode;
    /**
     * Product references are held as plain strings. The list is stored as passed and is null until
     * set.
     */
    private List<String> productList;
    /**
     * Defaults to false until setOpenInExternalBrowser(true) is called.
     */
    private boolean openInExternalBrowser;
    private String title;
    private String description;
    private String imageUrl;
    private String buttonText;
    private List<Shortcut> shortcuts;

    public String getFirstSpiritId() {
        return firstSpiritId;
    }

    public List<Position> getPositions() {
        return positions;
    }

    public String getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * Returns the stored array itself, so a caller writing into it also changes this item's
     * parameters.
     */
    public GetDashboardResponse.Parameter[] getParameters() {
        return parameters;
    }

    public int getIconType() {
        return iconType;
    }

    public String getStyle() {
        return style;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public List<String> getProductList() {
        return productList;
    }

    public boolean isOpenInExternalBrowser() {
        return openInExternalBrowser;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<Shortcut> getShortcuts() {
        return shortcuts;
    }

    public DashboardDisplayItem setFirstSpiritId(String firstSpiritId) {
        this.firstSpiritId = firstSpiritId;
        return this;
    }

    public DashboardDisplayItem setPositions(List<Position> positions) {
        this.positions = positions;
        return this;
    }

    public DashboardDisplayItem setType(String type) {
        this.type = type;
        return this;
    }

    public DashboardDisplayItem setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public DashboardDisplayItem setTemplate(String template) {
        this.template = template;
        return this;
    }

    public DashboardDisplayItem setParameters(GetDashboardResponse.Parameter[] parameters) {
        this.parameters = parameters;
        return this;
    }

    public DashboardDisplayItem setPositionSliderWithLargeItems(boolean positionSliderWithLargeItems) {
        this.positionSliderWithLargeItems = positionSliderWithLargeItems;
        return this;
    }

    public DashboardDisplayItem setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public DashboardDisplayItem setStyle(String style) {
        this.style = style;
        return this;
    }

    public DashboardDisplayItem setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public DashboardDisplayItem setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
        return this;
    }

    public DashboardDisplayItem setProductList(List<String> productList) {
        this.productList = productList;
        return this;
    }

    public DashboardDisplayItem setOpenInExternalBrowser(boolean openInExternalBrowser) {
        this.openInExternalBrowser = openInExternalBrowser;
        return this;
    }

    public DashboardDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public DashboardDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public DashboardDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public DashboardDisplayItem setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public DashboardDisplayItem setShortcuts(List<Shortcut> shortcuts) {
        this.shortcuts = shortcuts;
        return this;
    }

    /**
     * One product position: number, type, filters, image, name, designation, price unit and price.
     * Price and price unit are strings, so the value is shown as given and must be parsed before
     * any arithmetic.
     */
    public static class Position {
        /**
         * The number is a string, so leading zeros are kept.
         */
        private String number;
        private String firstSpiritId;
        private String positionType;
        /**
         * Filters attached to this position, each a name-value pair. The list is stored as passed
         * and stays null if never set.
         */
        private List<Filter> filters;
        private String imageUrl;
        private String productName;
        private String productDesignation;
        private String priceUnit;
        private String price;

        public String getNumber() {
            return number;
        }

        public Position setNumber(String number) {
            this.number = number;
            return this;
        }

        public String getFirstSpiritId() {
            return firstSpiritId;
        }

        public Position setFirstSpiritId(String firstSpiritId) {
            this.firstSpiritId = firstSpiritId;
            return this;
        }

        public String getPositionType() {
            return positionType;
        }

        public Position setPositionType(String positionType) {
            this.positionType = positionType;
            return this;
        }

        public List<Filter> getFilters() {
            return filters;
        }

        public Position setFilters(List<Filter> filters) {
            this.filters = filters;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Position setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getProductName() {
            return productName;
        }

        public Position setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public Position setProductDesignation(String productDesignation) {
            this.productDesignation = productDesignation;
            return this;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public Position setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public Position setPrice(String price) {
            this.price = price;
            return this;
        }
    }

    /**
     * Serializable even though its enclosing class is not. As a static nested class it holds no
     * reference to a DashboardDisplayItem, so it serializes on its own with just its two string
     * fields.
     */
    public static class Filter implements Serializable {
        private String filterName;
        private String filterValue;

        public String getFilterName() {
            return filterName;
        }

        public Filter setFilterName(String filterName) {
            this.filterName = filterName;
            return this;
        }

        public String getFilterValue() {
            return filterValue;
        }

        public Filter setFilterValue(String filterValue) {
            this.filterValue = filterValue;
            return this;
        }
    }

    /**
     * A shortcut entry holding a deeplink, its own ID, a title and an icon name. All four are
     * plain strings that default to null.
     */
    public static class Shortcut {
        /**
         * Kept as an unparsed string; nothing in this class parses or checks it.
         */
        private String deeplink;
        private String firstSpiritId;
        private String title;
        private String icon;

        public String getDeeplink() {
            return deeplink;
        }

        public Shortcut setDeeplink(String deeplink) {
            this.deeplink = deeplink;
            return this;
        }

        public String getFirstSpiritId() {
            return firstSpiritId;
        }

        public Shortcut setFirstSpiritId(String firstSpiritId) {
            this.firstSpiritId = firstSpiritId;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Shortcut setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getIcon() {
            return icon;
        }

        public Shortcut setIcon(String icon) {
            this.icon = icon;
            return this;
        }
    }
}
