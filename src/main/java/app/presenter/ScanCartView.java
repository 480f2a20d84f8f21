package app.presenter;

public interface ScanCartView extends PresenterLifecycle {
    void showLoading();
    void showSuccess();
    void showCartItems();
    void showCartEmpty();
    void showRetry();
}
