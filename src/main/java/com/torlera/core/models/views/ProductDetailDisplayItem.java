/*
 * Holds what is shown for one product in detail: flags, texts, an int amount and type, and nested
 * objects for contact points, product images or videos, the last order of the product,
 * recommendations and favourite state. Every setter stores its argument unchanged and returns
 * this, so the item can be built in one chain. Lists and nested objects are kept by reference.
 * Unset objects and strings read as null, booleans as false, and ints as 0.
 */
package com.torlera.core.models.views;

import java.util.List;

public class ProductDetailDisplayItem {
    /**
     * Defaults to false, so isEnabled returns false until setEnabled(true) is called.
     */
    private boolean enabled;
    /**
     * A plain int that is 0 until set. This class gives its values no meaning.
     */
    private int type;
    private String name;
    private String packagingSize;
    /**
     * price and pricePsl are independent strings stored as given. Setting one leaves the other
     * unchanged.
     */
    private String price;
    private String pricePsl;
    /**
     * Kept apart from htmlDescription. Each has its own setter, and neither is derived from the
     * other.
     */
    private String description;
    /**
     * Stored as the list passed in, so entries the caller adds to it later also appear through
     * getContactPoints. It is null until set.
     */
    private List<ContactPoint> contactPoints;
    private String imageUrl;
    private String shipmentDetail;
    /**
     * A primitive int, unlike the string amounts in the other display items, so it reads 0 until
     * set and is not range checked.
     */
    private int amount;
    private String color;
    private String iconName;
    /**
     * Null when no last order has been set, so callers of getLastOrderDetails must handle null
     * before reading its fields.
     */
    private LastOrderDetails lastOrderDetails;
    private List<ProductImage> productImages;
    private List<Recommendation> recommendations;
    /**
     * Null until setFavoriteInfo is called, so readers must check it before calling isVisible or
     * isFavorite.
     */
    private FavoriteInfo favoriteInfo;
    /**
     * Reads false until set, and is independent of enabled.
     */
    private boolean subscriptionsAvailable;
    private String htmlDescription;

    public boolean isEnabled() {
        return enabled;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPackagingSize() {
        return packagingSize;
    }

    public String getPrice() {
        return price;
    }

    public String getPricePsl() {
        return pricePsl;
    }

    public String getDescription() {
        return description;
    }

    public List<ContactPoint> getContactPoints() {
        return contactPoints;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShipmentDetail() {
        return shipmentDetail;
    }

    public int getAmount() {
        return amount;
    }

    public String getColor() {
        return color;
    }

    public String getIconName() {
        return iconName;
    }

    public LastOrderDetails getLastOrderDetails() {
        return lastOrderDetails;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public FavoriteInfo getFavoriteInfo() {
        return favoriteInfo;
    }

    public boolean isSubscriptionsAvailable() {
        return subscriptionsAvailable;
    }

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public ProductDetailDisplayItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ProductDetailDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public ProductDetailDisplayItem setName(String name) {
        this.name = name;
        return this;
    }

    public ProductDetailDisplayItem setPackagingSize(String packagingSize) {
        this.packagingSize = packagingSize;
        return this;
    }

    public ProductDetailDisplayItem setPrice(String price) {
        this.price = price;
        return this;
    }

    public ProductDetailDisplayItem setPricePsl(String pricePsl) {
        this.pricePsl = pricePsl;
        return this;
    }

    public ProductDetailDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public ProductDetailDisplayItem setContactPoints(List<ContactPoint> contactPoints) {
        this.contactPoints = contactPoints;
        return this;
    }

    public ProductDetailDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ProductDetailDisplayItem setShipmentDetail(String shipmentDetail) {
        this.shipmentDetail = shipmentDetail;
        return this;
    }

    public ProductDetailDisplayItem setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public ProductDetailDisplayItem setColor(String color) {
        this.color = color;
        return this;
    }

    public ProductDetailDisplayItem setIconName(String iconName) {
        this.iconName = iconName;
        return this;
    }

    public ProductDetailDisplayItem setLastOrderDetails(LastOrderDetails lastOrderDetails) {
        this.lastOrderDetails = lastOrderDetails;
        return this;
    }

    public ProductDetailDisplayItem setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
        return this;
    }

    public ProductDetailDisplayItem setRecommendations(List<Recommendation> recommendations) {
        this.recommendations = recommendations;
        return this;
    }

    public ProductDetailDisplayItem setFavoriteInfo(FavoriteInfo favoriteInfo) {
        this.favoriteInfo = favoriteInfo;
        return this;
    }

    public ProductDetailDisplayItem setSubscriptionsAvailable(boolean subscriptionsAvailable) {
        this.subscriptionsAvailable = subscriptionsAvailable;
        return this;
    }

    public ProductDetailDisplayItem setHtmlDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
        return this;
    }

    /**
     * One contact entry holding an image string and a link string, both stored unchanged.
     */
    public static class ContactPoint {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public ContactPoint setImage(String image) {
            this.image = image;
            return this;
        }

        public String getLink() {
            return link;
        }

        public ContactPoint setLink(String link) {
            this.link = link;
            return this;
        }
    }

    /**
     * One media entry. youtubeId and url are separate fields, and nothing here requires either one
     * or prevents both from being set.
     */
    public static class ProductImage {
        private String youtubeId;
        private String url;

        public String getYoutubeId() {
            return youtubeId;
        }

        public ProductImage setYoutubeId(String youtubeId) {
            this.youtubeId = youtubeId;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public ProductImage setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Summary of the product's last order. daysAgo is an int with no sign or range check, and
     * ordered is a separate flag that is not derived from orderState or daysAgo.
     */
    public static class LastOrderDetails {
        private String orderState;
        private int daysAgo;
        private String requisitionNumber;
        /**
         * A plain string, stored and returned unchanged.
         */
        private String hmac;
        private boolean ordered;
        private String description;

        public String getOrderState() {
            return orderState;
        }

        public LastOrderDetails setOrderState(String orderState) {
            this.orderState = orderState;
            return this;
        }

        public int getDaysAgo() {
            return daysAgo;
        }

        public LastOrderDetails setDaysAgo(int daysAgo) {
            this.daysAgo = daysAgo;
            return this;
        }

        public String getRequisitionNumber() {
            return requisitionNumber;
        }

        public LastOrderDetails setRequisitionNumber(String requisitionNumber) {
            this.requisitionNumber = requisitionNumber;
            return this;
        }

        public String getHmac() {
            return hmac;
        }

        public LastOrderDetails setHmac(String hmac) {
            this.hmac = hmac;
            return this;
        }

        public boolean isOrdered() {
            return ordered;
        }

        public LastOrderDetails setOrdered(boolean ordered) {
            this.ordered = ordered;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public LastOrderDetails setDescription(String description) {
            this.description = description;
            return this;
        }
    }

    /**
     * Two independent flags, both false until set, so a fresh FavoriteInfo reads as not visible
     * and not a favourite.
     */
    public static class FavoriteInfo {
        private boolean visible;
        private boolean favorite;

        public boolean isVisible() {
            return visible;
        }

        public FavoriteInfo setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public FavoriteInfo setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }
    }
}
