/*
 * Turns scanned barcodes into actions. showSearchResult sorts each value by prefix and format. Web
 * URLs go to a campaign check or the deep-link router, CODE_39 to cost-unit or position-text
 * handling, and 18-character CODE_128 or QR values to an article path; everything else goes to
 * handleBarcode. When "preferences_multiscan_active" is "1", values are added to scanQueue with a
 * one-letter prefix. hideLoading then uploads the queue, or hands it to the product store when
 * offline. scanMetaData carries the current scan between showSearchResult, showDisplayItem and
 * handleBarcode. cameraSubscriptions holds the camera timeout poll, and queueSubscriptions holds
 * uploads and delayed scanner restarts.
 */
package app.presenter;

import com.torlera.core.models.database.ScannedProduct;
import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.usecases.AddScanQueueToCartResult;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.MultipleProductDisplayItem;

import app.cart.units.ScanQueueCartAdder;
import app.contracts.EasyScanTracker;
import app.contracts.NetworkChecker;
import app.contracts.PermissionManager;
import app.contracts.ScannedProductStore;
import app.contracts.SecureStorage;
import app.ui.ScanView.ScanDialogListener;
import app.remote.ConfigProvider;
import app.remote.PollingApi;
import app.remote.ShoppingCartService;
import app.remote.UserAccountService;
import app.shop.ScannedBarcodeFormat;
import app.shop.DeeplinkRouter;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.ScanView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ScanPresenter implements CameraScanView {
    private final ScanView view;
    private final ConfigProvider settings;
    private final SecureStorage preferences;
    private final PermissionManager permissionChecker;
    private final NetworkChecker networkChecker;
    private final EasyScanTracker easyScanTracker;
    private final UserAccountService loginSession;
    private final ShoppingCartService tracker;
    private final ScannedProductStore cartService;
    private final PollingApi cameraScanner;
    private final DeeplinkRouter urlRouter;
    private final ScanQueueCartAdder scanUploader;
    private final ScanMetaData scanMetaData;
    /**
     * Entries are prefixed by kind: "C" for 18-character articles, "A" for EAN_13, "B" for CODE_39
     * and "K" for CODE_128. The list is emptied after a successful upload, after offline storing,
     * or when the delete flag is set.
     */
    private final List<String> scanQueue;
    /**
     * Holds the queue upload and the delayed restarts from resumeScanning; onPause2 and
     * showKeyboard clear it, which cancels a pending restart.
     */
    private final CompositeDisposable queueSubscriptions;
    /**
     * Holds only the camera timeout poll; it is cleared as soon as a barcode arrives or when
     * scan-button mode is on.
     */
    private final CompositeDisposable cameraSubscriptions;
    /**
     * Wait before resumeScanning refreshes the scanner: 500 ms by default, package-private and
     * mutable.
     */
    int cameraDelayMillis = 500;
    /**
     * Passed to pollWithTimeout as seconds when the screen starts.
     */
    int cameraTimeoutSeconds = 10;

    @Override
    public void trackScreen() {
        tracker.applyCoupons("Scan", "camera");
        view.onScanRefresh();
        // A "1" in the delete flag empties the queue once and resets the flag to "0", so the next
        // start keeps the queue.
        if ("1".equals(preferences.get("preferences_scan_settings_delete_scan_queue", "0"))) {
            scanQueue.clear();
            preferences.put("preferences_scan_settings_delete_scan_queue", "0");
        }
        // The queue count is shown only in multiscan mode with at least one queued entry;
        // otherwise that area is hidden.
        if ("1".equals(preferences.get("preferences_multiscan_active", "0")) && scanQueue.size() > 0) {
            view.onScanBack();
            view.showScanError(queueSizeText());
        } else {
            view.hideScan();
        }
        // With camera permission, the timeout poll starts, and any emission shows the scan problem
        // info with its button; errors are only printed.
        if (permissionChecker.hasPermission(PermissionManager.Permission.CAMERA)) {
            view.hideScanResult();
            cameraSubscriptions.add(
                    cameraScanner.pollWithTimeout(cameraTimeoutSeconds, TimeUnit.SECONDS, Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(this::showScanProblem, Throwable::printStackTrace)
            );
            // In scan-button mode the poll is cancelled right after it starts, so the problem info
            // is not shown automatically.
            if (preferences.get("preferences_scan_button", "0").equals("1")) {
                view.onScanStart();
                view.onScanPause();
                cameraSubscriptions.clear();
            } else {
                view.showScanLoading();
                view.onScanConfirm();
            }
        } else {
            // Without permission the request is made, and its answer arrives in
            // onCameraPermission.
            permissionChecker.requestPermission(Strings.getString("productsearch_camera_expl_message"), PermissionManager.Permission.CAMERA, this::onCameraPermission);
        }
    }

    private void showScanProblem(Object value) throws Throwable {
        view.showScanTitle(Strings.getString("scan_problem_info"), Strings.getString("scan_problem_info_button"));
    }

    private void onCameraPermission(boolean granted) {
        if (granted) {
            view.hideScanResult();
            view.onScanRefresh();
        } else {
            // On refusal, a message without a title is shown, and its callback clears the scan
            // selection.
            view.confirmScan(null, Strings.getString("productsearch_camera_no_permission_message"), view::clearScanSelection);
        }
    }

    @Override
    public void showSearchResult(String value, ScannedBarcodeFormat format) {
        // Value and format are saved first so that showDisplayItem can later replay handleBarcode
        // with them. Clearing cameraSubscriptions stops the timeout poll because a code was read.
        scanMetaData.setValue(value);
        scanMetaData.setBarcodeType(format);
        cameraSubscriptions.clear();
        String scanMode = "1".equals(preferences.get("preferences_multiscan_active", "0")) ? "multiscan" : "regular";
        boolean scanButton = "1".equals(preferences.get("preferences_scan_button", "0"));
        tracker.showCustomerDialog(format.name(), value, scanMode, scanButton);
        view.showScanEmpty();
        view.onScanResume();
        view.onScanCancel();
        // If the configured webshop URL is malformed, the trace is printed and the host keeps its
        // initial value.
        String webshopHost = "";
        try {
            URL url = new URL(settings.getCurrentCompanyConfig().getWebshopUrl());
            webshopHost = url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (value.startsWith("http://") || value.startsWith("https://")) {
            if (value.contains("paypal")) {
                view.showScanWarning(value);
            } else if (value.contains("mod") && value.contains(webshopHost)) {
                try {
                    String maxDrive = "";
                    String campaigName = "";
                    URL url = new URL(value);
                    Map<String, String> query_pairs = parseQuery(url.getQuery());
                    Set<Map.Entry<String, String>> keys = query_pairs.entrySet();
                    for (Map.Entry<String, String> key : keys) {
                        if (key.getKey().equals("mod")) {
                            maxDrive = query_pairs.get(key.getKey());
                        } else if (key.getKey().equals("CampaignName")) {
                            campaigName = query_pairs.get(key.getKey());
                        }
                    }
                    view.showScanResult("", maxDrive, campaigName);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showScanDetail(Strings.getString("scan_wrong_url_title"), Strings.getString("scan_wrong_url_message"));
                    view.onScanRefresh();
                }
            } else {
                urlRouter.handleDeeplink(value, true);
            }
        } else if (value.startsWith("shopapp://") && format == ScannedBarcodeFormat.QR) {
            urlRouter.handleDeeplink(value, false);
        } else {
            // For CODE_39 without "TEXT-", a login is needed. Each active cost unit type
            // overwrites the stored type, so with exactly one active type that type is kept. Zero
            // active types just restarts scanning, one goes straight to handleBarcode, and more
            // open a choice list.
            if (format == ScannedBarcodeFormat.CODE_39) {
                if (!value.startsWith("TEXT-")) {
                    LoginResponse loginResponse = loginSession.getLoginResponse();
                    if (loginResponse != null) {
                        List<LoginResponse.CostUnitType> costUnitTypes;
                        int countcostUnitTypes = 0;

                        List<DisplayItem> displayCostUnitTypes = new ArrayList<>();
                        costUnitTypes = loginResponse.getSettings().getCostUnitSettings().getCostUnits().getITEM();
                        for (LoginResponse.CostUnitType type : costUnitTypes) {
                            if (type.isActive()) {
                                countcostUnitTypes++;
                                scanMetaData.getPositionMetaData().setCostUnitType(type.getCostUnitType());
                            }
                        }
                        if (countcostUnitTypes == 0) {
                            resumeScanning();
                        } else if (countcostUnitTypes == 1) {
                            handleBarcode(value, format);
                        } else {
                            // Only the three known types get list entries; another active type is
                            // counted above but not offered. The pick returns through
                            // showDisplayItem.
                            for (LoginResponse.CostUnitType type : costUnitTypes) {
                                if (type.isActive()) {
                                    if (type.getCostUnitType().equals("COSTCENTER")) {
                                        displayCostUnitTypes.add(new DisplayItem().setIdentifier1("COSTCENTER").setTitle(Strings.getString("costunit_type_costunit")));
                                    } else if (type.getCostUnitType().equals("PROJECTNUMBER")) {
                                        displayCostUnitTypes.add(new DisplayItem().setIdentifier1("PROJECTNUMBER").setTitle(Strings.getString("costunit_type_projectnumber")));
                                    } else if (type.getCostUnitType().equals("CONTRACTNUMBER")) {
                                        displayCostUnitTypes.add(new DisplayItem().setIdentifier1("CONTRACTNUMBER").setTitle(Strings.getString("costunit_type_orderno")));
                                    }
                                }
                            }
                            view.showScanSection(Strings.getString("costcenter"), displayCostUnitTypes, Strings.getString("STR_Cancel"));
                        }
                    } else {
                        view.showScanMessage(Strings.getString("scan_cost_center_login_hint"));
                        resumeScanning();
                    }
                } else {
                    handleBarcode(value, format);
                }
            } else if ((format == ScannedBarcodeFormat.CODE_128 || format == ScannedBarcodeFormat.QR) && 18 == value.length()) {
                addCartItem(value);
            } else {
                handleBarcode(value, format);
            }
        }
    }

    /**
     * Splits on "&" and then on "=", keeping only the first two parts of each pair. So "a=b=c"
     * stores a→b, and a repeated key keeps its last value. Values are not URL-decoded. A null
     * query, a pair without "=", or "a=" with nothing after it throws.
     */
    public static Map<String, String> parseQuery(final String query) {
        final String[] keyValuePairs = query.split("&");
        final Map<String, String> result = new HashMap<>();

        for (final String current : keyValuePairs) {
            result.put(current.split("=")[0], current.split("=")[1]);
        }

        return result;
    }

    /**
     * In single mode the article is shown with amount 1; in multiscan it is queued as "C" plus the
     * number and the scanner restarts.
     */
    private void addCartItem(final String partNumber) {
        scanMetaData.setValueType(ScanMetaData.ValueType.ARTICLE);
        if (preferences.get("preferences_multiscan_active", "0").equals("1")) {
            scanQueue.add("C" + partNumber);
            view.onScanBack();
            view.showScanError(queueSizeText());
            resumeScanning();
        } else {
            view.showScanMetadata(scanMetaData, 1);
        }
    }

    /**
     * In multiscan, only EAN_13, CODE_39 and CODE_128 containing ";" reach the resumeScanning call
     * at the end of that branch. The confirm dialog and the wrong-format message return early and
     * refresh the scanner through their own callbacks.
     */
    private void handleBarcode(String value, ScannedBarcodeFormat format) {
        scanMetaData.setValueType(ScanMetaData.ValueType.EAN);
        if (preferences.get("preferences_multiscan_active", "0").equals("1")) {
            if (format == ScannedBarcodeFormat.EAN_13) {
                scanQueue.add("A" + value);
                view.onScanBack();
                view.showScanError(queueSizeText());
            } else if (format == ScannedBarcodeFormat.CODE_39) {
                String scanValue = "B" + value;
                // Cost-center entries carry their cost unit type after "///", for example "4711"
                // with COSTCENTER becomes "B4711///COSTCENTER"; "TEXT-" entries get no suffix.
                if (!value.startsWith("TEXT-")) {
                    scanValue = scanValue + "///" + scanMetaData.getPositionMetaData().getCostUnitType();
                }
                scanQueue.add(scanValue);
                view.onScanBack();
                view.showScanError(queueSizeText());

            } else if (format == ScannedBarcodeFormat.CODE_128) {
                // A CODE_128 value without ";" is queued only after the user confirms the dialog.
                if (value.contains(";")) {
                    scanQueue.add("K" + value);
                    view.onScanBack();
                    view.showScanError(queueSizeText());
                } else {
                    view.showScanDialog(Strings.getString("orsyscan_code128_error"), Strings.getString("orsyscan_code128_error_message"), Strings.getString("STR_YES"), Strings.getString("STR_NO"), new ScanDialogListener() {
                        @Override
                        public void onPositive() {
                            scanQueue.add("K" + value);
                            view.onScanBack();
                            view.showScanError(queueSizeText());
                            view.onScanRefresh();
                        }

                        @Override
                        public void onNegative() {
                            view.onScanRefresh();
                        }
                    });
                    return;
                }
            } else {
                view.confirmScan(Strings.getString("easyscan_wrong_barcode_format_title"), Strings.getString("easyscan_wrong_barcode_format_message"), view::onScanRefresh);
                return;
            }
            resumeScanning();
        } else {
            // In single mode "TEXT-" is a 5-character prefix: "TEXT-Hello" stores the position
            // text "Hello". Any other CODE_39 value is stored as the cost center. Both cases
            // restart scanning.
            if (format == ScannedBarcodeFormat.CODE_39) {
                if (value.startsWith("TEXT-")) {
                    scanMetaData.getPositionMetaData().setPositionText(value.substring(5));
                    view.showScanMessage(MessageFormat.format(Strings.getString("scan_position_text_recognized"), value.substring(5)));
                } else {
                    scanMetaData.getPositionMetaData().setCostCenter(value);
                    view.showScanMessage(MessageFormat.format(Strings.getString("scan_cost_center_recognized"), value));
                }
                resumeScanning();
            } else if (format == ScannedBarcodeFormat.CODE_128) {
                // "ABC;3" shows value "ABC" with amount 3, and surrounding spaces around the
                // number are trimmed. "ABC;x" keeps amount 1 after printing the error. "ABC;" also
                // gives 1, because split drops the trailing empty part.
                if (value.contains(";")) {
                    scanMetaData.setValue(value.split(";")[0]);
                    int amount = 1;
                    if (value.split(";").length > 1) {
                        try {
                            amount = Integer.parseInt(value.split(";")[1].trim());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    view.showScanMetadata(scanMetaData, amount);
                } else {
                    view.showScanDialog(Strings.getString("orsyscan_code128_error"), Strings.getString("orsyscan_code128_error_message"), Strings.getString("STR_YES"), Strings.getString("STR_NO"), new ScanDialogListener() {
                        @Override
                        public void onPositive() {
                            view.showScanMetadata(scanMetaData, 1);
                        }

                        @Override
                        public void onNegative() {
                            view.onScanRefresh();
                        }
                    });
                }
            } else {
                view.showScanMetadata(scanMetaData, 1);
            }
        }
    }

    @Override
    public void showDisplayItem(DisplayItem item) {
        // Receives the cost unit type picked from the list shown in showSearchResult, then replays
        // the saved scan.
        scanMetaData.getPositionMetaData().setCostUnitType(item.getIdentifier1());
        handleBarcode(scanMetaData.getValue(), scanMetaData.getBarcodeType());
    }

    /**
     * Sends the whole queue with the source "scan-multi"; the result handlers run on the main
     * thread.
     */
    private void uploadScanQueue() {
        view.showScanNote(Strings.getString("webview_loading"));
        queueSubscriptions.add(
                scanUploader.addScanQueueToCart(scanQueue, "scan-multi")
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onQueueAdded, this::onQueueError)
        );
    }

    /**
     * The queue is cleared only here, on success; after an error it stays for a later attempt. The
     * added-to-cart text is used only when all articles were found without errors, otherwise the
     * per-product list is shown.
     */
    private void onQueueAdded(AddScanQueueToCartResult result) throws Throwable {
        scanQueue.clear();
        view.onScanDismiss();
        view.hideScan();
        List<MultipleProductDisplayItem> scanDisplayItems = result.getScanDisplayItems();
        if (result.isAllArticlesFound() && !result.isHasErrors()) {
            String message = MessageFormat.format(Strings.getString("productsearch_added_to_cart"), scanDisplayItems.size());
            view.showScanHint(message);
        } else {
            view.showScanProducts(scanDisplayItems);
        }
    }

    private void onQueueError(Throwable error) throws Throwable {
        error.printStackTrace();
        view.onScanDismiss();
        view.showScanDetail(Strings.getString("unknown_error_title"), Strings.getString("mywuerth_error"));
    }

    /**
     * Formats the current queue length into the "add_template" text.
     */
    private String queueSizeText() {
        return String.format(Strings.getString("add_template"), scanQueueItems().size());
    }

    /**
     * Returns the live list itself, so changes through it affect the queue.
     */
    List<String> scanQueueItems() {
        return scanQueue;
    }

    @Override
    public void showLoading() {
        view.hideScanLoading();
    }

    /**
     * Chooses by connectivity at call time: upload when connected, otherwise the offline handling.
     */
    @Override
    public void hideLoading() {
        if (networkChecker.isConnected()) {
            uploadScanQueue();
        } else {
            showOfflineQueue();
        }
    }

    /**
     * Each queued string, prefix included, is set as the EAN of a new ScannedProduct and passed to
     * cartService.contains. The queue is then emptied and the offline queue is reported to the
     * easy-scan tracker.
     */
    private void showOfflineQueue() {
        view.showScanDetail(Strings.getString("login_help_no_internet_title"), Strings.getString("multiscan_offline"));
        for (String cartItemId : scanQueue) {
            ScannedProduct scannedProduct = new ScannedProduct();
            scannedProduct.setEan(cartItemId);
            cartService.contains(scannedProduct);
        }
        scanQueue.clear();
        view.hideScan();
        easyScanTracker.trackOfflineQueue();
    }

    @Override
    public void showEmptyState() {
        view.clearScan();
        view.resetScan();
    }

    @Override
    public void showError() {
        view.onScanStop();
    }

    /**
     * Disposes both containers; anything added later is disposed at once.
     */
    @Override
    public void onDestroy() {
        queueSubscriptions.dispose();
        cameraSubscriptions.dispose();
    }

    /**
     * Order matters. The first check turns multiscan off when the amount chooser is on. The second
     * turns it back on if either old easy-scan flag is "1", and it also resets both of those
     * flags.
     */
    private void migratePreferences() {
        // Amount chooser and multiscan cannot both be active: multiscan is turned off
        if ("1".equals(preferences.get("preferences_easyscan_amount_chooser_active", "0")) && "1".equals(preferences.get("preferences_multiscan_active", "0"))) {
            preferences.put("preferences_multiscan_active", "0");
        }
        // Former easy-scan modes are moved to multiscan
        if ("1".equals(preferences.get("preferences_easyscan_to_app_cart_active", "0")) || "1".equals(preferences.get("preferences_easyscan_active", "0"))) {
            preferences.put("preferences_easyscan_to_app_cart_active", "0");
            preferences.put("preferences_multiscan_active", "1");
            preferences.put("preferences_easyscan_active", "0");
        }
    }

    /**
     * Refreshes the scanner after cameraDelayMillis on the main thread. Because the delay sits in
     * queueSubscriptions, onPause2 or showKeyboard cancels a pending refresh.
     */
    private void resumeScanning() {
        queueSubscriptions.add(
                Observable.just(true)
                        .delay(cameraDelayMillis, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::onScanDelayed)
        );
    }

    private void onScanDelayed(Boolean delayed) throws Throwable {
        view.onScanRefresh();
    }

    @Override
    public void onPause() {
        view.showScanEmpty();
    }

    /**
     * Clears only queueSubscriptions; the camera poll in cameraSubscriptions is left running.
     */
    @Override
    public void onPause2() {
        queueSubscriptions.clear();
    }

    @Override
    public void clearResults() {
        view.onScanCancel();
    }

    @Override
    public void showResults() {
        view.onScanConfirm();
    }

    /**
     * Cancels any pending delayed refresh first, so the immediate refresh is not repeated later.
     */
    @Override
    public void showKeyboard() {
        queueSubscriptions.clear();
        view.onScanRefresh();
    }

    /**
     * Runs the preference migration before the screen reads the multiscan and amount-chooser
     * flags.
     */
    @Override
    public void showTitle() {
        migratePreferences();
    }

    @Override
    public void showScanner() {
        view.onScanPause();
    }

    @Inject
    public ScanPresenter(ScanView view, ConfigProvider settings, SecureStorage preferences, PermissionManager permissionChecker, NetworkChecker networkChecker, EasyScanTracker easyScanTracker, UserAccountService loginSession, ShoppingCartService tracker, ScannedProductStore cartService, PollingApi cameraScanner, DeeplinkRouter urlRouter, ScanQueueCartAdder scanUploader, ScanMetaData scanMetaData) {
        this.view = view;
        this.settings = settings;
        this.preferences = preferences;
        this.permissionChecker = permissionChecker;
        this.networkChecker = networkChecker;
        this.easyScanTracker = easyScanTracker;
        this.loginSession = loginSession;
        this.tracker = tracker;
        this.cartService = cartService;
        this.cameraScanner = cameraScanner;
        this.urlRouter = urlRouter;
        this.scanUploader = scanUploader;
        this.scanMetaData = scanMetaData;
        scanQueue = new ArrayList<>();
        queueSubscriptions = new CompositeDisposable();
        cameraSubscriptions = new CompositeDisposable();
    }
}
