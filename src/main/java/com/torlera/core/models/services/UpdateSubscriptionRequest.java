/*
 * Shop request that changes one subscription item, picked by requisition id and item UUID, to a
 * new count and pu. All fields are write-only, and the two ints stay 0 if never set.
 */
package com.torlera.core.models.services;

public class UpdateSubscriptionRequest extends IntershopServiceRequest {
    private String requisitionId;
    private String itemUUID;
    private int count;
    private int pu;

    public void setRequisitionId(String requisitionId) {
        this.requisitionId = requisitionId;
    }

    public void setItemUUID(String itemUUID) {
        this.itemUUID = itemUUID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPu(int pu) {
        this.pu = pu;
    }
}
