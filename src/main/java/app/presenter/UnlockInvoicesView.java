/*
 * Declares showing a subscription id and an onStart lifecycle hook.
 */
package app.presenter;

public interface UnlockInvoicesView extends PresenterLifecycle {
    void showSubscriptionId(String subscriptionId);

    void onStart();
}
