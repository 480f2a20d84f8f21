/*
 * Stock response nested three levels deep: each BranchStock has a branch id and products, each
 * Product holds articles, and each Article has a number and an int stock. Reading one stock figure
 * means walking branchStock, then products, then articles.
 */
package com.torlera.core.models.services;

import java.util.List;

public class BranchStockResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<BranchStock> branchStock;

    public List<BranchStock> getBranchStock() {
        return branchStock;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public static class BranchStock {
        private String branchID;
        private List<Product> products;

        public String getBranchID() {
            return branchID;
        }

        public List<Product> getProducts() {
            return products;
        }
    }

    public static class Article {
        private String number;
        /**
         * An int, so it reads 0 when never set.
         */
        private int stock;

        public String getNumber() {
            return number;
        }

        public int getStock() {
            return stock;
        }
    }

    public static class Product {
        private List<Article> articles;

        public List<Article> getArticles() {
            return articles;
        }
    }
}
