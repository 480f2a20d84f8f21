/*
 * Identifies one cart item by UUID, set once in the constructor and only read afterwards.
 */
package com.torlera.core.models.services;

public class DeleteShoppingCartItemRequest extends IntershopServiceRequest {
    private String itemUUID;

    public DeleteShoppingCartItemRequest(String itemUUID) {
        this.itemUUID = itemUUID;
    }

    public String getItemUUID() {
        return itemUUID;
    }
}
