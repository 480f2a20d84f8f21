/*
 * Declares the calls a subscription cart screen makes: loading by subscription ID, item and
 * error-button clicks, amount updates, editing and removing positions, a confirmed removal by
 * subscription, position and EAN, and start and stop.
 */
package app.presenter;

import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.SubscriptionCartDisplayItem;

public interface SubscriptionCartView extends PresenterLifecycle {

    void onErrorButtonClicked(String subscriptionId);

    void onItemClicked(SubscriptionCartDisplayItem.PositionItem selectedItem);

    void updateAmount(String id, SubscriptionCartDisplayItem.PositionItem item, AmountSelection amountSelection);

    void load(String subscriptionId);

    void removePosition(SubscriptionCartDisplayItem.PositionItem item);

    void editPosition(SubscriptionCartDisplayItem.PositionItem item);

    void onRemoveConfirmed(String subscriptionId, String positionId, String ean);

    void onStart();

    void onStop();
}
