/*
 * Top-seller reply: its own status code plus a list of products, on top of the inherited session
 * fields. Each product has a number, name, designation and image URL.
 */
package com.torlera.core.models.services;

import java.util.List;

public class TopsellerResponse extends IntershopServiceResponse {
    private String statusCode;
    /**
     * products may be null when the reply carries no list, so check it before iterating.
     */
    private List<Product> products;

    public String getStatusCode() {
        return statusCode;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Products are read-only here, and any field the reply omits stays null.
     */
    public static class Product {
        private String number;
        private String name;
        private String designation;
        private String imageUrl;

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getDesignation() {
            return designation;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
