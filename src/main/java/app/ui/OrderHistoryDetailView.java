/*
 * Declares order history detail screen calls for a title, one detail item, tracking entries,
 * messages, and open and close hooks.
 */
package app.ui;

import com.torlera.core.models.views.OrderHistoryDetailDisplayItem;

import java.util.List;

public interface OrderHistoryDetailView {
    void showOrderHistoryTitle(String title);
    void showOrderHistoryDetail(OrderHistoryDetailDisplayItem orderHistoryDetailDisplayItem);
    void showOrderHistoryError(String message);
    void showOrderHistoryWarning(String warning);

    /**
     * Tracking entries use the nested TrackingDisplayItem type.
     */
    void showTrackingItems(List<OrderHistoryDetailDisplayItem.TrackingDisplayItem> trackingList);
    void showOrderHistoryNote(String order);
    void showOrderHistoryHint(String hint);
    void onOrderHistoryClose();
    void onOrderHistoryOpen();
}
