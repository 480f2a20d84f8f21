package app.presenter;

import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.SubscriptionCartDisplayItem;

/**
 * Presenter contract for the subscription cart. Position actions receive the PositionItem, and
 * updateAmount also gets an id and the chosen amount.
 */
public interface SubscriptionCartView extends PresenterLifecycle {

    void showError(String message);

    void selectPosition(SubscriptionCartDisplayItem.PositionItem selectedItem);

    void updateAmount(String id, SubscriptionCartDisplayItem.PositionItem item, AmountSelection amountSelection);

    void showNotice(String message);

    void removePosition(SubscriptionCartDisplayItem.PositionItem item);

    void editPosition(SubscriptionCartDisplayItem.PositionItem item);

    void showConfirmation(String title, String message, String cancelText);
}
