/*
 * Lists prices per article, each keyed by EAN and product with a currency code next to the amount.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetArticlesPriceResponse extends IntershopServiceResponse {
    private List<Article> articles;

    public List<Article> getArticles() {
        return articles;
    }

    public static class Article {
        private String ean;
        private String product;
        /**
         * price is a double, so amounts carry binary floating-point rounding, and an unset price
         * reads 0.0.
         */
        private double price;
        private String currency;

        public String getCurrency() {
            return currency;
        }

        public String getEan() {
            return ean;
        }

        public double getPrice() {
            return price;
        }

        public String getProduct() {
            return product;
        }
    }
}
