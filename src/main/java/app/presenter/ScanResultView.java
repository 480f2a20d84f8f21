/*
 * Presenter contract for the scan result screen: opening the camera and showing one result.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

public interface ScanResultView extends PresenterLifecycle {
    void showCamera();

    void showScanResult(DisplayItem searchResult);
}
