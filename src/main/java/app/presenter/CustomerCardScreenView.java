/*
 * Callbacks to show delivery options and to clear the delivery.
 */
package app.presenter;

public interface CustomerCardScreenView extends PresenterLifecycle {

    void showDeliveryOptions();

    void clearDelivery();
}
