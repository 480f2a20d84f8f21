package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter contract for the tools grid: loads the items and opens the tool of a clicked item.
 */
public interface FinderOverviewScreenView {
    void showCamera();

    void trackScreen();

    void onDestroy();

    void showScanResult(DisplayItem item);
}
