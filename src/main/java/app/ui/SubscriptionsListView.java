/*
 * Contract for a subscriptions list with title, details, rows, notes, and empty and loading
 * states.
 */
package app.ui;

import com.torlera.core.models.views.SubscriptionsDisplayItem;

import java.util.List;

public interface SubscriptionsListView extends TitleView {
    void showSubscriptionsList(List<SubscriptionsDisplayItem> items);
    void showSubscriptionsTitle(String title);
    /**
     * Takes five strings in a fixed order, including a color and the next billing date.
     */
    void showSubscriptionsDetails(String intervalLabel, String renewDayLabel, String color, String status, String nextBillingDate);
    void showLoading();
    void hideLoading();
    void showSubscriptionsNote(String note);
    void showSubscriptionsEmpty();
    void showSubscriptionsRow(String interval, String intervalWithLabel);
    /**
     * Passes the boolean showDatePickerOnStart together with the two title strings.
     */
    void setSubscriptionsFlag(String title, String viewTitle, boolean showDatePickerOnStart);
}
