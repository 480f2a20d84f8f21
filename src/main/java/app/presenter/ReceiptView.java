package app.presenter;

/**
 * Receipt screen callbacks in addition to the shared presenter lifecycle.
 */
public interface ReceiptView extends PresenterLifecycle {

    void showEmpty();

    void onStart(String plant);

    void showReceiptLoading();

    void onStop();
}
