/*
 * Declares filter display and application, load-more state, order detail and number display, and
 * empty and error states.
 */
package app.presenter;

import com.torlera.core.models.presenters.BusEvents;

public interface OrderHistorySearchView extends PresenterLifecycle {

    void showFilter(String title, boolean isActive);

    void setLoadingMore(boolean loading);

    void showOrderDetail(String orderNumber);

    void showEmpty();

    void showError(String errorInfo);

    void showOrderNumber(String orderNumber);

    void applyFilter(BusEvents.OrderHistoryFilterEvent filterEvent);
}
