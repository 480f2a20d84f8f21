/*
 * Drives the FendeMex article scan screen. Each scanned code first passes a format check for its
 * scan mode. Product codes are looked up through FendeMexService, mapped to a FendeMexArticle and
 * shown. Serial numbers are truncated, shown as the title, and switch the scanner back to PRODUCT
 * mode. Adding an article runs through FendeMexSerialMerger, after which the view gets a
 * confirmation and the new cart count. Background work reports back on MainThreadScheduler and is
 * held in one CompositeDisposable, which onPause2 clears and onDestroy disposes.
 */
package app.presenter;

import com.torlera.core.models.presenters.FendeMexScanMode;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.FendeMexArticle;

import app.mapping.FendeMexArticleDataMapper;

import app.shop.AmountPickerUtils;
import app.shop.ScannedBarcodeFormat;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.PriceDisplay;

import app.cart.units.FendeMexSerialMerger;

import app.contracts.PermissionManager;
import app.contracts.FendeMexCartStore;

import app.remote.FendeMexService;
import app.remote.ShoppingCartService;

import app.ui.FendeMexView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

public class FendeMexArticleScanPresenter implements FendeMexArticleScanView {

    private final FendeMexView view;
    private final ShoppingCartService tracker;
    private final FendeMexService repository;
    private final FendeMexCartStore cart;
    private final PermissionManager permissions;
    /**
     * Holds the product lookup and cart add subscriptions. clear cancels them and leaves the
     * container usable, while dispose also makes any later add be disposed at once.
     */
    private final CompositeDisposable disposables;
    /**
     * Passed to map() in lookUpProduct to turn the service's article data into a FendeMexArticle.
     */
    private final FendeMexArticleDataMapper scheduler;
    private final FendeMexSerialMerger cartService;

