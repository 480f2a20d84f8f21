/*
 * Pairs a delivery option's id with the label shown for it; both setters return this, so the pair
 * is filled in one chain.
 */
package com.torlera.core.models.views;

public class ShippingAddressDeliveryItem {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public ShippingAddressDeliveryItem setId(String id) {
        this.id = id;
        return this;
    }

    public ShippingAddressDeliveryItem setLabel(String label) {
        this.label = label;
        return this;
    }
}
