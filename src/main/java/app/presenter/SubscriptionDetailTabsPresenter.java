/*
 * Shows a localized subscription detail title and the action list on an ActionListView, and
 * reports the SubscriptionDetail screen to Analytics. The subscription number passed in does not
 * change what is shown, and onPause2 and onDestroy have empty bodies.
 */
package app.presenter;

import app.remote.Analytics;

import app.shop.Strings;

import app.ui.ActionListView;
import javax.inject.Inject;

public class SubscriptionDetailTabsPresenter implements SubscriptionDetailTabsView {
    private final Analytics tracker;
    private final ActionListView view;

    @Inject
    public SubscriptionDetailTabsPresenter(Analytics tracker, ActionListView view) {
        this.tracker = tracker;
        this.view = view;
    }

    @Override
    public void showProductMessage(String subscriptionNumber) {
        view.showTitle(Strings.getString("subscription_detail_title"));
        view.showActionList();
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("SubscriptionDetail");
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onDestroy() {
    }
}
