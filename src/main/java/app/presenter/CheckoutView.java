/*
 * Each method receives the raw value or item the screen hands over; selectDisplayItem, saveEmail
 * and selectCameraItem also carry an identifier string, and lifecycle calls come from
 * PresenterLifecycle.
 */
package app.presenter;

import com.torlera.core.models.views.CheckoutDisplayItem;
import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter side of the checkout screen: the picks, inputs and buttons that CheckoutFragment
 * reports.
 */
public interface CheckoutView extends PresenterLifecycle {
    void setQuantity(String customerOrderNo);

    void selectDisplayItem(DisplayItem item, String identifier);

    void onItemClick(CheckoutDisplayItem checkoutItem);

    void setOrderText(String orderText);

    void saveEmail(String value, String identifier);

    void setNote(String phoneNumber);

    void onEmailChanged(String email);

    void selectCameraItem(DisplayItem item, String identifier);

    void retry();

    void onViewReady();

    void setDate(String date);

    void onContinue();
}
