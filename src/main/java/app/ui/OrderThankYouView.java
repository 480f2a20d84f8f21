/*
 * Payment step contract showing a title, a detail, options, a note or an error, and able to enable
 * or disable payment. showPaymentOptions and confirmPayment take two and three PaymentCallback
 * values alongside their labels, which the implementation can call back into.
 */
package app.ui;

public interface OrderThankYouView {

    void showPaymentTitle(String codName);
    void showPaymentDetail(String title, String method, String pickupMethod);
    void showPaymentError(String errorMessage);
    void showPaymentOptions(String creditCard, String netWorth, String articleName, String ocStatus, PaymentCallback callback1, PaymentCallback callback2);

    void confirmPayment(String cancelLabel, String confirmLabel, String title, String cancelMessage, String articleName, PaymentCallback callback1, PaymentCallback callback2, PaymentCallback callback3);
    void setPaymentEnabled(boolean enabled);

    /**
     * Has a single method, so each callback can be a lambda.
     */
    interface PaymentCallback {
        void onPaymentConfirmed();
    }

    void showPaymentNote(String noCard);
    void onPaymentBack();

}
