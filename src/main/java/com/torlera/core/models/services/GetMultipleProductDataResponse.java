/*
 * Product data for several articles at once, one MultipleProductArticle per article, each with its
 * own statusCode. Articles have setters for every field except stock, so code can build or adjust
 * entries, but stock can only come from outside the class. pu is a float and defaults to 0.0 when
 * unset.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetMultipleProductDataResponse extends IntershopServiceResponse {
    /**
     * Getter only, so the list itself is set only from outside the class; its entries can still be
     * edited through the setters below.
     */
    private List<MultipleProductArticle> articles;

    public List<MultipleProductArticle> getArticles() {
        return articles;
    }

    public static class MultipleProductArticle {
        /**
         * Each article keeps its own status string, separate from the response's fields.
         */
        private String statusCode;
        private String number;
        private String product;
        private String ean;
        private String name;
        private String designation;
        private String imageUrl;
        /**
         * A string, and the only field here without a setter.
         */
        private String stock;
        /**
         * A float, unlike the int pu fields of the order, packaging and history articles, so
         * fractional values fit; float keeps about seven significant digits.
         */
        private float pu;

        public String getDesignation() {
            return designation;
        }

        public String getEan() {
            return ean;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getProduct() {
            return product;
        }

        public float getPu() {
            return pu;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStock() {
            return stock;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setPu(float pu) {
            this.pu = pu;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }
    }
}
