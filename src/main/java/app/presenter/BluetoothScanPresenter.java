/*
 * Collects values scanned over Bluetooth into a newest-first queue and adds the whole queue to the
 * cart in one request. showValidationError tracks each non-empty value and prepends it as a
 * DisplayItem. hideLoading turns the queue into prefixed identifiers through toCartIdentifiers and
 * toIdentifier, runs the add on the io scheduler and handles the outcome on the main thread.
 * onScanAdded empties the queue whatever the outcome, while onError keeps it, so a later
 * hideLoading sends the same items again. All requests share one CompositeDisposable.
 */
package app.presenter;

import com.torlera.core.models.usecases.AddScanQueueToCartResult;
import com.torlera.core.models.views.DisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.cart.units.ScanQueueCartAdder;
import app.remote.Analytics;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.BluetoothScanQueueView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;
import javax.inject.Inject;

public class BluetoothScanPresenter implements BluetoothScanView {
    private final BluetoothScanQueueView view;
    private final Analytics tracker;
    private final ScanQueueCartAdder useCase;

    private final List<DisplayItem> scannedItems;

    private final CompositeDisposable subscriptions;

    @Inject
    public BluetoothScanPresenter(
            BluetoothScanQueueView view,
            Analytics tracker,
            ScanQueueCartAdder useCase
    ) {
        this.view = view;
        this.tracker = tracker;
        this.useCase = useCase;

        this.scannedItems = new ArrayList<>();

        this.subscriptions = new CompositeDisposable();
    }

    private void onError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.onProductBack();
        view.showProductDetail(
                Strings.getString("subscription_details_error_title"),
                Strings.getString("wuerthapp_error_unknown")
        );
    }

    /**
     * When some articles were not found, the result's display items are shown as groups; otherwise
     * a message is shown. The count of display items is MessageFormat argument 0, so three items
     * put 3 wherever the pattern has {0}.
     */
    private void onScanAdded(AddScanQueueToCartResult result) throws Throwable {
        // handle asynchronous errors if any
        if (!result.isAllArticlesFound()) {
            view.showProductGroups(result.getScanDisplayItems());
        } else {
            String addedMessage = MessageFormat.format(
                    Strings.getString("productsearch_added_to_cart"),
                    result.getScanDisplayItems().size()
            );

            view.showProductError(addedMessage);
        }

        // clear items
        this.scannedItems.clear();

        // Runs after the queue was cleared, so showProductItems receives the empty list and the
        // screen resets in both branches.
        view.onProductBack();
        view.clearProductGroups();
        view.showProductItems(this.scannedItems);
    }

    List<String> toCartIdentifiers(List<DisplayItem> items) {
        List<String> identifiers = new ArrayList<>();

        for (DisplayItem item : items) {
            identifiers.add(toIdentifier(item));
        }

        return identifiers;
    }

    @Override
    public void onPause2() {
        // clear cancels a pending request but leaves the container usable, so scanning can resume
        // after a pause.
        this.subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        // After dispose, any request that hideLoading adds is disposed at once, so no result
        // reaches the view.
        this.subscriptions.dispose();
    }

    @Override
    public void showValidationError(String value) {

        // Null and empty scans are neither tracked nor queued.
        if (value == null || "".equals(value)) {
            return;
        }

        // track the event
        tracker.trackItemAdded(null, value, "bluetooth", false);

        // create items to be displayed
        DisplayItem item = new DisplayItem();
        item.setTitle(value);
        item.setIdentifier1(value);

        this.scannedItems.add(0, item);
        view.showProductItems(this.scannedItems);
        view.showProductHint("");
        view.hideProductDetail();
    }

    @Override
    public void showUnlockDialog() {
        view.clearProductGroups();
        view.showProductNote(Strings.getString("productdetail_addToCart"));
    }

    String toIdentifier(DisplayItem item) {
        // Identifiers of exactly 18 characters get the prefix C, all others A: an 18-character
        // value becomes C followed by that value, while 4711 becomes A4711.
        return 18 == item.getIdentifier1().length()
                ? "C" + item.getIdentifier1()
                : "A" + item.getIdentifier1();
    }

    @Override
    public void hideLoading() {

        // An empty queue sends no request and shows no wait title.
        if (this.scannedItems.size() == 0) {
            return;
        }

        view.showProductTitle(Strings.getString("applications_garneto_please_wait"));

        List<String> selectedIdentifiers = toCartIdentifiers(this.scannedItems);

        // we add all found items to the cart
        this.subscriptions.add(
                this.useCase.addScanQueueToCart(selectedIdentifiers, "scan-bluetooth")
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::onScanAdded, this::onError)
        );
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("Scan", "bluetooth");
    }

    @Override
    public void showUnlockSuccess() {
        view.onProductRefresh();
    }
}
