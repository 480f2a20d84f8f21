/*
 * Declares what a scan-queue screen must handle: product texts, item and group lists, hiding and
 * clearing them, and refresh and back.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.MultipleProductDisplayItem;

import java.util.List;

public interface BluetoothScanQueueView{
    void showProductError(String errorMessage);
    /**
     * Both parameters are String, so swapping articleCode and className still compiles.
     */
    void showProductDetail(String articleCode, String className);
    void showProductNote(String noLateShipment);
    /**
     * showProductTitle and showProductHint match OfflineScanSheetView's signatures, so one method
     * each serves both.
     */
    void showProductTitle(String title);
    void showProductItems(List<DisplayItem> sylarixArticleDisplayItemList);
    void showProductGroups(List<MultipleProductDisplayItem> combinations);
    void hideProductDetail();
    void clearProductGroups();
    void showProductHint(String prompt);
    void onProductRefresh();
    void onProductBack();

}
