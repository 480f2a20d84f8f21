package app.presenter;

import com.torlera.core.models.views.ApplicationWorldDisplayItem;

/**
 * Presenter contract for listing application worlds and opening one.
 * Implemented by ApplicationWorldsPresenter, which loads the world list and opens a tapped world.
 */
public interface ApplicationWorldView extends PresenterLifecycle {
    void loadWorlds();

    void onViewStopped();

    void onWorldClicked(final ApplicationWorldDisplayItem item);
}
