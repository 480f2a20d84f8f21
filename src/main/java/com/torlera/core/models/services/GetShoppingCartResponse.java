/*
 * Holds a loaded shopping cart: top-level totals and cost lists, the main Cart with full Items and
 * coupons, and SupplierCarts whose entries are leaner BaseItems. BaseCart carries the totals and
 * footers that both cart kinds share, and BaseItem carries the product fields that both item kinds
 * share. Item adds stock, VAT, quote and scale-price data. Setters allow the cart, its items and
 * coupons, and the status code to be replaced after loading. equals adds only cart and statusCode
 * to the superclass check.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.AdditionCostItem;
import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.services.helpers.QuantityUnit;
import com.torlera.core.models.services.helpers.ScalePriceInfo;
import com.torlera.core.models.services.helpers.Vat;
import java.io.Serializable;
import java.util.List;

/**
 * Response of getShoppingCart: the main cart and the carts of other suppliers. fromCache is not
 * part of the JSON; it marks a cart read back from the local cache.
 */
public class GetShoppingCartResponse extends IntershopServiceResponse implements Serializable {
    /**
     * statusCode is one of the two fields that equals compares.
     */
    private String statusCode;
    private String currency;
    /**
     * These top-level totals sit next to each cart's own totals in BaseCart; nothing here derives
     * one from the other, so the two can differ.
     */
    private double totalNetPrice;
    private double totalGrossPrice;
    private List<String> shippingFooterTexts;
    private List<AdditionCostItem> additionCostItems;
    private Cart cart;
    private List<SupplierCart> suppliers;
    /**
     * Being transient also keeps the flag out of Java serialization, so a deserialized copy starts
     * as false. equals ignores it, so a cached response and a fresh one with the same cart and
     * status compare equal.
     */
    private transient boolean fromCache;

    /** A loaded cart is never equal to the empty response that marks a failed load (CartPresenter.toCartFlow). */
    @Override
    public boolean equals(Object o) {
        // Returns true only when super.equals holds and both cart and statusCode match under
        // Objects.equals, where two nulls count as equal. Neither Cart nor BaseCart overrides
        // equals, so carts match only when they are the same instance or both null. Two responses
        // parsed separately from identical data with non-null carts are therefore unequal.
        // Currency, totals, suppliers and fromCache play no part.
        return super.equals(o) && java.util.Objects.equals(cart, ((GetShoppingCartResponse) o).cart)
                && java.util.Objects.equals(statusCode, ((GetShoppingCartResponse) o).statusCode);
    }

    public List<AdditionCostItem> getAdditionCostItems() {
        return additionCostItems;
    }

