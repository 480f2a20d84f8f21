/*
 * Contract for a receipt payment screen showing payment details, title, note, warning and error
 * texts, and loading and progress states.
 */
package app.ui;

import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.ReceiptPayment;

public interface ReceiptPaymentView extends TitleView {
    void showPaymentDetails(ReceiptPayment receiptPayment);
    void showPaymentTitle(String subtitle);
    void showPaymentWarning(ErrorText errorText);
    void showPaymentError(ErrorText errorText);
    void showPaymentNote(String note);
    void hideProgress();
    void showLoading();
    void hideLoading();
}
