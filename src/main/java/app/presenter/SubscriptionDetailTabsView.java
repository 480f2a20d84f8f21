/*
 * Implemented by SubscriptionDetailTabsPresenter, whose parameter is named subscriptionNumber.
 */
package app.presenter;

public interface SubscriptionDetailTabsView extends PresenterLifecycle {
    void showProductMessage(String title);
}
