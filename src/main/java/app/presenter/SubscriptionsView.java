/*
 * Screen callbacks for subscriptions: the overview list or a single subscription, amount selection
 * and packaging units with their quantity unit, a quantity range with minimum, type and unit of
 * measure, plus empty and error states.
 */
package app.presenter;

import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.services.helpers.QuantityUnit;
import com.torlera.core.models.views.AmountSelection;

import java.util.List;

public interface SubscriptionsView extends PresenterLifecycle {
    void showSubscriptions(List<GetSubscriptionsOverviewResponse.Subscription> subscriptions);
    void showSubscription(GetSubscriptionsOverviewResponse.Subscription subscription);
    void showSelection(AmountSelection amounts, QuantityUnit quantityUnit);
    void showPackaging(String identifier, int amount, List<PackagingUnit> items, QuantityUnit quantityUnit);
    void showQuantityRange(int range, int minQuantity, String type, String uom);
    void showEmpty();
    void showError(String message);
}
