/*
 * Carries one quick-add entry: an item given by sku and material number, a count, the requisition
 * ID and the os string, each set through its own setter. Any string left unset stays null.
 */
package com.torlera.core.models.services;

public class FastEntryRequest extends IntershopServiceRequest {
    private String sku;
    /**
     * count is an int, so an unset count reads 0 rather than null.
     */
    private int count;
    private String requisitionId;
    private String materialNumber;
    private String os;

    public void setCount(int count) {
        this.count = count;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setRequisitionId(String requisitionId) {
        this.requisitionId = requisitionId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
