/*
 * Carries one field of a shipping address for display: an internal name, a visible label, a type
 * string and the content. The setters return this for chaining, and the getters hand back the
 * stored strings unchanged.
 */
package com.torlera.core.models.views;

public class ShippingAddressDisplayItem {
    private String internalName;
    private String label;
    /**
     * A free-form string rather than an enum, so any value is accepted.
     */
    private String type;
    private String content;

    public String getInternalName() {
        return internalName;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public ShippingAddressDisplayItem setInternalName(String internalName) {
        this.internalName = internalName;
        return this;
    }

    public ShippingAddressDisplayItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public ShippingAddressDisplayItem setType(String type) {
        this.type = type;
        return this;
    }

    public ShippingAddressDisplayItem setContent(String content) {
        this.content = content;
        return this;
    }
}
