package app.presenter;

import com.torlera.core.models.views.ReceiptPayment;

/**
 * Receipt payment callbacks: one payment option and a titled message.
 */
public interface ReceiptPaymentView extends PresenterLifecycle {

    void showPaymentOption(ReceiptPayment.PaymentOption paymentOption);

    void showPaymentMessage(String title, String message);
}