    @Inject
    public FendeMexArticleScanPresenter(FendeMexView view,
                               ShoppingCartService tracker,
                               FendeMexService repository,
                               FendeMexCartStore cart,
                               PermissionManager permissions,
                               FendeMexArticleDataMapper scheduler,
                               FendeMexSerialMerger cartService) {
        this.view = view;
        this.tracker = tracker;
        this.repository = repository;
        this.cart = cart;
        this.permissions = permissions;
        this.scheduler = scheduler;
        this.cartService = cartService;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Clears any earlier article entries before showing the looked-up article, so only one article
     * is listed.
     */
    private void openProductDetail(final FendeMexArticle item) throws Throwable {
        view.clearFendeMexArticles();
        view.showFendeMexArticle(item, Localizer.getString("productdetail_addToCart"));
    }

    private void showProductNotFound(final Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        ErrorText error = new ErrorText("web_warning", Localizer.getString("unknown_error_title"), Localizer.getString("scan_preview_product_not_found"));
        view.showFendeMexErrorText(error);
        view.clearFendeMexArticles();
    }

    /**
     * Success path of the cart add. It tracks the scan, leaves the picker and loading state,
     * confirms with a warning text, and refreshes the count from cart.getItems().size(), which is
     * read after the add has finished.
     */
    private void onArticleAddedToCart(final FendeMexArticle item, final Boolean b) throws Throwable {
        tracker.showScanArticle(item, "scan");
        view.onFendeMexExit();
        view.hideFendeMexPicker();
        view.hideFendeMexLoading();
        view.showFendeMexWarning(Localizer.getString("article_cart_added"));
        view.setFendeMexCount(cart.getItems().size());
    }

    private void onAddToCartFailed(final Throwable throwable) {
        throwable.printStackTrace();
        view.onFendeMexExit();
        view.showFendeMexWarning(Localizer.getString("unknown_error_title"));
    }

    /**
     * Called by the picker for each selection. The amount is formatted with its packaging unit.
     * For example, amount 3 at price 2.5 passes PriceDisplay.multiply(2.5, 3) and the currency to
     * formatPriceIfVisible.
     */
    private void showAmount(final int packagingUnit, final float price, final String currency, final AmountSelection selection) {
        final String amountWithPackaging = AmountPickerUtils.formatAmountWithPackaging(selection.getAmount(), packagingUnit, null);
        final String priceIfVisible = PriceDisplay.formatPriceIfVisible(PriceDisplay.multiply(price, selection.getAmount()), currency);
        this.view.showFendeMexQuantity(selection.getAmount(), amountWithPackaging, priceIfVisible);
    }

    /**
     * A granted camera permission calls onFendeMexCancel. A refusal shows the permission
     * explanation title and the no-permission message instead.
     */
    private void onCameraPermissionResult(final boolean b) {
        if (b) {
            this.view.onFendeMexCancel();
        }
        else {
            this.view.showFendeMexDetail(Localizer.getString("productsearch_camera_perm_expl_title"), Localizer.getString("productsearch_camera_no_permission_message"));
        }
    }

    private void requestCameraPermission() {
        this.permissions.requestPermission(
                Localizer.getString("productsearch_camera_expl_message"),
                PermissionManager.Permission.CAMERA,
                b -> onCameraPermissionResult(b)
        );
    }

    @Override
    public void showArticle(final String s) {
        this.tracker.showBadge(s);
        this.lookUpProduct(s);
    }

    /**
     * Uses clear rather than dispose, so lookups and cart adds can be started again after the
     * screen resumes.
     */
    @Override
    public void onPause2() {
        this.disposables.clear();
    }

    /**
     * Signals the start on the view, fetches on the background scheduler, maps the result, and
     * delivers the article or the error on the main thread. addScannedArticle also reaches this
     * for PRODUCT scans.
     */
    void lookUpProduct(final String s) {
        this.view.onFendeMexStart();
        this.disposables.add(this.repository.getArticleData(s).map(this.scheduler).observeOn(MainThreadScheduler.getInstance()).subscribeOn(SchedulerProvider.background()).subscribe( (final FendeMexArticle item) -> this.openProductDetail(item), (final Throwable t) -> this.showProductNotFound(t)));
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
    }

    /**
     * Trims first, then keeps at most 18 characters. A 20-character serial with surrounding spaces
     * becomes its first 18 characters, and shorter input is only trimmed. s must not be null.
     */
    String truncateSerial(final String s) {
        final String trim = s.trim();
        if (trim.length() > 18) {
            return trim.substring(0, 18);
        }
        return trim;
    }

    boolean isSerialNumberScan(final FendeMexScanMode fendeMexScanMode, final ScannedBarcodeFormat barcodeFormat2) {
        return fendeMexScanMode == FendeMexScanMode.SERIAL_NUMBER && barcodeFormat2 == ScannedBarcodeFormat.EAN_13;
    }

    @Override
    public void showLoading() {
        view.onFendeMexRefresh();
    }

    @Override
    public void hideLoading() {
        view.hideFendeMexArticles();
    }

    @Override
    public void showScanner() {
        view.setFendeMexMode(FendeMexScanMode.PRODUCT);
    }

    /**
     * Fills the manual entry texts, then checks the camera permission. If it is already granted,
     * onFendeMexCancel is called right away; otherwise the permission request runs and its
     * callback decides.
     */
    @Override
    public void showError(final String s) {
        this.view.showFendeMexPrice(Localizer.getString("scan_and_go_manual_ean"), "sylarix_scanner");
        this.view.showFendeMexArticleHint(Localizer.getString("scan_and_go_manual_product"), Localizer.getString("scan_and_go_manual_product_note"));
        this.view.showFendeMexStatus(Localizer.getString("scan_and_go_please_scan_serial_number"), Localizer.getString("scan_and_go_back_to_product_scanner"));

        if (permissions.hasPermission(PermissionManager.Permission.CAMERA)) {
            view.onFendeMexCancel();
        }
        else {
            requestCameraPermission();
        }
    }

    @Override
    public void showMessage(final String s) {
        this.view.setFendeMexCount(this.cart.getItems().size());
        this.tracker.applyCoupons("FendeMexScan", s);
    }

    /**
     * Shows a loading note, then adds the article on the background scheduler. The outcome arrives
     * on the main thread in onArticleAddedToCart or onAddToCartFailed.
     */
    @Override
    public void showArticleDetail(final FendeMexArticle item) {
        this.view.showFendeMexNote(Localizer.getString("loading_dialog_add_to_cart"));
        // Errors from the cart add hide the loading note and show a warning.
        this.disposables.add(this.cartService.addArticle(item).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadScheduler.getInstance()).subscribe( (final Boolean b) -> this.onArticleAddedToCart(item, b), (final Throwable t) -> this.onAddToCartFailed(t)));
    }

