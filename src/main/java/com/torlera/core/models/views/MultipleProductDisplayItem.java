/*
 * Serializable entry in a product list, carrying an icon, description, colour, enabled flag, EAN
 * number, product string and a PositionMetaData object. Setters assign one field each and return
 * this for chaining, and getters hand back the stored values.
 */
package com.torlera.core.models.views;

import java.io.Serializable;

import com.torlera.core.models.presenters.PositionMetaData;

public class MultipleProductDisplayItem implements Serializable {
    private String icon;
    private String description;
    /**
     * Starts false, so the entry counts as disabled until setEnabled(true) is called.
     */
    private boolean enabled;
    private String eanNumber;
    private String product;
    /**
     * Stored by reference. Because this class is Serializable, writing the item to an object
     * stream also writes this object, which must itself be serializable or the write fails with
     * NotSerializableException.
     */
    private PositionMetaData positionMetaData;
    private String color;

    public String getEanNumber() {
        return eanNumber;
    }

    public String getProduct() {
        return product;
    }

    public PositionMetaData getPositionMetaData() {
        return positionMetaData;
    }

    public MultipleProductDisplayItem setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public MultipleProductDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public MultipleProductDisplayItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public MultipleProductDisplayItem setEanNumber(String eanNumber) {
        this.eanNumber = eanNumber;
        return this;
    }

    public MultipleProductDisplayItem setProduct(String product) {
        this.product = product;
        return this;
    }

    public MultipleProductDisplayItem setPositionMetaData(PositionMetaData positionMetaData) {
        this.positionMetaData = positionMetaData;
        return this;
    }

    public MultipleProductDisplayItem setColor(String color) {
        this.color = color;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
