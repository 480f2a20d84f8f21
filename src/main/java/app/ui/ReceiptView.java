/*
 * Contract for a single receipt screen: detail, dates, status, labelled amounts, an error with a
 * success flag, and a comparison of two cart responses.
 */
package app.ui;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.ReceiptDetail;

public interface ReceiptView extends TitleView {
    void showLoading();
    void hideLoading();
    void showReceiptDetail(ReceiptDetail receiptDetail);
    /**
     * Takes both the date and the original due date as strings.
     */
    void showReceiptDate(String date, String originalDueDate);
    void showReceiptStatus(String open, String status);
    void showReceiptAmount(String label, String value);
    void showReceiptError(ErrorText errorText, boolean success);
    void showReceiptCartDiff(GetShoppingCartResponse printBeforeDownloadCart, GetShoppingCartResponse printAfterResponse);
    void reloadReceipt();
}
