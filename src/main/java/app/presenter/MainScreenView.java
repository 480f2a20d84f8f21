/*
 * Screen-level presenter callbacks for loading, empty, error, cart and favorite state, plus
 * lifecycle methods.
 */
package app.presenter;

public interface MainScreenView extends PresenterLifecycle {
    void showRetry();

    @Override
    void onDestroy();

    void resetAndShow();

    void showLoading();

    void showError();

    void resetAndHide();

    void showEmptyState();

    void onStop();

    void showSpinner();

    void setFavorite(boolean isFavorite);

    void refreshViews();

    void showEmpty();

    void clearCart();
}
