/*
 * Names the subscription to delete by requisition ID, the same key DeleteSubscriptionItemRequest
 * pairs with an item UUID.
 */
package com.torlera.core.models.services;

public class DeleteSubscriptionRequest extends IntershopServiceRequest {
    private String requisitionId;

    public void setRequisitionId(String requisitionId) {
        this.requisitionId = requisitionId;
    }
}
