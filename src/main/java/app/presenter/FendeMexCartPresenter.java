/*
 * Runs a scan-and-go cart: rebuilding the item list, applying, re-checking and removing a coupon
 * code, changing item amounts and starting checkout. Every rebuild flows through one chain that
 * showLoading subscribes to loadingSubject. A true value with a saved coupon first re-checks that
 * coupon against the current items; then the items, company config, coupon state and validation
 * entries are combined by dataSource and shown. The coupon code and its first response item are
 * kept in preferences, while couponState and cartState carry the display mode and inline errors
 * from a check into the next rebuild. Checkout asks whether payment is needed, then loads branch
 * info and picks the next step.
 */
package app.presenter;

import com.google.gson.GsonBuilder;
import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.presenters.BranchWithInfo;
import com.torlera.core.models.presenters.CartCouponState;
import com.torlera.core.models.presenters.FendeMexCartErrorType;
import com.torlera.core.models.services.fendemex.FendeMexCheckCouponResponse;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ErrorText;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import app.mapping.FendeMexCartMapper;

import app.errors.InvalidCouponException;
import app.errors.CreditLimitExceededException;

import app.shop.AmountPickerUtils;
import app.shop.CouponStateHolder;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.shop.TokenLoginService;
import app.shop.ValidationItemList;

import app.cart.units.BranchInfoUseCase;
import app.cart.units.FendeMexPaymentChecker;

import app.contracts.Preferences;
import app.contracts.FendeMexCartStore;

import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.remote.FendeMexService;

import app.ui.FendeMexCartView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.text.MessageFormat;
import java.util.List;
import javax.inject.Inject;

/**
 * Drives the scan-and-go cart. Work in disposables is dropped on pause, but the cart stream from
 * showLoading sits in cartDisposables, which is only cleared in onDestroy, so it outlives a pause.
 */
public class FendeMexCartPresenter implements FendeMexCartScreenView {

    private final FendeMexCartView view;
    private final Analytics tracker;
    private final FendeMexCartStore cartStore;
    private final FendeMexCartMapper dataSource;
    private final FendeMexService couponService;
    private final ConfigProvider cartLoader;
    private final Preferences preferences;
    private final ValidationItemList cartState;
    private final FendeMexPaymentChecker couponLoader;
    private final CouponStateHolder couponState;
    private final BranchInfoUseCase couponChecker;
    private final TokenLoginService navigator;

    private final CompositeDisposable disposables;
    private final CompositeDisposable cartDisposables;

    /**
     * Every value pushed here rebuilds the cart through the showLoading chain. True re-checks a saved
     * coupon first; false only reloads the items.
     */
    PublishSubject<Boolean> loadingSubject;

