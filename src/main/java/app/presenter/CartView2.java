package app.presenter;

import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.DisplayItem;

/**
 * View for the cart screen. Item callbacks receive the cart item model, totals and prices arrive
 * as strings, and the item count arrives as an int.
 */
public interface CartView2 extends PresenterLifecycle {
    void showCartError(String message);

    void showItemSelected(CartDisplayItem.CartItem cartItem);

    void showCartTotal(String subtotal, String total, String noteItem);

    void showItemDetail(CartDisplayItem.CartItem cartItem);

    void showCartLoading();

    void showOrderNumber(String orderNumber);

    void showItemRemoved(CartDisplayItem.CartItem cartItem);

    void hideCart();

    void showCheckoutReady();

    void showCount(int count);

    void showEmptyCart();

    void clearCart();

    void showCouponField(String code);

    void hideCheckout();

    void showActions(CartDisplayItem.EncoreActionsItem actionItem);

    void showItemAdded(String medium, String itemnumber);

    void showItemOption(DisplayItem optionItem, String optionsAccessAddToGroup, CartDisplayItem.CartItem itemModel);

    void hideEmptyState();

    void hideCartLoading();

    void showItemNote(String itemId, CartDisplayItem.CartItem itemModel);

    void showCouponApplied(String coupon);

    void showDeliveryDate(String deliveryDate);

    void showItemWarning(CartDisplayItem.CartItem cartItem);

    void showItemUpdated(CartDisplayItem.CartItem itemModel);

    void showItemEdit(CartDisplayItem.CartItem itemModel);

    void showItemPrice(String price, CartDisplayItem.CartItem itemModel);

    void showMessage(String message);
}
