/*
 * Carries the outcome of adding an item to the cart: an available quantity in packing units and
 * the cart item from the shopping-cart response. Both are fixed in the constructor, since the
 * class has no setters.
 */
package com.torlera.core.models.usecases;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetShoppingCartResponse.Item;

public class AddCartItemToCartResult {
    private int availableQuantityInPackingUnits;
    private GetShoppingCartResponse.Item item;

    public AddCartItemToCartResult(int availableQuantityInPackingUnits, Item item) {
        this.availableQuantityInPackingUnits = availableQuantityInPackingUnits;
        this.item = item;
    }

    public int getAvailableQuantityInPackingUnits() {
        return availableQuantityInPackingUnits;
    }

    public GetShoppingCartResponse.Item getItem() {
        return item;
    }
}