    @Inject
    public FendeMexCartPresenter(
            FendeMexCartView view,
            Analytics tracker,
            FendeMexCartStore cartStore,
            FendeMexService originRepo,
            ConfigProvider cartLoader,
            FendeMexCartMapper dataSource,
            Preferences repo,
            ValidationItemList cartState,
            CouponStateHolder couponState,
            FendeMexPaymentChecker couponLoader,
            BranchInfoUseCase couponChecker,
            TokenLoginService navigator) {

        this.view = view;
        this.tracker = tracker;
        this.cartStore = cartStore;
        this.couponService = originRepo;
        this.cartLoader = cartLoader;
        this.dataSource = dataSource;
        this.preferences = repo;
        this.cartState = cartState;
        this.couponState = couponState;
        this.couponLoader = couponLoader;
        this.couponChecker = couponChecker;
        this.navigator = navigator;

        disposables = new CompositeDisposable();
        cartDisposables = new CompositeDisposable();
        // A PublishSubject does not replay, so values pushed before showLoading has subscribed are
        // dropped.
        loadingSubject = PublishSubject.create();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void showItemDetails(CartDisplayItem.CartItem item) {
        String dialogTitle = Strings.getString("cart_item_delete_dlg_title");
        // Only builds the delete confirmation: the item name and product number fill arguments 0
        // and 1 of the message pattern, and the item goes to the view with the texts.
        String dialogMsg = MessageFormat.format(Strings.getString("cart_item_delete_dlg"),
                item.getName(), item.getProductNo());

        String actionTitle = Strings.getString("cart_item_delete_positive");
        String actionSubtitle = Strings.getString("camera_error_dismiss");

        view.updateFendeMexItem(dialogTitle, dialogMsg, actionTitle, actionSubtitle, item);
    }

    @Override
    public void showEditItem(CartDisplayItem.CartItem item) {

        cartStore.hasItem(item.getIdentifier());
        // Clears validation entries and the coupon display mode, then pushes true so a saved
        // coupon is re-checked against the current items.
        resetCouponState();

        loadingSubject.onNext(true);
    }

    @Override
    public void showTitle(String code) {
        // The loading text stays until onBranchLoaded or onCouponError calls onLoginCancel.
        couponService.trackStoreInfo();
        view.showLoginError(Strings.getString("applications_garneto_please_wait"));

        // If needsPayment emits true, checkCreditLimit throws CreditLimitExceededException, and onCouponError
        // shows the credit-limit message. False continues to the branch lookup.
        disposables.add(couponLoader.needsPayment(code)
                .map(FendeMexCartPresenter::checkCreditLimit)
                .flatMap(v -> fetchCoupon(code, v))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onBranchLoaded, e -> onCouponError(e)));
    }

    @Override
    public void showMessage(String code, String enteredCoupon) {
        view.showLoginError(Strings.getString("cc_coupon_check_loading"));

        // receipt is true here, so a successful check sets the SUCCESS display mode and saves the
        // coupon, and doFinally removes the loading text after either outcome. On success
        // onCouponSaved pushes false, so the rebuild shows the new coupon state without checking
        // it a second time.
        disposables.add(requestCoupon(code, enteredCoupon, true)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .doFinally(view::onLoginCancel)
                .subscribe(response -> onCouponSaved(enteredCoupon, response), e -> onCouponCheckError(e)));

    }

    @Override
    public void onDestroy() {
        disposables.clear();
        cartDisposables.clear();
    }

    Observable<FendeMexCheckCouponResponse> requestCoupon(String code, String enteredCoupon, boolean receipt) {
        // cartStore.getItems() is read when this method is called, so the check uses the items at
        // that moment; handleResponse runs on each response before it reaches the caller.
        return couponService.checkCoupon(code, enteredCoupon, cartStore.getItems())
                .map(response -> handleResponse(receipt, enteredCoupon, response));
    }

    @Override
    public void showEmptyState() {
        view.dismiss();
    }

