package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter for viewing a DisplayItem.
 * Implemented by ContactsPresenter: onRetry rebuilds the list, and showDisplayItem handles taps.
 */
public interface ContactsView extends PresenterLifecycle {

    void showDisplayItem(DisplayItem displayItem);

    /**
     * Invoked from the view to load again after an error.
     */
    void onRetry();
}
