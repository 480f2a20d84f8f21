/*
 * Sends products queued by offline scanning to the cart and reports the outcome on a sheet view.
 * showHistory reads every stored scan, collects their EANs, and passes them to the scan-queue
 * adder with the source tag "scan-offline". The result goes to onAddToCartResult or
 * onAddToCartError on MainThreadScheduler. Other entry points show a confirmation dialog, a
 * delete-success message or a screen-view event. All subscriptions share one CompositeDisposable,
 * which onPause2 clears and onDestroy disposes.
 */
package app.presenter;

import com.torlera.core.models.database.ScannedProduct;
import com.torlera.core.models.usecases.AddScanQueueToCartResult;

import app.contracts.ScannedProductStore;
import app.remote.Analytics;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.OfflineScanSheetView;
import app.cart.units.ScanQueueCartAdder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class OfflineScanPresenter implements OfflineScanView {

	private final OfflineScanSheetView view;
	private final ScannedProductStore offlineScanStore;
	private final ScanQueueCartAdder addToCartUseCase;
	private final CompositeDisposable disposables;
	private final Analytics tracker;

	@Inject
	public OfflineScanPresenter(OfflineScanSheetView view, Analytics tracker, ScannedProductStore offlineScanStore, ScanQueueCartAdder addToCartUseCase) {
		this.view = view;
		this.tracker = tracker;
		this.offlineScanStore = offlineScanStore;
		this.addToCartUseCase = addToCartUseCase;
		this.disposables = new CompositeDisposable();
	}

	private void onAddToCartResult(List<String> productList, AddScanQueueToCartResult result) throws Throwable {
		offlineScanStore.isEmpty();
		// Success needs both conditions: every article was found and there were no errors.
		// Otherwise the per-item display list is shown and the sheet stays open.
		if (result.isAllArticlesFound() && !result.isHasErrors()) {
			String message = Strings.getString("productsearch_added_to_cart");
			// The count is the number of EANs sent, not the number of items returned. For example,
			// three stored scans format the message with 3.
			view.showProductHint(MessageFormat.format(message, productList.size()));
			view.dismiss();
		} else {
			view.showMultipleProductList(result.getScanDisplayItems());
		}
	}

	private void onAddToCartError(Throwable throwable) throws Throwable {
		throwable.printStackTrace();
		String messageTitle = Strings.getString("unknown_error_title");
		String messageBody = Strings.getString("mywuerth_error");
		view.showProductPrice(messageTitle, messageBody);
	}

	@Override
	public void onPause2() {
		disposables.clear();
	}

	@Override
	public void showHistory() {
		ScannedProduct[] scannedProducts = offlineScanStore.getAll();
		// With no stored scans, no request is made and the sheet is dismissed.
		if (scannedProducts.length == 0) {
			view.dismiss();
		} else {
			final List<String> eans = extractEans(scannedProducts);
			view.showProductTitle(Strings.getString("loading_dialog_add_to_cart_multiple"));
			// doFinally calls view::onProductAdd after success, after error or on disposal, so
			// this view call happens on every path.
			disposables.add(addToCartUseCase.addScanQueueToCart(eans, "scan-offline").subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).doFinally(view::onProductAdd).subscribe(addScanQueueToCartResult -> onAddToCartResult(eans, addScanQueueToCartResult), throwable -> onAddToCartError(throwable)));
		}
	}

	@Override
	public void onDestroy() {
		disposables.dispose();
	}

	@Override
	public void showEmptyState() {
		String title = Strings.getString("multiscan_offline_dialog_title");
		String message = Strings.getString("multiscan_offline_dialog_message");
		String positive = Strings.getString("multiscan_offline_dialog_positive");
		String negative = Strings.getString("STR_Delete");
		view.showProductDetails(title, message, positive, negative);
	}

	@Override
	public void showLoading() {
		offlineScanStore.isEmpty();
		view.showProductHint(Strings.getString("offline_scan_delete_success_message"));
		view.dismiss();
	}

	@Override
	public void trackScreen() {
		tracker.trackScreenView("OfflineScan");
	}

	List<String> extractEans(ScannedProduct[] scannedProducts) {
		List<String> result = new ArrayList<>();
		// Produces one entry per scan in array order; duplicate EANs are kept, not merged.
		for (ScannedProduct product : scannedProducts) {
			result.add(product.getEan());
		}
		return result;
	}
}
