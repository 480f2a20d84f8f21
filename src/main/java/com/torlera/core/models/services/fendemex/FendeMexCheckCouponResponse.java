package com.torlera.core.models.services.fendemex;

import java.util.List;

/**
 * Result of a coupon check. The first item is stored as JSON in the preferences and read back
 * as an Item, so Item's field names are also the stored keys.
 */
public class FendeMexCheckCouponResponse {

    private List<Item> Items;

    public List<Item> getItems() {
        return Items;
    }

    public void setItems(List<Item> items) {
        Items = items;
    }

    /**
     * One coupon line. Value is the coupon's amount as text; it is added to the cart total as it
     * is, so a discount comes as a negative number.
     */
    public static class Item {
        private String ArticleNumber;
        private String PositionType;
        private String QuantityUnit;
        private String Value;

        public String getArticleNumber() {
            return ArticleNumber;
        }

        public String getPositionType() {
            return PositionType;
        }

        public String getQuantityUnit() {
            return QuantityUnit;
        }

        public String getValue() {
            return Value;
        }

        public void setArticleNumber(String articleNumber) {
            ArticleNumber = articleNumber;
        }

        public void setPositionType(String positionType) {
            PositionType = positionType;
        }

        public void setQuantityUnit(String quantityUnit) {
            QuantityUnit = quantityUnit;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
