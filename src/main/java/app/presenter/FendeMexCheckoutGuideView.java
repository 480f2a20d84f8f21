/*
 * Declares guide screen callbacks for starting and stopping by plant, empty and receipt-loading
 * states.
 */
package app.presenter;

public interface FendeMexCheckoutGuideView extends PresenterLifecycle {

    void showEmpty();

    void onStart(String plant);

    void showReceiptLoading();

    void onStop();
}
