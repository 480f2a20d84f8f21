package app.presenter;

import com.torlera.core.models.views.ApplicationWorldDisplayItem;

/**
 * Presenter contract for listing application worlds and opening one.
 */
public interface ApplicationWorldView extends PresenterLifecycle {
    void load();

    void onApplicationWorldClicked(final ApplicationWorldDisplayItem item);
}
