/*
 * Asks for the availability of several products; each Product entry names an item by EAN and
 * product and gives a count.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetAvailabilityRequest extends IntershopServiceRequest {
    /**
     * The list is stored by reference, so entries added to it after setProducts still show in the
     * request.
     */
    private List<Product> products;

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public static class Product {
        private String ean;
        private String product;
        /**
         * count reads 0 when setCount is not called, and each entry needs every setter called on
         * its own.
         */
        private int count;

        public void setCount(int count) {
            this.count = count;
        }

        public void setEan(String ean) {
            this.ean = ean;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }
}