    public Cart getCart() {
        return cart;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getShippingFooterTexts() {
        return shippingFooterTexts;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public List<SupplierCart> getSuppliers() {
        return suppliers;
    }

    public double getTotalGrossPrice() {
        return totalGrossPrice;
    }

    public double getTotalNetPrice() {
        return totalNetPrice;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /**
     * Replacing the cart reference changes what equals compares.
     */
    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Fields shared by Cart and SupplierCart. Being Serializable lets a cart graph be written with
     * Java serialization, which fails unless every non-null object referenced from the lists is
     * serializable too.
     */
    public static class BaseCart implements Serializable {
        private double totalNetPrice;
        private double totalGrossPrice;
        private List<AdditionCostItem> additionCostItems;
        private List<String> shippingFooterTexts;

        public List<AdditionCostItem> getAdditionCostItems() {
            return additionCostItems;
        }

        public List<String> getShippingFooterTexts() {
            return shippingFooterTexts;
        }

        public double getTotalGrossPrice() {
            return totalGrossPrice;
        }

        public double getTotalNetPrice() {
            return totalNetPrice;
        }
    }

    /**
     * The main cart: full Item entries plus coupons. The setters swap in whole lists and keep the
     * given list objects rather than copies.
     */
    public static class Cart extends BaseCart {
        private List<Item> items;
        private List<Coupon> coupons;

        public List<Coupon> getCoupons() {
            return coupons;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setCoupons(List<Coupon> coupons) {
            this.coupons = coupons;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    /**
     * A named cart of another supplier. Its entries are plain BaseItems, without stock, VAT, quote
     * or scale-price data.
     */
    public static class SupplierCart extends BaseCart {
        private String name;
        private List<BaseItem> items;

        public List<BaseItem> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Product fields common to both cart kinds. Every field except matNo and quantityUnit has a
     * setter, so those two cannot be changed through this class.
     */
    public static class BaseItem implements Serializable {
        private String itemUUID;
        private String ean;
        private String product;
        private String article;
        private String matNo;
        private String name;
        private String designation;
        private String condition;
        private String mediaCode;
        private String imageUrl;
        private String currency;
        private String costUnit;
        private String costUnitType;
        private String text1;
        /**
         * count and pu are plain ints that default to 0 when never set; price is a double kept
         * beside the item's own currency string.
         */
        private int count;
        private int pu;
        private double price;
        private QuantityUnit quantityUnit;

        public String getArticle() {
            return article;
        }

        public String getCondition() {
            return condition;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public String getCostUnitType() {
            return costUnitType;
        }

        public int getCount() {
            return count;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDesignation() {
            return designation;
        }

        public String getEan() {
            return ean;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getItemUUID() {
            return itemUUID;
        }

        public String getMatNo() {
            return matNo;
        }

        public String getMediaCode() {
            return mediaCode;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getProduct() {
            return product;
        }

        public int getPu() {
            return pu;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }

        public String getText1() {
            return text1;
        }

        public void setArticle(String article) {
            this.article = article;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public void setCostUnitType(String costUnitType) {
            this.costUnitType = costUnitType;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public void setEan(String ean) {
            this.ean = ean;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setItemUUID(String itemUUID) {
            this.itemUUID = itemUUID;
        }

        public void setMediaCode(String mediaCode) {
            this.mediaCode = mediaCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setPu(int pu) {
            this.pu = pu;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }

    /**
     * Full entry of the main cart. It adds stock as text, the available quantity in packing units,
     * VAT, quote details and per-item cost and scale-price lists, all read-only.
     */
    public static class Item extends BaseItem {
        private String stock;
        /**
         * This is a float here, while GetSingleProductDataResponse.Article keeps the same-named
         * quantity as a long.
         */
        private float availableQuantityInPackingUnits;
        private Vat vat;
        private QuoteInfo quoteInfo;
        private List<AdditionCostItem> additionCostItems;
        private List<ScalePriceInfo> scalePriceInfos;

        public List<AdditionCostItem> getAdditionCostItems() {
            return additionCostItems;
        }

        public float getAvailableQuantityInPackingUnits() {
            return availableQuantityInPackingUnits;
        }

        public QuoteInfo getQuoteInfo() {
            return quoteInfo;
        }

        public List<ScalePriceInfo> getScalePriceInfos() {
            return scalePriceInfos;
        }

        public String getStock() {
            return stock;
        }

        public Vat getVat() {
            return vat;
        }
    }

    /**
     * Quote terms attached to an item: the quote number, the validity date as a string, a count of
     * packing units and a package-deal flag. It is Serializable so an Item holding it can be
     * serialized.
     */
    public static class QuoteInfo implements Serializable {
        private String quoteNo;
        private String validUntilDate;
        /**
         * An int that defaults to 0 when never set.
         */
        private int numberOfPackingUnits;
        private boolean packageDeal;

        public int getNumberOfPackingUnits() {
            return numberOfPackingUnits;
        }

        public String getQuoteNo() {
            return quoteNo;
        }

        public String getValidUntilDate() {
            return validUntilDate;
        }

        public boolean isPackageDeal() {
            return packageDeal;
        }
    }
}
