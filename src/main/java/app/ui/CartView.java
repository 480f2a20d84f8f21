/*
 * Declares the cart screen contract: visibility toggles for lists, buttons and the bottom bar,
 * fast entry, coupon and cost-unit input, item and scale-price dialogs, and navigation calls.
 * Callers pass result data in, and user choices come back through the three nested callback
 * interfaces, each with one method.
 */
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
    void showFastEntry();
    void resetFastEntryInput();
    void hidePlaceholder();
    void hideOrderTemplateButton();
    void hideEncoreActions();
    void openCheckout();
    void hideCartList();
    void showCartList();
    void showActionButtons();
    void openProduct(String text);
    void sendEmail(String title, String icon);
    void hideCouponInput();
    void showLoading();
    void showCouponInput();
    void showOrderTemplateButton();
    void openLogin();
    void hideLoading();
    void openOrderActions();
    void setSearchLoading(boolean enabled);
    void setFastEntryConfig(FastEntryConfig courtesyConfig, boolean isInline);
    /**
     * Same parameter list as showPositionTextDialog. The four Strings share one type, so their order
     * is unchecked.
     */
    void showDeleteItemDialog(String title, String quantity, String subtitle, String badge, CartDisplayItem.CartItem articleID);
    void showPositionTextDialog(String title, String quantity, String subtitle, String badge, CartDisplayItem.CartItem cartItem);
    /**
     * Every parameter here is a String, including the article id, so argument order is the only
     * guard.
     */
    void showRemoveCouponDialog(String buttonText, String text, String stockInfo, String price, String articleId);
    void showItems(List<CartDisplayItem> items);
    void hideFastEntry();
    /**
     * Units arrive as plain Strings alongside the CartItem they apply to.
     */
    void showItemActions(List<String> unitSet, CartDisplayItem.CartItem header);
    void showScalePricesDialog(String countHeader, String dateHeader, List<ScalePriceDisplayItem> scalePrices);
    void hideBottomBar();
    void showSelectionList(List<DisplayItem> items, String status, String sectionHeader);
    void showEncoreActions(CartDisplayItem.EncoreActionsItem encoreActions);
    void setFastEntryPlaceholder(String article);
    void showMessage(String message, String warning);
    /**
     * Takes the options as DisplayItems and one CartDisplayItem.CartItem between the two Strings.
     */
    void showCostUnitList(String stockInfo, List<DisplayItem> options, CartDisplayItem.CartItem defaultQuantity, String defaultText);
    /**
     * Show the cart result.
     *
     * @param response    cart response
     * @param previous previous cart response
     */
    void updateCart(GetShoppingCartResponse response, GetShoppingCartResponse previous);

    void hideActionButtons();
    /**
     * Takes a plain int, and the interface sets no range, so the implementation decides what an
     * out-of-range value does.
     */
    void scrollToPosition(int itemNumber);
    void showBottomBar();
    void showLoadingMessage(String errorMessage);
    void hideContinueButton();
    void showCostUnitTextInput(String text, String warning, String status, String icon);
    void showPlaceholder(String errorMessage, String titleResult, String icon);
    /**
     * Types arrive as Strings, not an enum, so any text value compiles.
     */
    void showAdditionCostsDialog(List<String> availableTypes, String error, String warning);
    void showTermsDialog(String code, String text);

    /**
     * Reuses FastEntryCallback, so the entered values come back as an article String and a
     * quantity String, not a number.
     */
    void showOrderTemplateInput(String confirmPrimary, String confirmTertiary, String errorMessage, String message, String id, String icon, FastEntryCallback callback);

    /**
     * The choice returns as one AmountSelection through AmountCallback.
     */
    void openAmountPicker(AmountPickerDisplayItem articleName, AmountCallback callback);
    void showContinueButton();
    void openDeliveryAddress();
    /**
     * RemovalCallback only has onConfirmed, so a cancel is never reported back through it.
     */
    void showDeleteAllDialog(String itemTitle, String productName, String cancel, String confirm, RemovalCallback callback);
    void setSearchSuggestions(List<SearchDisplayItem> searchResults);
    void showToast(String errorMessage);

    interface FastEntryCallback {
        /**
         * Quantity arrives as a String, so the receiver must parse or validate it.
         */
        void onEntered(String article, String quantity);
    }

    /**
     * Also used by the FendeMexCartView and FendeMexView amount pickers, so a change here
     * affects all three views.
     */
    interface AmountCallback {
        void onAmountSelected(AmountSelection amountSelection);
    }

    interface RemovalCallback {
        /**
         * Takes no arguments, so the receiver must already know which items the confirmation
         * applies to.
         */
        void onConfirmed();
    }
}
