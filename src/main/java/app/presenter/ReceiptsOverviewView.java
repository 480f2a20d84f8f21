/*
 * Presenter contract for a receipt list: retry, view readiness, sort and type changes, and item
 * selection or clicks.
 */
package app.presenter;

import com.torlera.core.models.presenters.GetReceiptsQuery;
import com.torlera.core.models.presenters.ReceiptSortType;
import com.torlera.core.models.presenters.ReceiptType;
import com.torlera.core.models.views.ReceiptOverviewDisplayItem;

import java.util.List;

public interface ReceiptsOverviewView extends PresenterLifecycle {

    void onRetryClicked();

    void onViewReady();

    void onSortOptionSelected(ReceiptSortType receiptSortType, GetReceiptsQuery query, List<ReceiptOverviewDisplayItem> items);

    void onItemSelected(ReceiptOverviewDisplayItem item);

    void onItemClicked(ReceiptOverviewDisplayItem item);

    /**
     * Unlike a sort change, a type change passes only the query, not the items shown.
     */
    void onReceiptTypeSelected(ReceiptType type, GetReceiptsQuery query);

    void onStop();
}
