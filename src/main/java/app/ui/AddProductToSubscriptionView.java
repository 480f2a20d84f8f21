/*
 * Screen contract for adding a product to a subscription, through which callers show loading, an
 * empty state, the subscription's title, note, texts, amounts, price and list. It extends
 * TitleView, so any implementation also provides those methods. showSubscriptionDialog passes in a
 * SubscriptionsCallback that the implementation can call back into.
 */
package app.ui;

import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.views.AddProductToSubscriptionDisplayItem;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.SubscriptionsDisplayItem;

import java.util.List;

public interface AddProductToSubscriptionView extends TitleView {
    void showLoading();
    void hideLoading();
    void showEmptySubscriptions();
    void showSubscriptionTitle(String title);
    void showSubscriptionNote(String note);
    void showAmountPicker(AmountPickerDisplayItem amountData);
    void showSubscriptionDialog(String title, String message, SubscriptionsCallback callback);
    void showSubscriptionItem(SubscriptionsDisplayItem subscriptionsDisplayItem);
    void refreshSubscriptions();
    /**
     * Takes the renewal as a day of month and an interval, the next date already as text, and the
     * tab to open first.
     */
    void showRenewal(int dayOfMonth, int interval, String nextDate, String initialTab);
    void showSubscriptionText(AddProductToSubscriptionDisplayItem.TextContent textContent);
    void showSubscriptionList(String selectedTab, String selectedStatus, String searchString, List<GetSubscriptionsOverviewResponse.Subscription> subscriptionList);
    void showSubscriptionPrice(String nextDate, String textValue);
    void showSubscriptionAmounts(AddProductToSubscriptionDisplayItem.AmountData amountData, AddProductToSubscriptionDisplayItem.SubscriptionData subscriptionData);

    interface SubscriptionsCallback {
        void onSubscriptionConfirmed();
    }
}
