/*
 * Presents an order's detail and invoices and downloads invoices and files named with the delivery
 * note label. showResults must run first: it stores the order id and number used by every later
 * request and registers for bus events. Each order detail load also stores the raw invoice list,
 * which downloadInvoice searches by number; an invoice with denied access has its number kept. An
 * UnlockReceiptsEvent only sets a flag, and the next trackScreen reloads the detail and retries
 * that kept download. Downloads need storage permission, requested when missing.
 */
package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.GetOrderDetailResponse;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.OrderDetailDisplayBuilder;

import java.util.List;

import app.shop.EventBusHolder;
import app.shop.InvoiceHelper;
import app.shop.InvoiceHelper.InvoiceAccess;
import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.cart.BuyBoxTokenPresenter;
import app.cart.CartFromOrderPresenter;

import app.contracts.PermissionManager;
import app.contracts.PermissionManager.Permission;

import app.remote.Analytics;
import app.remote.OrderHistoryService;

import app.ui.OrderDetailView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class OrderDetailInvoicesPresenter implements OrderDetailInvoicesView {

    private final OrderDetailView view;
    private final OrderHistoryService orderHistoryService;
    private final Analytics analytics;
    private final BuyBoxTokenPresenter buyBoxTokenPresenter;
    private final CartFromOrderPresenter cartFromOrderPresenter;
    private final OrderDetailDisplayBuilder displayBuilder;
    private final PermissionManager permissions;
    private final CompositeDisposable disposables;

    private String orderId;
    private String orderNumber;
    /**
     * Set by the bus event and consumed once by trackScreen.
     */
    private boolean receiptsUnlocked;
    /**
     * Null until the first load finishes; replaced by every load, reloads included.
     */
    private List<GetOrderDetailResponse.Invoice> invoices;
    // invoice number whose download is retried after the invoices are reloaded
    private String invoiceErrorMessage;

    @Inject
    public OrderDetailInvoicesPresenter(OrderDetailView view,
                                        OrderHistoryService orderHistoryService,
                                        Analytics analytics,
                                        BuyBoxTokenPresenter buyBoxTokenPresenter,
                                        CartFromOrderPresenter cartFromOrderPresenter,
                                        OrderDetailDisplayBuilder displayBuilder,
                                        PermissionManager permissions) {
        this.view = view;
        this.orderHistoryService = orderHistoryService;
        this.analytics = analytics;
        this.buyBoxTokenPresenter = buyBoxTokenPresenter;
        this.cartFromOrderPresenter = cartFromOrderPresenter;
        this.displayBuilder = displayBuilder;
        this.permissions = permissions;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void showSearchTerm(String invoiceNumber) {
        analytics.trackSection("product");
        view.showOrderDetailWarning(invoiceNumber);
    }

    @Override
    public void trackScreen() {
        analytics.applyCoupons("OrderDetail");
        // The flag is cleared before reloading, so a later trackScreen reloads again only after
        // another unlock event.
        if (receiptsUnlocked) {
            receiptsUnlocked = false;
            reloadInvoices();
        }
    }

    @Override
    public void showResults(String orderId, String orderNumber) {
        EventBusHolder.getBus().register(this);
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        view.onOrderDetailClose();
        // Tracking is allowed on this first load but not on reloads. The invoice mapping runs
        // upstream of observeOn, so only the view updates move to the main thread scheduler.
        disposables.add(loadOrderDetail(true)
                .map(response -> extractInvoices(response))
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> showInvoices(list), e -> onOrderDetailError(e)));
    }

    /**
     * The returned disposable is added here so onPause2 and onDestroy cancel it too; orderId must
     * already be set by showResults.
     */
    @Override
    public void showEmptyResults() {
        disposables.add(buyBoxTokenPresenter.requestBuyBoxToken(orderId));
    }

    /**
     * Same pattern as showEmptyResults, passing both the order number and id.
     */
    @Override
    public void hideSearch() {
        disposables.add(cartFromOrderPresenter.createCartFromOrder(orderNumber, orderId));
    }

    @Override
    public void showMessage(String invoiceNumber) {
        downloadInvoice(invoiceNumber);
    }

    @Override
    public void showPeriod(String text) {
        view.showOrderDetailNote(text);
        analytics.trackLinkOpened();
    }

    /**
     * The file name is the label, an underscore, the number and .pdf, e.g. number 42 gives
     * label_42.pdf; without storage permission the download waits for the request result.
     */
    @Override
    public void showDialog(String url, String number) {
        String name = Strings.getString("delivery_note");
        String fileName = name + "_" + number + ".pdf";
        if (permissions.hasPermission(Permission.WRITE_EXTERNAL_STORAGE)) {
            view.showOrderDetailTotal(url, fileName);
        } else {
            requestStoragePermission(url, fileName);
        }
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        disposables.dispose();
    }

    @Subscribe
    public void onReceiptsUnlocked(BusEvents.UnlockReceiptsEvent event) {
        receiptsUnlocked = true;
    }

    /**
     * Access other than Granted or Denied shows nothing and leaves the kept number as it was;
     * Granted clears it.
     */
    private void downloadInvoice(String invoiceNumber) {
        GetOrderDetailResponse.Invoice invoice = InvoiceHelper.findInvoice(invoiceNumber, invoices);
        InvoiceAccess access = InvoiceHelper.getInvoiceAccess(invoice);
        if (access == InvoiceAccess.Granted) {
            invoiceErrorMessage = null;
            String name = Strings.getString("checkout_paymenttype_invoice");
            String fileName = name + "_" + invoiceNumber + ".pdf";
            if (permissions.hasPermission(Permission.WRITE_EXTERNAL_STORAGE)) {
                view.showOrderDetailTotal(invoice.getInvoiceUrl(), fileName);
            } else {
                requestStoragePermission(invoice.getInvoiceUrl(), fileName);
            }
        } else if (access == InvoiceAccess.Denied) {
            // clearOrderDetail is the only view call made for denied access.
            invoiceErrorMessage = InvoiceHelper.getInvoiceNumber(invoice);
            view.clearOrderDetail();
        }
    }

    /**
     * onOrderDetailOpen runs before the items are shown, as in the error path.
     */
    private void showInvoices(List list) throws Throwable {
        view.onOrderDetailOpen();
        view.showOrderDetailItems(list);
    }

    private void onOrderDetailError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.onOrderDetailOpen();
        view.showOrderDetailError(Strings.getString("profile_order_history_detail_unknown_error"));
    }

    private List extractInvoices(GetOrderDetailResponse response) throws Throwable {
        return displayBuilder.apply(response, orderId);
    }

    // Reloads the invoices after receipts were unlocked and retries the pending download
    private void reloadInvoices() {
        // The note is shown before loading; view.onBack runs in doFinally, so after success, error
        // or disposal.
        view.showNote(Strings.getString("order_detail_reload_invoices"));
        disposables.add(loadOrderDetail(false)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(Schedulers.io())
                .doFinally(view::onBack)
                .subscribe(response -> onInvoicesReloaded(response), e -> onInvoicesReloadError(e)));
    }

    /**
     * Looks the kept number up in the list that storeInvoices has just replaced, rather than in
     * the response directly.
     */
    private void onInvoicesReloaded(GetOrderDetailResponse response) throws Throwable {
        downloadInvoice(invoiceErrorMessage);
    }

    private void onInvoicesReloadError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.showFormError(Strings.getString("unknown_error_title"),
                Strings.getString("order_detail_reload_invoices_error_description"),
                Strings.getString("common_ok"));
    }

    /**
     * Every load goes through storeInvoices, so invoices follows the latest response whether
     * showResults or reloadInvoices asked for it.
     */
    private Observable<GetOrderDetailResponse> loadOrderDetail(boolean trackingAllowed) {
        return orderHistoryService.getOrderDetail(orderId, orderNumber, trackingAllowed)
                .map(response -> storeInvoices(response));
    }

    private GetOrderDetailResponse storeInvoices(GetOrderDetailResponse response) throws Throwable {
        invoices = response.getInvoices();
        return response;
    }

    /**
     * url and fileName are captured by the callback, so the download starts with them once
     * permission is granted.
     */
    private void requestStoragePermission(final String url, final String fileName) {
        permissions.requestPermission(
                Strings.getString("downloads_extstorage_perm_expl_message"),
                Permission.WRITE_EXTERNAL_STORAGE,
                v -> onStoragePermissionResult(url, fileName, v));
    }

    /**
     * Denial shows a hint with the permission title and message instead of downloading.
     */
    private void onStoragePermissionResult(String url, String fileName, boolean v) {
        if (v) {
            view.showOrderDetailTotal(url, fileName);
        } else {
            view.showOrderDetailHint(Strings.getString("downloads_extstorage_perm_expl_title"),
                    Strings.getString("downloads_extstorage_perm_expl_message"));
        }
    }

}
