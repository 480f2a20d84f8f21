/*
 * Summary screen contract, also a TitleView, that shows receipt summaries as display items, a
 * title, note, hint or error, or a payment detail with a preformatted total, and can be dismissed.
 */
package app.ui;

import com.torlera.core.models.views.SummaryDisplayItem;

import java.util.List;

public interface FendeMexSummaryView extends TitleView {

    void showReceiptSummaries(List<SummaryDisplayItem> summaries);
    void showReceiptError(String message);
    void showReceiptHint(String message);
    void showReceiptNote(String dateTime);
    void showReceiptTitle(String title);
    void dismiss();
    void showReceiptDetail(String methodName, String formattedTotal);
    void onReceiptBack();
}
