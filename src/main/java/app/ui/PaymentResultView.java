/*
 * Contract for showing a receipt payment's result, a pending state or a status message.
 */
package app.ui;

import com.torlera.core.models.views.ReceiptPaymentResult;

public interface PaymentResultView {
    void showPaymentResult(ReceiptPaymentResult result);
    void showPaymentPending();
    void showPaymentMessage(String statusMessage);
}
