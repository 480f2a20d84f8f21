/*
 * Declares order history filter screen calls to show, apply and reset the filter and to set date,
 * amount and status filters.
 */
package app.ui;

import com.torlera.core.models.views.OrderHistoryFilterDisplayItem;

public interface OrderHistoryFilterView {
    void showOrderHistoryFilterError(String message);
    void showOrderHistoryFilter(OrderHistoryFilterDisplayItem orderHistoryFilterDisplayItem);
    /**
     * Amount and date arrive as longs here but as Strings in showOrderHistoryFilterDetail.
     */
    void applyOrderHistoryFilter(String code, long minAmount, long startDate, boolean isOpen, String title, String dateLabel, String totalLabel);
    void setOrderHistoryDateRange(long startTime, long endTime);
    /**
     * Same long-pair shape as the date range, so calling the wrong one still compiles.
     */
    void setOrderHistoryAmountRange(long startTime, long endTime);
    void resetOrderHistoryFilter();
    void setOrderHistoryFilter(String status, boolean completed);
    void showOrderHistoryFilterDetail(String code, String minAmount, String maxAmount, String startDate);
    void onOrderHistoryFilterApply();
    void showOrderHistoryFilterHint(String sortOption);
}
