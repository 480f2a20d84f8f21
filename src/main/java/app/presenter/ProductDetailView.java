package app.presenter;

/**
 * Redeclares onDestroy from PresenterLifecycle, so implementers must still supply it.
 */
public interface ProductDetailView extends PresenterLifecycle {
    void showContent();

    @Override
    void onDestroy();

    void showAddToCartButton();

    void showLoading();

    void showError();

    void showProductInfo();

    void showEmptyState();

    void hideContent();

    void hideLoading();

    void setFavorite(boolean isFavorite);

    void showOutOfStock();

    void hideEmptyState();

    void hideError();
}
