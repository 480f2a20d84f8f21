/*
 * Sum row of the approval detail list, with type code 2, wrapping a CartSummary that the setter
 * stores by reference.
 */
package com.torlera.core.models.views.approvaldetail;

import com.torlera.core.models.views.CartSummary;

public class Sum extends ApprovalDetailDisplayItem {
    private CartSummary cartSummary;

    public CartSummary getCartSummary() {
        return cartSummary;
    }

    public Sum setCartSummary(CartSummary cartSummary) {
        this.cartSummary = cartSummary;
        return this;
    }
}