    @Override
    public void showLoading(String code) {
        view.showTitle(Strings.getString("sco_cart_title"));
        view.showFendeMexTitle(Strings.getString("STR_Cart_Checkout"));

        // Each call adds another subscriber, so calling it twice rebuilds the cart twice per
        // value. An error from loading or mapping the items ends this subscription after printing,
        // and later values are then ignored.
        cartDisposables.add(loadingSubject
                .map(this::hasSavedCoupon)
                .flatMap(result -> applyCouponWithLoading(code, result))
                .flatMap(this::loadCartAfterCoupon)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::showCartItems, Throwable::printStackTrace));
    }

    @Override
    public void showWarning(String mobilityCode) {
        // Only fills the coupon input; no check or rebuild follows.
        couponState.setCouponInput(mobilityCode);
    }

    @Override
    public void showProgress(String message) {
        tracker.trackScreen("FendeMexCart", message);
        // First rebuild of the screen: true re-checks any saved coupon before the items load.
        loadingSubject.onNext(true);
    }

    void onBranchLoaded(BranchWithInfo info) {
        view.onLoginCancel();
        resetCouponState();

        // The conditions are tested in order. Only a branch where isSylarix24() is true and whose
        // operation mode is exactly "NIGHT" gets past the clear calls. A null mode fails the
        // equals test.
        if (!info.getBranch().isSylarix24()) {
            view.clearFendeMexCart();
        } else if (!"NIGHT".equals(info.getStoreInfo().getOperationMode())) {
            view.clearFendeMexCart();
        } else if (!info.getStoreInfo().isScanAreaAccessRequired()) {
            // Night mode without scan-area access required: checkout opens directly. If access is
            // required and the area is free, login is requested for the branch's plant in the
            // checkout-guide mode; if it is occupied, a dialog offers retry and cancel.
            view.onFendeMexCheckout();
        } else if (info.getStoreInfo().isScanAreaFree()) {
            navigator.requestLogin(info.getBranch().getPlant(), ShopMode.SYLARIX24_CHECKOUT_GUIDE);
        } else {
            view.showFendeMexDetail(
                    Strings.getString("scan_and_go_scan_area_occupied_title"),
                    Strings.getString("scan_and_go_scan_area_occupied_message"),
                    Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN"),
                    Strings.getString("STR_Cancel")
            );
        }
    }

    void resetCouponState() {
        // Shared by edit, checkout, coupon removal and dialog dismissal: it drops all validation
        // entries, including a coupon warning, and resets the display mode.
        cartState.clear();
        couponState.setCouponDisplayMode(CartCouponState.CouponDisplayMode.DEFAULT);
    }

    void updateItemAmount(CartDisplayItem.CartItem selectedItem, int newAmount) {
        FendeMexCartItem cartItem = cartStore.getItem(selectedItem.getIdentifier());
        cartItem.setAmount(newAmount);
        // The changed item is written back before the rebuild, so the re-check sends the new
        // amount through cartStore.getItems().
        cartStore.addItem(cartItem);

        loadingSubject.onNext(true);
    }

    @Override
    public void showRemoveConfirm(String code) {
        // The code is both formatted into the description and handed to the view with the dialog.
        view.showFendeMexDialog(
                Strings.getString("remove_coupon_code_title"),
                MessageFormat.format(Strings.getString("remove_coupon_code_description"), code),
                Strings.getString("STR_Approve"),
                Strings.getString("STR_Cancel"), code);
    }

    @Override
    public void showRemoveItem(CartDisplayItem.CartItem selectedItem) {
        // The picker starts from the item's current amount; the chosen amount goes through
        // onAmountSelected to updateItemAmount.
        AmountPickerDisplayItem dialogItem = AmountPickerUtils.createAmountPicker(selectedItem.getAmountInt());

        view.showFendeMexAmountPicker(dialogItem, amount -> onAmountSelected(selectedItem, amount));
    }

    private void onAmountSelected(CartDisplayItem.CartItem selectedItem, AmountSelection amount) {
        updateItemAmount(selectedItem, amount.getAmount());
    }

    /**
     * Here we handle the response from the coupon check service.
     *
     * - we clear the current cart state
     * - store the coupon and its first item as JSON in the preferences
     *
     * @param receipt
     * @param enteredCoupon
     * @param response
     * @return
     */
    private FendeMexCheckCouponResponse handleResponse(boolean receipt, String enteredCoupon, FendeMexCheckCouponResponse response) throws Throwable {
        cartState.clear();
        // Only a coupon the user entered (receipt true) switches to SUCCESS; the silent re-check
        // leaves the mode as it is.
        if (receipt) {
            couponState.setCouponDisplayMode(CartCouponState.CouponDisplayMode.SUCCESS);
        }
        // Only the first response item is serialised; an empty item list makes get(0) throw, so
        // that check ends in its error handler.
        String couponJson = new GsonBuilder().create().toJson(response.getItems().get(0), FendeMexCheckCouponResponse.Item.class);
        preferences.put("preferences_scan_and_go_coupon", enteredCoupon);
        preferences.put("preferences_scan_and_go_coupon_object", couponJson);
        return response;
    }

    /**
     * Only an InvalidCouponException becomes an inline validation entry. Other errors show a dialog and
     * leave the cart as it is.
     */
    private void onCouponCheckError(Throwable e) throws Throwable {
        e.printStackTrace();
        if (e instanceof InvalidCouponException) {
            couponState.setCouponDisplayMode(CartCouponState.CouponDisplayMode.WARNING);
            CartDisplayItem.CartValidationItem validationItem = new CartDisplayItem.CartValidationItem()
                    .setMessage(e.getMessage())
                    .setValidationType(1)
                    .setReferenceId("COUPON");
            validationItem.setType(5);
            cartState.addOrReplace(validationItem);

            // False rebuilds without re-checking, so the warning entry added above is shown in the
            // list.
            loadingSubject.onNext(false);
        } else {
            view.showFendeMexMessage(
                    Strings.getString("subscription_details_error_title"),
                    Strings.getString("couponcodes_general_error"),
                    Strings.getString("STR_OK")
            );
        }
    }

    @Override
    public void showSuccess(String coupon) {
        resetCouponState();
        // Clearing the input and both preferences makes hasSavedCoupon false for later values, so
        // no re-check runs until a new coupon is saved.
        couponState.setCouponInput("");

        preferences.put("preferences_scan_and_go_coupon", "");
        preferences.put("preferences_scan_and_go_coupon_object", "");
        tracker.trackCouponRemoved(coupon, "user");
        loadingSubject.onNext(false);
    }

    /**
     * Every error becomes true, so the cart stream goes on to load the items instead of ending. An
     * ended stream would ignore later loadingSubject values. On InvalidCouponException the saved coupon is
     * dropped and tracked as removed with "auto".
     */
    private Observable<Boolean> handleCouponError(Throwable e) {
        if (e instanceof InvalidCouponException) {
            // The code is read before clearing so the removal can be tracked with it.
            String couponCode = preferences.get("preferences_scan_and_go_coupon", "");
            preferences.put("preferences_scan_and_go_coupon", "");
            preferences.put("preferences_scan_and_go_coupon_object", "");
            tracker.trackCouponRemoved(couponCode, "auto");

            view.showFendeMexMessage(
                    Strings.getString("sag_coupon_removed_title"),
                    Strings.getString("sag_coupon_removed_message"),
                    Strings.getString("STR_OK")
            );
        }
        return Observable.just(true);
    }

    @Override
    public void hideDialog() {
        resetCouponState();
        view.showFendeMexEmpty();
    }

    private ObservableSource<BranchWithInfo> fetchCoupon(String mobilityCode, Boolean paymentRequired) {
        // paymentRequired is not used; the branch info depends only on the mobility code.
        return couponChecker.loadBranchInfo(mobilityCode);

    }

    private void onCouponError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();

        // The loading text is hidden in every case before the message.
        view.onLoginCancel();

        if (throwable instanceof CreditLimitExceededException) {
            view.showFendeMexMessage(
                    Strings.getString("mywuerth_error"),
                    Strings.getString("scan_and_go_credit_limit_exceeded_message"),
                    Strings.getString("STR_OK"));
        } else {
            view.showFendeMexMessage(
                    Strings.getString("mywuerth_error"),
                    Strings.getString("wuerthapp_error_unknown"),
                    Strings.getString("STR_OK"));

        }
    }

    private static Boolean passThroughFlag(Boolean val, FendeMexCheckCouponResponse response) {
        // Returns the flag unchanged; the response only matters for what handleResponse already
        // did with it.
        return val;
    }

    private void showCartItems(List<CartDisplayItem> items) throws Throwable {
        // dataSource has already read the coupon state in loadCartItems, so a SUCCESS or WARNING
        // mode shows in one rebuild and later rebuilds start from DEFAULT.
        couponState.setCouponDisplayMode(CartCouponState.CouponDisplayMode.DEFAULT);

        // The list is shown in both cases; an empty list also shows the empty-cart error and calls
        // setFendeMexEnabled(false).
        if (items.size() > 0) {
            view.hideFendeMexCart();
            view.setFendeMexEnabled(true);
        } else {
            view.showFendeMexError(new ErrorText(
                            "ecommerce_shopcart",
                            Strings.getString("cart_empty_header"),
                            Strings.getString("scan_and_go_empty_cart_message"),
                            Strings.getString("scan_and_go_empty_cart_button")),
                    FendeMexCartErrorType.EMPTY);
            view.setFendeMexEnabled(false);
        }

        view.showFendeMexItems(items);
    }

    private ObservableSource<List<CartDisplayItem>> loadCartAfterCoupon(Boolean aBoolean) {
        // The boolean only orders the load after the coupon step; its value is ignored.
        return loadCartItems();
    }

    private ObservableSource<Boolean> applyCouponWithLoading(String code, Boolean result) {
        return applyCoupon(code, result);
    }

    private Boolean hideLoading(Boolean result) {
        view.onLoginCancel();
        return result;
    }

    /**
     * Returns its input so it can sit in a map. The Boolean parameter makes the method reference
     * in applyCoupon pick this overload, not the public showLoading(String); hideLoading mirrors
     * it.
     */
    private Boolean showLoading(Boolean aBoolean) {
        view.showLoginError(Strings.getString("cc_coupon_check_loading"));
        return aBoolean;
    }

    private ObservableSource<Boolean> checkCouponInternal(String code, Boolean aBoolean) {
        return checkCouponRequest(code, aBoolean);
    }

    /**
     * Never returns true: true turns into a CreditLimitExceededException.
     */
    private static Boolean checkCreditLimit(Boolean result) throws Throwable {
        if (result) {
            throw new CreditLimitExceededException();
        } else {
            return false;
        }
    }

    private Observable<Boolean> checkCouponRequest(String mobCode, Boolean paymentRequired) {
        return requestCoupon(mobCode, preferences.get("preferences_scan_and_go_coupon", ""), false)
                .map(response -> passThroughFlag(paymentRequired, response));
    }

    private Observable<Boolean> applyCoupon(String mobCode, Boolean result) {
        // Thread hops: the loading text is shown on the main thread, the check runs on io, the
        // error fallback and hiding run on the main thread, and the last observeOn moves
        // loadCartItems back to io. Example: a true value whose saved coupon is rejected as
        // invalid makes handleCouponError show its message on main and emit true, then hideLoading
        // runs and the items load. False skips all of this and stays on the thread that called
        // onNext.
        if (result) {
            return Observable.just(true)
                    .observeOn(MainThreadScheduler.getInstance())
                    .map(this::showLoading)
                    .observeOn(SchedulerProvider.io())
                    .flatMap(a -> checkCouponInternal(mobCode, a))
                    .observeOn(MainThreadScheduler.getInstance())
                    .onErrorResumeNext(this::handleCouponError)
                    .map(this::hideLoading)
                    .observeOn(SchedulerProvider.io());
        } else {
            // no saved coupon to check
            return Observable.just(false);
        }
    }

    private Observable<List<CartDisplayItem>> loadCartItems() {
        // Each just captures its value when loadCartItems runs inside the flatMap, so the snapshot
        // is taken after the coupon step; zip emits one list that dataSource builds from the four
        // values.
        return Observable.zip(
                Observable.just(cartStore.getItems()),
                Observable.just(cartLoader.getCurrentCompanyConfig()),
                Observable.just(couponState.getCouponState()),
                Observable.just(cartState.getItems()),
                dataSource);
    }

    private boolean hasSavedCoupon(Boolean result) {
        String savedCoupon = preferences.get("preferences_scan_and_go_coupon", "");
        // Example: true with a saved "ABC" gives true; true with an empty saved code, or any false
        // value, gives false.
        return result && savedCoupon.length() > 0;
    }

    private void onCouponSaved(String code, FendeMexCheckCouponResponse response) throws Throwable {
        // False reloads the items without a second coupon check, since handleResponse already
        // saved the result.
        tracker.trackCouponApplied(code);
        loadingSubject.onNext(false);
    }
}
