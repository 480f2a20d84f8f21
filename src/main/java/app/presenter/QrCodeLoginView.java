/*
 * Screen callbacks: close, show a status message or an order number.
 */
package app.presenter;

public interface QrCodeLoginView extends PresenterLifecycle {
    void close();
    void showStatus(String message);
    void showOrderNumber(String orderNumber);
}
