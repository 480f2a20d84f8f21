package app.shop;

import com.torlera.core.models.presenters.BusEvents;

/**
 * Keeps the order history filter and computes its date range.
 */
public interface OrderHistoryFilterHandler {

    BusEvents.OrderHistoryFilterEvent getFilter();

    void setFilter(BusEvents.OrderHistoryFilterEvent filter);

    BusEvents.OrderHistoryFilterEvent applyFilter(BusEvents.OrderHistoryFilterEvent filter);
}
