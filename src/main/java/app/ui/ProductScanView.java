/*
 * Declares product scan screen calls for product info, errors, packaging options, status, scan
 * metadata and multiple product matches.
 */
package app.ui;

import com.torlera.core.models.presenters.PositionMetaData;
import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.views.MultipleProductDisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

import java.util.List;

public interface ProductScanView {

    void showProductInfo(String code, String name);

    void showScanError(String message);

    /**
     * Carries a PositionMetaData alongside the size list.
     */
    void showPackagingOptions(String combinationTitle, String packagingTitle, List<PackagingSizeDisplayItem> packagingList, PositionMetaData position);

    void clearScanResult();

    void showStatus(String message);

    /**
     * Same signature as ScanView.showScanMetadata, so one class can implement both.
     */
    void showScanMetadata(ScanMetaData scanMetaData, int remainingCount);

    void showMultipleProducts(List<MultipleProductDisplayItem> products);
}
