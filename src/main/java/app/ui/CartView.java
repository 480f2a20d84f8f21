package app.ui;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FastEntryConfig;
import com.torlera.core.models.views.ScalePriceDisplayItem;
import com.torlera.core.models.views.SearchDisplayItem;

import java.util.List;

public interface CartView {
    void showCartEmpty();
    void hideCartItems();
    void hideCartItemOptions();
    void showCartPrompt();
    void showEmptyCartHint();
    void clearCartSelection();
    /**
     * showCartSpinner, showCartLoading and onCartCheckout match ShoppingCartView's signatures, so
     * one method each serves both.
     */
    void showCartSpinner();
    void hideCartWarning();
    void showCartFooterText(String text);
    void showFastEntryHint(String title, String icon);
    void clearCartSearch();
    void onCartClose();
    void onCartScrolled();
    void onCartCheckout();
    void onCartReload();
    void showCartLoading();
    void hideCartLoading();
    void setCartEditable(boolean enabled);
    void showFastEntry(FastEntryConfig courtesyConfig, boolean isInline);
    /**
     * Same parameter list as showCartItemDetail. The four Strings share one type, so their order
     * is unchecked.
     */
    void updateCartLine(String title, String quantity, String subtitle, String badge, CartDisplayItem.CartItem articleID);
    void showCartItemDetail(String title, String quantity, String subtitle, String badge, CartDisplayItem.CartItem cartItem);
    void showFastEntryResult(String buttonText, String text, String stockInfo, String price, String articleId);
    void showCartItems(List<CartDisplayItem> items);
    void showCartTotals();
    void showCartItemCodes(List<String> unitSet, CartDisplayItem.CartItem header);
    void showScalePrices(String countHeader, String dateHeader, List<ScalePriceDisplayItem> scalePrices);
    void hideScalePrices();
    void showCartSection(List<DisplayItem> items, String status, String sectionHeader);
    void showEncoreActions(CartDisplayItem.EncoreActionsItem encoreActions);
    void showCartNote(String article);
    void showCartWarning(String message, String warning);
    void showCartItemOptions(String stockInfo, List<DisplayItem> options, CartDisplayItem.CartItem defaultQuantity, String defaultText);
    /**
     * Show the cart result.
     *
     * @param response    cart response
     * @param previous previous cart response
     */
    void showCartResult(GetShoppingCartResponse response, GetShoppingCartResponse previous);

    void hideCartAlert();
    void showCartBadge(int itemNumber);
    void hideCartBadge();
    void showCartTitle(String errorMessage);
    void hideCartTitle();
    void showCartDetail(String text, String warning, String status, String icon);
    void showCartItemNote(String errorMessage, String titleResult, String icon);
    void showCartPromo(List<String> availableTypes, String error, String warning);
    void showCartError(String code, String text);

    /**
     * Six String parameters come before the callback. The compiler does not catch a wrong order
     * among them.
     */
    void showFastEntryDialog(String confirmPrimary, String confirmTertiary, String errorMessage, String message, String id, String icon, FastEntryCallback callback);

    void showAmountPicker(AmountPickerDisplayItem articleName, AmountCallback callback);
    void showAmountError();
    void resetAmountPicker();
    /**
     * RemovalCallback has no cancel method, so a dismissed dialog reports nothing back.
     */
    void confirmCartItemRemoval(String itemTitle, String productName, String cancel, String confirm, RemovalCallback callback);
    void showCartSearchResults(List<SearchDisplayItem> searchResults);
    void showCartSearchHint(String errorMessage);

    /**
     * Article and quantity arrive as Strings. Any parsing is left to the receiver.
     */
    interface FastEntryCallback {
        void onFastEntryConfirmed(String article, String quantity);
    }

    /**
     * Also used by the FendeMexCartView and FendeMexView amount pickers, so a change here
     * affects all three views.
     */
    interface AmountCallback {
        void onAmountSelected(AmountSelection amountSelection);
    }

    interface RemovalCallback {
        void onRemovalConfirmed();
    }
}
