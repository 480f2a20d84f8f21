/*
 * Contract that FendeMexArticleScanPresenter implements for the FendeMex scan screen: article
 * lookup by code, scanner and loading state, quantity selection, adding an article to the cart,
 * and routing a scanned code with its barcode format and scan mode.
 */
package app.presenter;

import com.torlera.core.models.presenters.FendeMexScanMode;
import com.torlera.core.models.views.FendeMexArticle;

import app.shop.ScannedBarcodeFormat;

public interface FendeMexArticleScanView extends PresenterLifecycle {
	void showArticle(String ean);

	void showLoading();

	void hideLoading();

	void showScanner();

	void showError(String errorMessage);

	void showMessage(String errorMessage);

	void showArticleDetail(FendeMexArticle article);

	void showQuantity(int minQuantity, int quantity, float articlePrice, String articlePriceUnit);

	void clearInput();

	void addScannedArticle(String ean, ScannedBarcodeFormat barcodeFormat, FendeMexScanMode scanMode);

	void showCart();

	void hideCart();
}
