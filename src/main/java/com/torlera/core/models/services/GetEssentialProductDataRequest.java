/*
 * Request naming a product by EAN, product string or both; neither is required.
 */
package com.torlera.core.models.services;

public class GetEssentialProductDataRequest extends IntershopServiceRequest {
    private String ean;
    private String product;

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
