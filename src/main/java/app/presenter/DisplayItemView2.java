package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter for viewing a DisplayItem.
 */
public interface DisplayItemView2 extends PresenterLifecycle {

    void showDisplayItem(DisplayItem displayItem);

    /**
     * Invoked from the view to load again after an error.
     */
    void onRetry();
}
