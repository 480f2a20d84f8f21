/*
 * Presenter contract for a bonus book detail: load, refresh, and taps on the customer card, a
 * details URL and steps.
 */
package app.presenter;

import com.torlera.core.models.views.BonusBookDetailDisplayItem;

public interface BonusBookDetailView extends PresenterLifecycle {
    void loadData();

    void onCustomerCardClicked();

    void onDetailsClicked(final String url);

    void refresh();

    void onStepClicked(final BonusBookDetailDisplayItem.StepItem step);
}
