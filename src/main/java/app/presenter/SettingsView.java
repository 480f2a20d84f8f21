/*
 * Callbacks of a settings screen on top of PresenterLifecycle: show a setting, progress or a
 * message, and handle logout.
 */
package app.presenter;

import com.torlera.core.models.views.SettingsDisplayItem;

public interface SettingsView extends PresenterLifecycle {

    void showSetting(SettingsDisplayItem item);

    void showProgress();

    void showMessage(String message);

    void onLogout();
}
