/*
 * Scan&Go request pairing one coupon code with the cart articles it is checked against. Each
 * article carries a position, plant, article number, quantity unit and integer quantity. Callers
 * fill Article objects through setters, collect them in a list, then set the coupon and the list
 * on the request.
 */
package com.torlera.core.models.services.fendemex;

import java.util.List;

/**
 * Request body for a coupon check: the entered coupon and the cart's articles.
 */
public class FendeMexCheckCouponRequest extends FendeMexServiceRequest {

    /**
     * Fields keep the service's PascalCase names, so the setters assign them without this.
     */
    private String Coupon;
    /**
     * Articles is stored by reference, so later changes to the caller's list show up in the
     * request.
     */
    private List<Article> Articles;

    public String getCoupon() {
        return Coupon;
    }

    public List<Article> getArticles() {
        return Articles;
    }

    public void setCoupon(String coupon) {
        Coupon = coupon;
    }

    public void setArticles(List<Article> articles) {
        Articles = articles;
    }

    public static class Article {
        private String Position;
        private String Plant;
        private String ArticleNumber;
        private String QuantityUnit;
        /**
         * Quantity is a primitive int, so an article whose quantity was never set holds 0.
         */
        private int Quantity;

        public String getPosition() {
            return Position;
        }

        public String getPlant() {
            return Plant;
        }

        public String getArticleNumber() {
            return ArticleNumber;
        }

        public String getQuantityUnit() {
            return QuantityUnit;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setPosition(String position) {
            Position = position;
        }

        public void setPlant(String plant) {
            Plant = plant;
        }

        public void setArticleNumber(String articleNumber) {
            ArticleNumber = articleNumber;
        }

        public void setQuantityUnit(String quantityUnit) {
            QuantityUnit = quantityUnit;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }
    }
}
