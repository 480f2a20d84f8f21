/*
 * Contract for a cart item screen: the item itself, title, count, quantity, packaging sizes,
 * price, delivery date, messages, removed items and errors, plus an amount picker whose choice
 * comes back through a callback type declared on CartView.
 */
package app.ui;

import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

import java.util.List;

public interface CartItemView {
    void showLoading();
    void hideLoading();
    void showCartItem(CartDisplayItem.CartItem displayCartItem);
    void showCartTitle(String title);
    void showItemCount(String itemCount);
    /**
     * The quantity arrives as preformatted text, alongside a separate int item count.
     */
    void showQuantity(String quantity, int itemCount, String item);
    void showPackagingSizes(String sizes, List<PackagingSizeDisplayItem> items);
    void showPrice(String priceFormatted, String currencySymbol);
    void showDeliveryDate(String dateFormatted);
    void showAmountPicker(AmountPickerDisplayItem amountPickerDisplayItem, CartView.AmountCallback callback);
    void showCartMessage(String message);
    void showRemovedItems(List<String> items, CartDisplayItem.CartItem cartItem);
    void clearCart();
    void dismiss();
    void showCartError(ErrorText errorText);
}
