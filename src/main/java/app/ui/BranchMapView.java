/*
 * Declares map calls for centering, showing and clearing branch markers, plus a confirm dialog
 * whose outcome returns through the nested ConfirmCallback.
 */
package app.ui;

import com.torlera.core.models.views.BranchMapDisplayItem;

import java.util.List;

public interface BranchMapView {
    void centerMapOn(double latitude, double longitude, boolean animate);
    void showBranches(List<BranchMapDisplayItem> branchMapDisplayItems);
    void showErrorMessage(String title, String text);
    void hideLoading();
    void refreshMap();
    void clearMarkers();
    void showConfirmDialog(String title, String confirmMessage, String confirmButtonText, String cancelButtonText, ConfirmCallback searchInAreaCallback);

    /**
     * Reports either choice, since onConfirm and onCancel are separate methods.
     */
    interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
