/*
 * Declares the scan screen: dialogs, titles, results, errors, loading, product lists, metadata,
 * sections and on-prefixed lifecycle hooks. User answers return through two nested callbacks:
 * ScanCallback for a confirm-only path and ScanDialogListener for yes or no.
 */
package app.ui;

import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.MultipleProductDisplayItem;

import java.util.List;

public interface ScanView {
    /**
     * Answers to the yes/no dialog go back through ScanDialogListener.
     */
    void showScanDialog(String buttonText, String cancel, String displayName, String serialNumber, ScanDialogListener dialogCallback);
    /**
     * ScanCallback has only onScanConfirmed, so declining is never reported back through it.
     */
    void confirmScan(String continueScanning, String found, ScanCallback callback);

    void showScanTitle(String title, String text);
    void showScanMessage(String title);
    /**
     * Three Strings in a row, so only order tells them apart.
     */
    void showScanResult(String name, String taxNumber, String buttonText);
    void showScanError(String title);
    void showScanNote(String entityName1);
    void showScanWarning(String errorMessage);
    void showScanEmpty();
    void hideScan();
    void clearScan();
    void hideScanLoading();
    void hideScanResult();
    void showScanLoading();
    void onScanDismiss();
    void showScanHint(String pin);
    void showScanProducts(List<MultipleProductDisplayItem> multipleProductDisplayItemList);
    /**
     * Same signature as ProductScanView.showScanMetadata.
     */
    void showScanMetadata(ScanMetaData scanMetaData, int remainingCount);
    void clearScanSelection();
    void resetScan();
    void showScanDetail(String title, String item);

    /**
     * The table type and table id Strings wrap the item list.
     */
    void showScanSection(String tableType, List<DisplayItem> sylarixArticleDisplayItemList, String tableId);

    void onScanStop();
    void onScanPause();
    void onScanResume();
    void onScanStart();
    void onScanCancel();
    void onScanConfirm();
    void onScanRefresh();
    void onScanBack();

    interface ScanCallback {
        void onScanConfirmed();
    }

    interface ScanDialogListener {
        void onPositive();
        /**
         * The negative answer is a separate call, so the receiver must handle both.
         */
        void onNegative();
    }
}
