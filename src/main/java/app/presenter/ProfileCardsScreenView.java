/*
 * Five no-argument view states: loading, success, cart items, empty cart, retry.
 */
package app.presenter;

public interface ProfileCardsScreenView extends PresenterLifecycle {
    void showLoading();
    void showSuccess();
    void showCartItems();
    void showCartEmpty();
    void showRetry();
}
