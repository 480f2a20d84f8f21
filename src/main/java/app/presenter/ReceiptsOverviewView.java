package app.presenter;

import com.torlera.core.models.presenters.GetReceiptsQuery;
import com.torlera.core.models.presenters.ReceiptSortType;
import com.torlera.core.models.presenters.ReceiptType;
import com.torlera.core.models.views.ReceiptOverviewDisplayItem;

import java.util.List;

/**
 * Presenter-side contract for the receipt list. Sorting and type filtering take the current query,
 * and sorting also takes the items already shown.
 */
public interface ReceiptsOverviewView extends PresenterLifecycle {

    void reload();

    void loadMore();

    void sortReceipts(ReceiptSortType receiptSortType, GetReceiptsQuery query, List<ReceiptOverviewDisplayItem> items);

    void selectReceipt(ReceiptOverviewDisplayItem item);

    void openReceipt(ReceiptOverviewDisplayItem item);

    void filterByType(ReceiptType type, GetReceiptsQuery query);
}
