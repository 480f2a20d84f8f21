/*
 * Screen callbacks for a subscriptions list: a title, hiding the list, progress, and per-item
 * detail or action.
 */
package app.presenter;

import com.torlera.core.models.views.SubscriptionsDisplayItem;

public interface SubscriptionsListView extends PresenterLifecycle {
    void showTitle(String title);
    void hideList();
    void showProgress();
    void showSubscriptionDetail(SubscriptionsDisplayItem item);
    void showSubscriptionAction(SubscriptionsDisplayItem item);
}
