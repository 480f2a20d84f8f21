package app.presenter;

/**
 * Presenter contract for delivery options; lifecycle calls come from PresenterLifecycle.
 */
public interface DeliveryView extends PresenterLifecycle {

    void showDeliveryOptions();

    void clearDelivery();
}
