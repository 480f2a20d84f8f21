/*
 * Holds one label-and-text pair from a subscription's requisition details; the setters return
 * this, so both values are set in one chain.
 */
package com.torlera.core.models.views;

public class SubscriptionDetailRequisitionField {
    private String label;
    private String text;

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public SubscriptionDetailRequisitionField setLabel(String label) {
        this.label = label;
        return this;
    }

    public SubscriptionDetailRequisitionField setText(String text) {
        this.text = text;
        return this;
    }
}
