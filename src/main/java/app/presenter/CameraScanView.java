/*
 * Callbacks a camera scan screen implements: switching between scanner and keyboard input, loading
 * and empty states, clearing and showing results, and presenting a scanned code with its barcode
 * format.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

import app.shop.ScannedBarcodeFormat;

public interface CameraScanView extends PresenterLifecycle {

    void onPause();

    void showScanner();

    void showKeyboard();

    void showResults();

    void hideLoading();

    void clearResults();

    void showLoading();

    void showTitle();

    void showError();

    void showEmptyState();

    void showDisplayItem(DisplayItem displayItem);

    void showSearchResult(String contentText, ScannedBarcodeFormat barcodeFormat);

}
