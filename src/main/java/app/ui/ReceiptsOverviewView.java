/*
 * Contract for a receipts overview: the list, empty and error states, date range, sort options
 * typed by ReceiptSortType, receipt type options, a total and the query being applied.
 */
package app.ui;

import com.torlera.core.models.presenters.GetReceiptsQuery;
import com.torlera.core.models.presenters.ReceiptSortType;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.ReceiptOverviewDisplayItem;
import com.torlera.core.models.views.ReceiptTypeOption;
import com.torlera.core.models.views.SortOption;

import java.util.List;

public interface ReceiptsOverviewView extends TitleView {
    void showLoading();
    void showReceiptList(List<ReceiptOverviewDisplayItem> items);
    void hideLoading();
    void showReceiptsEmpty();
    void applyReceiptsQuery(GetReceiptsQuery query);
    void showReceiptsError(ErrorText error);
    void showReceiptsRange(String from, String until);
    /**
     * sortDirection is a string passed together with the available SortOption values.
     */
    void showSortOptions(String sortDirection, List<SortOption<ReceiptSortType>> sortOptions);
    void showReceiptsTotal(String amount, String fieldPrefix);
    void showReceiptTypes(List<ReceiptTypeOption> options);
    void showReceiptsLoading();
}
