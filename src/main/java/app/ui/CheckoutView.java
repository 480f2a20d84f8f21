/*
 * Declares checkout screen calls for titles, lines, totals, option lists, a timer, a branch-finder
 * prompt, and enable, clear and lifecycle hooks. Confirmations flow back through the two nested
 * callbacks: one for yes-only confirms of payment or address, and one carrying a selected
 * DisplayItem. It depends on BranchFinderView from the presenter package for the prompt's action
 * type.
 */
package app.ui;

import app.presenter.BranchFinderView;

import com.torlera.core.models.views.CheckoutDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface CheckoutView {

    void showCheckoutTitle(String title);
    void showCheckoutDetail(String title, String text, String error);
    void showCheckoutError(String message);
    /**
     * The total is an int here, while showCheckoutTotal takes its value as a String.
     */
    void showCheckoutLine(String code, String title, int total);
    void showCheckoutTotal(String code, String value);
    void showCheckoutOptions(String title, List<DisplayItem> options, String error);
    void hideCheckout();
    void showCheckoutHint(String status);
    void showCheckoutWarning(String warning);
    void showCheckoutNote(String order);
    void showCheckoutPromo(String header, String message);
    /**
     * The expiry is a long, and the interface does not fix its unit.
     */
    void showCheckoutTimer(String header, long expires);
    void confirmCheckoutPayment(String entityName, String randomString, String title, String subtitle, CheckoutConfirmCallback callback);
    void confirmCheckoutAddress(String tag, String className, String title, CheckoutConfirmCallback callback);
    void showCheckoutFooter(String type, String id, String code);
    void hideCheckoutTimer();
    void showCheckoutItems(List<CheckoutDisplayItem> checkoutDisplayItemList);
    void showCheckoutSummary(List<CheckoutDisplayItem> checkoutDisplayItemList);
    void showCheckoutPrompt(BranchFinderView.BranchFinderAction locationAction, String randomString);
    void showCheckoutSection(String title, List<DisplayItem> displayItem, String subtitle, String text);
    void confirmCheckoutOptions(String entityName, String randomString, List<DisplayItem> options, String title, OptionCallback callback);

    void setCheckoutEnabled(boolean enabled);
    void clearCheckout();
    void onCheckoutOpened();
    void onCheckoutClosed();

    void onCheckoutBack();
    void onCheckoutRefresh();
    void onCheckoutConfirm();

    /**
     * Shared by confirmCheckoutPayment and confirmCheckoutAddress, and it has no cancel method.
     */
    interface CheckoutConfirmCallback {
        void onCheckoutConfirmed();
    }

    interface OptionCallback{
        /**
         * Receives a single DisplayItem per call.
         */
        void onCheckoutOptionSelected(DisplayItem displayItems);
    }
}
