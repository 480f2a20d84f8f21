package app.presenter;

import com.torlera.core.models.presenters.FendeMexScanMode;
import com.torlera.core.models.views.FendeMexArticle;

import app.shop.BarcodeFormat2;

/**
 * View contract for the scan-and-go screen, bound to the presenter lifecycle.
 */
public interface FendeMexView2 extends PresenterLifecycle {
	void showArticle(String ean);

	void showLoading();

	void hideLoading();

	void showScanner();

	void showError(String errorMessage);

	void showMessage(String errorMessage);

	void showArticleDetail(FendeMexArticle article);

	void showQuantity(int minQuantity, int quantity, float articlePrice, String articlePriceUnit);

	void clearInput();

	/**
	 * Carries the scan mode along with the barcode format for each scanned EAN.
	 */
	void addScannedArticle(String ean, BarcodeFormat2 barcodeFormat, FendeMexScanMode scanMode);

	void showCart();

	void hideCart();
}
