package app.presenter;

import com.torlera.core.models.views.BonusBookDetailDisplayItem;

/**
 * Presenter contract for bonus book details: loading, retry, info, links and steps.
 */
public interface BonusBookDetailView extends PresenterLifecycle {
    void load();

    void onInfoClicked();

    void onLinkClicked(final String url);

    void onRetry();

    void onStepClicked(final BonusBookDetailDisplayItem.StepItem step);
}
