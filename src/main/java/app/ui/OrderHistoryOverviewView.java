/*
 * Declares order history overview screen calls for the list, detail, totals, errors and hints,
 * plus open and close hooks; it inherits SimpleFormView and TitleView.
 */
package app.ui;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.OrderHistoryOverviewDisplayItem;

import java.util.List;

public interface OrderHistoryOverviewView extends SimpleFormView, TitleView {
    void showOrderHistoryOverviewItems(List<OrderHistoryOverviewDisplayItem> orderHistoryOverviewDisplayItemList);
    void clearOrderHistoryOverview();
    void hideOrderHistoryOverview();
    void showOrderHistoryOverviewDetail(String value, String number, String date);
    void showOrderHistoryOverviewTotal(String vat, String totalPrice);
    void showOrderHistoryOverviewError(ErrorText errorMessage);
    void showOrderHistoryOverviewHint(String loginHint, String message);

    void onOrderHistoryOverviewOpen();
    void onOrderHistoryOverviewClose();
    /**
     * Receives a filter event typed by BusEvents, so filter changes arrive as one event object
     * rather than as separate values.
     */
    void onOrderHistoryFilterEvent(BusEvents.OrderHistoryFilterEvent orderHistoryFilterEvent);
}
