/*
 * Request carrying the product to add as a favorite.
 */
package com.torlera.core.models.services;

public class AddFavoriteRequest extends IntershopServiceRequest {
    private String product;

    public void setProduct(String product) {
        this.product = product;
    }
}
