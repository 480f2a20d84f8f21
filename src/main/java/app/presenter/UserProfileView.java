/*
 * Declares profile screen calls: showing items, a profile and the editor, saved or cancelled
 * results, typed messages and titles, a retry option, and the loading state.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.ProfileDisplayItem;

public interface UserProfileView extends PresenterLifecycle {
    void showItem(DisplayItem item);

    void showEditor();

    void showProfile(ProfileDisplayItem profile);

    void showSaved();

    void showCancelled();

    void showMessage(String text, int type);

    void showRetry();

    void showTitle(int type);

    void showLoading();

    void hideLoading();
}
