package app.presenter;

import com.torlera.core.models.views.ApplicationWorldDisplayItem;

/**
 * Implemented by ApplicationWorldsPresenter, which loads the world list and opens a tapped world.
 */
public interface ApplicationWorldView extends PresenterLifecycle {
    void loadWorlds();

    void onWorldClicked(ApplicationWorldDisplayItem model);
}
