/*
 * Declares the FendeMex cart screen: item list, dialogs, amount picker, typed errors, per-item
 * updates, enable and dismiss, plus TitleView's methods. The amount picker answers through
 * CartView.AmountCallback, and errors pair an ErrorText with a FendeMexCartErrorType.
 */
package app.ui;

import com.torlera.core.models.presenters.FendeMexCartErrorType;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ErrorText;

import java.util.List;

public interface FendeMexCartView extends TitleView {
    void showFendeMexItems(List<CartDisplayItem> cartItems);
    void clearFendeMexCart();
    /**
     * Five Strings in a row, so only their order tells them apart.
     */
    void showFendeMexDialog(String message, String messageText, String title, String continueText, String endText);
    void showFendeMexAmountPicker(AmountPickerDisplayItem amountPickerDisplayItem, CartView.AmountCallback callback);
    void hideFendeMexCart();
    void showFendeMexTitle(String title);
    void showFendeMexEmpty();
    void showFendeMexError(ErrorText errorText, FendeMexCartErrorType errorType);
    void showFendeMexMessage(String title, String taxNumber, String message);
    /**
     * Four Strings come before the CartItem they describe, and the net and gross values are text,
     * not numbers.
     */
    void updateFendeMexItem(String message, String article, String netValue, String grossValue, CartDisplayItem.CartItem cartItem);
    void showFendeMexDetail(String message, String netValue, String grossValue, String taxNumber);
    void setFendeMexEnabled(boolean enabled);
    void dismiss();
    void onFendeMexCheckout();

    /**
     * Same signatures as in TokenLoginView, so one implementation can satisfy both interfaces.
     */
    void showLoginError(String message);
    void onLoginCancel();
}
