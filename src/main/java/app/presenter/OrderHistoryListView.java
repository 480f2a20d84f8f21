/*
 * Declares showing an order or its detail, the loading state and an empty-orders state.
 */
package app.presenter;

import com.torlera.core.models.views.OrderHistoryOverviewDisplayItem;

public interface OrderHistoryListView extends PresenterLifecycle {
    void showOrderItem(OrderHistoryOverviewDisplayItem displayItem);
    void showLoading();

    void hideLoading();

    void showEmptyOrders();

    void showOrderDetail(OrderHistoryOverviewDisplayItem displayItem);
}
