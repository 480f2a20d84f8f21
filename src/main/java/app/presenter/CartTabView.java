/*
 * Declares the callbacks the cart screen forwards to its presenter. Most carry a cart item or a
 * user-entered string. The few that carry nothing only start an action such as checkout, refresh,
 * e-mailing the cart or confirming deletion of everything. Apart from onStart, lifecycle calls
 * come from the inherited interface.
 */
package app.presenter;

import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter side of the cart screen: the taps, picks and inputs that CartFragment reports. Item
 * callbacks receive the cart item model.
 */
public interface CartTabView extends PresenterLifecycle {
    void setCouponCodeInput(String message);

    void openProductDetail(CartDisplayItem.CartItem cartItem);

    void onCostUnitEntered(String subtotal, String total, String noteItem);

    void showItemMenu(CartDisplayItem.CartItem cartItem);

    void startCheckout();

    void onSearchTextChanged(String orderNumber);

    void removeItem(CartDisplayItem.CartItem cartItem);

    void showOrderActions();

    void scrollToEncoreItem();

    void setSearchType2(int count);

    void onRefreshRequested();

    void emailCart();

    void submitCode(String code);

    void showCreateOrderTemplateDialog();

    void onEncoreSelected(CartDisplayItem.EncoreActionsItem actionItem);

    void applyCoupon(String medium, String itemnumber);

    /**
     * The picked option arrives together with the cart item it was chosen for, so the handler
     * knows which row the cost unit belongs to without keeping its own selection state.
     */
    void onCostUnitChosen(DisplayItem optionItem, String optionsAccessAddToGroup, CartDisplayItem.CartItem itemModel);

    void confirmDeleteAll();

    void onStart();

    /**
     * The item id string travels beside the model, so the handler does not have to read it from
     * the model.
     */
    void updateItemText(String itemId, CartDisplayItem.CartItem itemModel);

    void removeCoupon(String coupon);

    void onFastEntrySubmit(String deliveryDate);

    void changeAmount(CartDisplayItem.CartItem cartItem);

    void showAdditionCosts(CartDisplayItem.CartItem itemModel);

    void showScalePrices(CartDisplayItem.CartItem itemModel);

    /**
     * The menu result is a string paired with the cart item whose menu was open.
     */
    void onItemMenuSelected(String price, CartDisplayItem.CartItem itemModel);

    void confirmRemoveCoupon(String message);
}
