/*
 * Declares button, tracking and alternate calls; it does not extend PresenterLifecycle.
 */
package app.presenter;

public interface ReceiptPaymentResultView {
    void updateButton(String title, boolean visible);
    void trackScreen();
    void showAlternate();
}
