package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter contract for loading display items and handling taps.
 */
public interface DisplayItemView extends PresenterLifecycle {
    void load();

    void onItemClicked(final DisplayItem item);
}
