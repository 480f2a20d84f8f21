package app.presenter;

import com.torlera.core.models.views.CheckoutDisplayItem;
import com.torlera.core.models.views.DisplayItem;

/**
 * View for checkout. Address and payment items come with the label for their edit action; loading
 * has separate show and hide calls.
 */
public interface CheckoutView extends PresenterLifecycle {
    void showCheckoutError(String errorMessage);

    void showCheckoutItem(DisplayItem addressItem, String editAddress);

    void showCheckoutSummary(CheckoutDisplayItem checkoutItem);

    void showCheckoutNote(String attentionRequired);

    void showCheckoutLink(String removeAddress, String s);

    void showCheckoutMessage(String s);

    void showCheckoutWarning(String messageOutsideOrder);

    void showPaymentItem(DisplayItem paymentItem, String editPaymentMethod);

    void showEmptyCheckout();

    void showCheckoutLoading();

    void showConfirmation(String success);

    void hideCheckoutLoading();
}