    /**
     * PRODUCT mode accepts EAN-13 only, and every other mode accepts CODE_128 and DATA_MATRIX.
     */
    List<ScannedBarcodeFormat> getSupportedBarcodeTypes(final FendeMexScanMode fendeMexScanMode) {
        if (fendeMexScanMode == FendeMexScanMode.PRODUCT) {
            return Collections.singletonList(ScannedBarcodeFormat.EAN_13);
        }
        return Arrays.asList(ScannedBarcodeFormat.CODE_128, ScannedBarcodeFormat.DATA_MATRIX);
    }

    /**
     * The picker starts from the first argument. Each selection is rendered through showAmount
     * with the packaging unit, price and currency given here.
     */
    @Override
    public void showQuantity(final int amount, final int packagingUnit, final float price, final String currency) {
        final AmountPickerDisplayItem amountPicker = AmountPickerUtils.createAmountPicker(amount);
        this.view.showFendeMexPicker(amountPicker, (selection) -> showAmount(packagingUnit, price, currency, selection));
    }

    boolean isUnsupportedMode(final FendeMexScanMode fendeMexScanMode, final ScannedBarcodeFormat barcodeFormat2) {
        return !this.getSupportedBarcodeTypes(fendeMexScanMode).contains(barcodeFormat2);
    }

    /**
     * Together with showScanner, these set the scan mode directly: showScanner selects PRODUCT and
     * clearInput selects SERIAL_NUMBER.
     */
    @Override
    public void clearInput() {
        view.setFendeMexMode(FendeMexScanMode.SERIAL_NUMBER);
    }

    @Override
    public void addScannedArticle(final String s, final ScannedBarcodeFormat barcodeFormat2, final FendeMexScanMode fendeMexScanMode) {
        // Example: SERIAL_NUMBER mode with an EAN-13 code is unsupported and counts as a serial
        // scan, so the view is cleared. PRODUCT mode with CODE_128 is unsupported but is not a
        // serial scan, so the method returns silently.
        if (this.isUnsupportedMode(fendeMexScanMode, barcodeFormat2)) {
            // a product code scanned while a serial number is expected
            if (this.isSerialNumberScan(fendeMexScanMode, barcodeFormat2)) {
                this.view.clearFendeMex();
            }
            return;
        }
        this.tracker.showSpinner(s, fendeMexScanMode.name());
        this.view.onFendeMexEnd();
        if (fendeMexScanMode == FendeMexScanMode.PRODUCT) {
            this.lookUpProduct(s);
        }
        else {
            // The serial is shown as the title and the mode switches to PRODUCT, so the next scan
            // must be an EAN-13 code to pass the format check.
            final String truncateSerial = this.truncateSerial(s);
            this.view.setFendeMexMode(FendeMexScanMode.PRODUCT);
            this.view.showFendeMexTitle(truncateSerial);
        }
    }

    @Override
    public void showCart() {
        view.showFendeMexHint(Localizer.getString("scan_and_go_barcode_input_hint"), Localizer.getString("scan_and_go_check_barcode"));
    }

    @Override
    public void hideCart() {
        view.showFendeMexLoading();
    }
}
