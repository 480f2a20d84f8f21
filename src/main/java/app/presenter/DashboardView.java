package app.presenter;

import com.torlera.core.models.views.DashboardDisplayItem;

/**
 * Presenter contract for the dashboard: refresh, load, and taps on positions, items, shortcuts and
 * links.
 */
public interface DashboardView extends PresenterLifecycle {
    void onPositionClicked(final String id, final DashboardDisplayItem.Position position);

    void onItemClicked(final DashboardDisplayItem item);

    void onShortcutClicked(final DashboardDisplayItem.Shortcut shortcut);

    void onRefresh();

    void load();

    void onLinkClicked(final String url);
}
