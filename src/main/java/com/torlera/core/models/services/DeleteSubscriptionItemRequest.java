/*
 * Points at one item inside a subscription by pairing the requisition ID with the item UUID; the
 * two are set separately.
 */
package com.torlera.core.models.services;

public class DeleteSubscriptionItemRequest extends IntershopServiceRequest {
    private String requisitionId;
    private String itemUUID;

    public void setItemUUID(String itemUUID) {
        this.itemUUID = itemUUID;
    }

    public void setRequisitionId(String requisitionId) {
        this.requisitionId = requisitionId;
    }
}
