package app.presenter;

import com.torlera.core.models.views.DashboardDisplayItem;

/**
 * Presenter contract for the dashboard: resume, notification permission, the item to open after
 * the next load, and taps on positions, items and shortcuts.
 */
public interface DashboardView extends PresenterLifecycle {
    void onPositionClicked(final String id, final DashboardDisplayItem.Position position);

    void onItemClicked(final DashboardDisplayItem item);

    void onShortcutClicked(final DashboardDisplayItem.Shortcut shortcut);

    void onResume();

    void onNotificationPermissionNeeded();

    void setPendingItemId(final String dashboardItemId);
}
