package app.presenter;

import com.torlera.core.models.services.GetShoppingCartResponse;

public interface ShoppingCartView2 extends PresenterLifecycle {

    /**
     * Receives the cart as it was before the update and the cart after it.
     */
    void onCartUpdated(GetShoppingCartResponse oldCart, GetShoppingCartResponse cart);

    void onRefreshCart();

    void onClearCart();

    void onCheckout();
}
