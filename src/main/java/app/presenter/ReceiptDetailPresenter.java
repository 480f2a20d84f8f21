/*
 * Shows one receipt's detail. showProductInfo stores the id, number and date, registers for cart
 * events and calls loadDetail. loadDetail checks login and that the number matches the user's
 * customer ID before requesting, mapping and showing the detail. A missing-invoice-right error
 * triggers an unlock request whose success reloads; other errors are mapped to a code and text,
 * and a not-logged-in error also logs out. Cart clears and refreshes only set a flag that the next
 * trackScreen turns into a reload, and storage permission is requested before a file is handed to
 * the view.
 */
package app.presenter;

import app.contracts.PermissionManager;
import app.errors.MissingInvoiceRightException;
import app.errors.NotLoggedInException;
import app.mapping.ReceiptDetailMapper;
import app.remote.ReceiptService;
import app.remote.ShoppingCartService;
import app.remote.UserAccountService;
import app.shop.CartListener;
import app.shop.ErrorMapper;
import app.shop.MainThreadScheduler;
import app.shop.SessionState;
import app.shop.Strings;
import app.shop.UnlockErrorMapper;
import app.ui.ReceiptView;

import com.torlera.core.models.services.GetReceiptDetailResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.UnlockInvoicesResponse;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.ReceiptDetail;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ReceiptDetailPresenter implements ReceiptDetailScreenView, CartListener {

    private final ReceiptView view;
    private final UserAccountService userAccountService;
    private final ReceiptService receiptService;
    private final ShoppingCartService analytics;
    private final ReceiptDetailMapper mapper;
    private final PermissionManager permissions;

    private final CompositeDisposable subscriptions;

    /**
     * Set by showProductInfo before loadDetail runs; loadDetail and the unlock and analytics calls
     * read it.
     */
    String receiptId;
    /**
     * Compared in loadDetail with the logged-in user's customer ID; null skips that check.
     */
    String receiptNumber;
    String receiptDate;
    /**
     * Only the year of the receipt date, set by onDetailReceived and handed to the view by
     * showAvailability; null until a detail has arrived.
     */
    String formattedDate;

    /**
     * Set by the cart callbacks; trackScreen reloads once and resets it.
     */
    private boolean pendingReload = false;

    @Inject
    public ReceiptDetailPresenter(ReceiptView view, UserAccountService userAccountService, ReceiptService receiptService, ShoppingCartService analytics, ReceiptDetailMapper mapper, PermissionManager permissions) {
        this.view = view;
        this.userAccountService = userAccountService;
        this.receiptService = receiptService;
        this.analytics = analytics;
        this.mapper = mapper;
        this.permissions = permissions;

        subscriptions = new CompositeDisposable();
    }

    //
    // Rx callbacks
    //

    // loading the receipt failed, check errors
    private void onDetailError(Throwable throwable) {
        throwable.printStackTrace();

        // missing right
        if (throwable instanceof MissingInvoiceRightException) {
            // After a successful unlock, onUnlockSuccess calls loadDetail again.
            analytics.showCategory(receiptId, "error-missing-right");

            // try to unlock receipts of user
            unlockReceipts();
        } else {
            boolean logout = false;

            // this error logs the user out
            if (throwable instanceof NotLoggedInException) {
                userAccountService.logout();
                logout = true;
            }

            // Each result path (showDetail and both error handlers) calls showLoading, pairing
            // with the hideLoading that precedes the request.
            view.showLoading();

            // get error code and error text
            String error = ErrorMapper.errorCode(throwable);
            ErrorText errorText = ErrorMapper.errorText(throwable);

            analytics.showCategory(receiptId, error);
            view.showReceiptError(errorText, logout);
        }
    }

    // unlocking of receipts has an error
    private void onUnlockError(Throwable throwable) {
        String unlockError = UnlockErrorMapper.unlockErrorCode(throwable);
        ErrorText unlockErrorText = UnlockErrorMapper.unlockErrorText(throwable);

        analytics.showValidationError(receiptId, unlockError);

        view.showLoading();

        view.showReceiptError(unlockErrorText, false);
    }

    // remember the date value and track the receipt values
    private GetReceiptDetailResponse onDetailReceived(GetReceiptDetailResponse response) throws Throwable {
        // save formatted date
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateTime receiptDate = new DateTime(formatter.parse(response.getReceiptDate()).getTime());
        formattedDate = Integer.toString(receiptDate.getYear());

        analytics.showLocation(receiptId, response.getGrossValue(), response.getDiscount(), response.getTotalValue());

        return response;
    }

    // show the mapped receipt
    private void showDetail(ReceiptDetail displayItem) throws Throwable {
        view.showLoading();
        view.showReceiptDetail(displayItem);
    }

    private void onStoragePermissionResult(String description, String reference, boolean value) {
        // value is the grant result: granted continues as showDescription would, denied shows the
        // permission explanation.
        if (value) {
            analytics.showPriceAlert(receiptId, "receiptdetail");
            view.showReceiptAmount(description, reference);
        } else {
            view.showReceiptStatus(Strings.getString("downloads_extstorage_perm_expl_title"), Strings.getString("downloads_extstorage_perm_expl_message"));
        }
    }

    private void onUnlockSuccess(UnlockInvoicesResponse response) throws Throwable {
        analytics.showValidationError(receiptId, "success");

        // try to load receipt again
        loadDetail();
    }

    //
    // View methods
    //
    @Override
    public void onPause2() {
        // Clears running requests while keeping the container usable for the next load.
        subscriptions.clear();
    }

    @Override
    public void onCartCleared() {
        pendingReload = true;
    }

    @Override
    public void showProductInfo(String receiptId, String date, String number) {
        this.receiptId = receiptId;
        this.receiptNumber = number;
        this.receiptDate = date;

        // Paired with removeListener in onDestroy.
        SessionState.addListener(this);

        loadDetail();

        String windowTitle = Strings.getString("receipt_detail_title");
        view.showTitle(MessageFormat.format(windowTitle, receiptId));
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
        SessionState.removeListener(this);
    }

    @Override
    public void showDescription(String receiptId, String fileId) {
        if (permissions.hasPermission(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE)) {
            analytics.showPriceAlert(fileId, "receiptdetail");
            view.showReceiptAmount(receiptId, fileId);
        } else {
            requestStoragePermission(receiptId, fileId);
        }
    }

    void loadDetail() {
        // Not logged in: the error is shown with its flag set to true and no request is made.
        if (!userAccountService.isLoggedIn()) {
            analytics.showCategory(receiptId, "error-not-logged-in");

            view.showReceiptError(
                    new ErrorText(
                            "user_lock",
                            Strings.getString("receipt_detail_error_login_title"),
                            Strings.getString("receipt_detail_error_login_message")
                    ), true
            );
            return;
        }

        // wrong user for receipt
        if (receiptNumber != null && !receiptNumber.equals(userAccountService.getLoginResponse().getUser().getCustomerID())) {
            analytics.showCategory(receiptId, "error-not-own");

            view.showReceiptError(
                    new ErrorText(
                            "web_warning",
                            Strings.getString("receipt_detail_error_not_yours_title"),
                            Strings.getString("receipt_detail_error_not_yours_message")
                    ), false
            );
            return;
        }

        view.hideLoading();

        // The receipt id and date go to the service; the response passes through onDetailReceived,
        // then the mapper, before showDetail gets a ReceiptDetail.
        subscriptions.add(receiptService.getReceiptDetail(receiptId, receiptDate)
                        .map(this::onDetailReceived)
                        .map(mapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::showDetail, this::onDetailError)
        );
    }

    void requestStoragePermission(String description, String reference) {
        // The callback gets the grant result and forwards the description and reference captured
        // here.
        permissions.requestPermission(Strings.getString("downloads_extstorage_perm_expl_message"), PermissionManager.Permission.WRITE_EXTERNAL_STORAGE,
                ((value) -> onStoragePermissionResult(description, reference, value))
        );
    }

    void unlockReceipts() {
        // Uses the current receiptId; success reloads the detail, failure shows the mapped unlock
        // error without logout.
        subscriptions.add(receiptService.unlockReceipts(this.receiptId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::onUnlockSuccess, this::onUnlockError)
        );
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse oldCart, GetShoppingCartResponse newCart) {
        view.showReceiptCartDiff(oldCart, newCart);
    }

    @Override
    public void trackScreen() {
        analytics.applyCoupons("ReceiptDetail");

        // The reload waits for the next trackScreen rather than running inside the cart callback.
        if (pendingReload) {
            loadDetail();
            pendingReload = false;
        }
    }

    @Override
    public void onCartRefreshed() {
        pendingReload = true;
    }

    @Override
    public void showImages() {
        view.reloadReceipt();
    }

    @Override
    public void showAvailability() {
        // formattedDate is still null here if no detail has loaded.
        view.showReceiptDate(receiptId, formattedDate);
    }
}
