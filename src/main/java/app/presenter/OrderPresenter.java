/*
 * Drives the order summary screen and the order submission that follows it. showError reads the
 * checkout choices from preferences and stores the delivery type, payment type, branch and
 * timeframe in fields. It then loads the cart, selected address, branch stock and login data, and
 * combines them for the view. placeOrder runs prepareCheckout, which gathers the stored checkout
 * inputs into a fifteen-element tuple, and then buildOrder, which picks same-day, branch-pickup or
 * home-delivery ordering from the branch and timeframe fields. Results go to onPaymentResult,
 * which either opens a payment page or records the order and clears the stored checkout state;
 * failures go to handleOrderError, which may log in again or retry. Every subscription lives in
 * one CompositeDisposable, which onStop clears and onDestroy disposes.
 */
package app.presenter;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.BranchStockResponse;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.CreateShopOrderResponse;
import com.torlera.core.models.services.GetPaymentUrlResponse;
import com.torlera.core.models.services.GetSameDayDeliveryBranchDataResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.SummaryDisplayItem;

import app.mapping.CheckoutSummaryMapper;
import app.mapping.ShippingAddressDisplayMapper;

import app.errors.OrderNumberValidationException;
import app.errors.AllPlisValidationException;
import app.errors.ArticleErrorException;
import app.errors.NotLoggedInException;
import app.errors.PaymentTypeException;
import app.errors.ErpException;
import app.errors.PriceValidationException;
import app.errors.BudgetValidationException;
import app.errors.PaymentRequestException;
import app.errors.NoOrderRightsException;
import app.errors.OrderStillRunningException;
import app.errors.InvalidCouponException;
import app.errors.CouponValidationException;
import app.errors.StockValidationException;
import app.errors.ShoppingCartException;
import app.errors.PaymentPageUrlException;
import app.errors.UnknownErrorException;
import app.errors.OrderingLimitValidationException;

import app.shop.CartTotals;
import app.shop.DeliveryCostCalculator;
import app.shop.MainThreadScheduler;
import app.shop.ShopSessionIdHolder;
import app.shop.SessionState;
import app.shop.Strings;
import app.shop.Tuple;
import app.shop.TrackingNameMapper;

import app.contracts.BranchRepository;
import app.contracts.DeviceInfo;
import app.contracts.Preferences;

import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.remote.BranchService;
import app.remote.UserAccountService;
import app.remote.DeliveryAddressRepository;
import app.remote.PaymentService;
import app.remote.RecommendationService;
import app.remote.ShopOrderApi;
import app.remote.CartService;

import app.ui.SummaryListView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.functions.Consumer;

import schedulers.SchedulerProvider;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;

/**
 * The overridden methods near the end are the entry points: showError builds the summary,
 * hideResults and showResults submit the order, and onStop and onDestroy end running work.
 */
public class OrderPresenter implements OrderSummaryView {


    /**
     * Payment type values that mark a return from an online provider. When placeOrder receives one
     * of them, buildOrder places no new order and passes the value on. onPaymentResult then reads
     * the confirmation mail from preferences instead of from an order response.
     */
    private final String[] onlinePaymentProviders = {"AliPay",
            "Computop",
            "CICSuccess",
            "CECCSuccess",
            "Fiserv"};
    private final SummaryListView view;
    private final DeliveryAddressRepository addressRepository;
    private final CartService stockRepository;
    private final BranchService cartRepository;
    private final BranchRepository branchRepository;
    private final UserAccountService sessionRepository;
    private final ShopOrderApi orderRepository;
    private final Analytics analytics;
    private final PaymentService paymentRepository;
    private final ConfigProvider configRepository;
    private final Preferences preferences;
    private final RecommendationService cartHelper;
    private final CheckoutSummaryMapper cartSource;
    private final ShippingAddressDisplayMapper addressFormatter;
    private final DeviceInfo platform;
    private final TrackingNameMapper formatter;
    private final CompositeDisposable subscriptions;
    /**
     * Stock of the checkout branch, set by findBranchStock while showError loads. collectCartItems
     * reads it to keep only the CAC items the branch can supply. If an order is built before that
     * lookup has finished, the field is still null and no CAC item is kept.
     */
    private BranchStockResponse.BranchStock branchStock;
    /**
     * Payment type chosen at checkout, read from preferences in showError. It is separate from the
     * paymentType argument passed through placeOrder, which is null on a first attempt from
     * hideResults and otherwise may hold one of onlinePaymentProviders.
     */
    private String paymentType;
    private String paymentInfo;
    /**
     * Counts re-login attempts after NoOrderRightsException. Only one is made until hideResults
     * sets it back to zero.
     */
    private int retryCount;
    /**
     * Delivery type read in showError, with "DEFAULT" as the default. onDeliveryOrderCreated may
     * switch it to "DEFAULT_APPROVAL", which changes the summary footer and the order type sent to
     * analytics.
     */
    private String deliveryType;
    /**
     * Written by whichever path of buildOrder ran last and reported to analytics by
     * onPaymentResult.
     */
    private double deliveryCost;
    /**
     * Set in showError. buildOrder takes the same-day path only when both this and timeframe are
     * non-null, and the branch-pickup path when only this is set.
     */
    private Branch branch;
    private GetSameDayDeliveryBranchDataResponse.Timeframe timeframe;

    @Inject
    public OrderPresenter(final SummaryListView view,
                          final DeliveryAddressRepository addressRepository,
                          final CartService stockRepository,
                          final BranchService cartRepository,
                          final BranchRepository branchRepository,
                          final UserAccountService sessionRepository,
                          final ShopOrderApi orderRepository,
                          final Analytics analytics,
                          final RecommendationService cartHelper,
                          final PaymentService paymentRepository,
                          final ConfigProvider configRepository,
                          final Preferences preferences,
                          final CheckoutSummaryMapper cartSource,
                          final ShippingAddressDisplayMapper addressFormatter,
                          final DeviceInfo platform,
                          final TrackingNameMapper formatter) {
        this.view = view;
        this.addressRepository = addressRepository;
        this.stockRepository = stockRepository;
        this.cartRepository = cartRepository;
        this.branchRepository = branchRepository;
        this.sessionRepository = sessionRepository;
        this.orderRepository = orderRepository;
        this.analytics = analytics;
        this.paymentRepository = paymentRepository;
        this.configRepository = configRepository;
        this.preferences = preferences;
        this.cartHelper = cartHelper;
        this.cartSource = cartSource;
        this.addressFormatter = addressFormatter;
        this.platform = platform;
        this.formatter = formatter;
        // One container holds every subscription of this presenter, including those added later by
        // retries and payment-URL requests, so onStop and onDestroy reach all of them.
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Returns the first coupon of the cart, or null when the cart or its coupon list is null or
     * when skip is set. buildOrder passes its retry flag as skip, so an order placed with retry
     * true requests the payment URL without a coupon.
     */
    private Coupon findCoupon(final GetShoppingCartResponse cart, final boolean skip) {
        if (cart == null || cart.getCart().getCoupons() == null) {
            return null;
        }
        return skip ? null : cart.getCart().getCoupons().get(0);
    }

    /**
     * Error path of the summary load in showError: the summary is shown empty, with a note that
     * stock information could not be loaded.
     */
    private void onStockInfoError(final Throwable error) throws Throwable {
        error.printStackTrace();
        view.onSummaryClick();
        view.showSummaryEmpty();
        view.showSummaryNote(Strings.get("error_getting_stock_info"));
    }


    /**
     * Stores the order mail so that onPaymentResult can show it when the user later returns with a
     * provider payment type. It also records the payment method and hands the payment-page URL to
     * the view.
     */
    private void showPaymentPage(final String mail,
                                 final String paymentMethod,
                                 final String url) {
        preferences.put("preferences_order_email", mail);
        analytics.trackPaymentMethod(paymentMethod);
        view.showSummaryWarning(url);
    }


    /**
     * Turns a failed order into a text. Each listed exception type has its own string, and any
     * other type gets the unknown-order text. handleOrderError also uses this method as the
     * failure handler of its re-login.
     */
    private void showOrderError(final Throwable error) {
        view.onSummaryRefresh();

        final String message;
        // ERP failures put the exception's detail message into the formatted string.
        if (error instanceof ErpException) {
            message = MessageFormat.format(Strings.get("error_order_erp"), ((ErpException) error).getDetailMessage());
        } else if (error instanceof NoOrderRightsException) {
            message = Strings.get("error_order_not_allowed");
        } else if (error instanceof ArticleErrorException) {
            message = Strings.get("error_order_article");
        } else if (error instanceof InvalidCouponException) {
            message = Strings.get("couponcodes_order_error");
        } else if (error instanceof CouponValidationException) {
            message = Strings.get("couponcodes_general_error");
        } else if (error instanceof PriceValidationException) {
            message = Strings.get("error_getting_prices");
        } else if (error instanceof StockValidationException) {
            message = Strings.get("order_error_stock_validation");
        } else if (error instanceof OrderingLimitValidationException) {
            message = Strings.get("order_error_limit_validation");
        } else if (error instanceof AllPlisValidationException) {
            // The status message already holds the texts, so no string lookup is made. Each
            // semicolon becomes a line break: "A;B" is shown as two lines.
            message = ((AllPlisValidationException) error).getStatusMessage()
                    .replace(";", "\n");
        } else if (error instanceof ShoppingCartException) {
            message = Strings.get("order_error_cost_unit_validation");
        } else if (error instanceof OrderNumberValidationException) {
            message = Strings.get("order_error_customer_order_number");
        } else if (error instanceof BudgetValidationException) {
            message = Strings.get("order_error_budget");
        } else {
            message = Strings.get("error_order_unknown");
        }

        view.showSummaryPrice(Strings.get("error_order_not_possible"), message);
    }

    /**
     * Binds paymentType so that a retry started from the error handler uses the same value as the
     * failed attempt.
     */
    private Consumer<Throwable> createErrorHandler(final String paymentType) {
        return error -> OrderPresenter.this.handleOrderError(paymentType, error);
    }

    /**
     * Sends the single result of buildOrder to onPaymentResult on the main thread.
     */
    private Consumer<Tuple> createSuccessHandler() {
        return model -> OrderPresenter.this.onPaymentResult(model);
    }

    /**
     * Handles a failed order: logs in again and retries once, retries after a short delay
     * or shows the matching error message.
     *
     * @param paymentType
     * @param error
     * @throws Throwable
     */
    private void handleOrderError(final String paymentType, final Throwable error) throws Throwable {
        error.printStackTrace();

        // Only the first NoOrderRightsException triggers a new login. Once retryCount is 1, a
        // repeated failure falls through to showOrderError.
        if (error instanceof NoOrderRightsException && retryCount == 0) {
            retryCount++;

            ShopSessionIdHolder.saveCurrentSearch();

            final String branchId = SessionState.getSubsidiaryId();
            final String zipCode = SessionState.getCustomerId();
            final String countryCode = SessionState.getCompanyCode();
            final String webKundenToken = SessionState.getUserName();

            final Observable<Boolean> loginObservable;

            // With a subsidiary id the login goes through registerAccount; otherwise updateProfile
            // is used with the customer id and company code. Both calls use the stored user name
            // and "auto".
            if (branchId != null) {
                loginObservable = sessionRepository.registerAccount(branchId, webKundenToken, "auto");
            } else {
                loginObservable = sessionRepository.updateProfile(zipCode, countryCode, webKundenToken, "auto");
            }

            // A successful login leads to retryOrder, which places the order again. A failed login
            // shows the mapped error.
            subscriptions.add(
                    loginObservable.subscribeOn(SchedulerProvider.background())
                            .observeOn(MainThreadScheduler.getInstance())
                            .subscribe(response -> OrderPresenter.this.retryOrder(paymentType, response), this::showOrderError));
        } else if (error instanceof CouponValidationException && "CAC".equals(deliveryType)) {
            this.view.onSummaryRefresh();
            view.showSummaryDetails(Strings.get("cnc_coupon_error_title"),
                    Strings.get("cnc_coupon_error_message"),
                    Strings.get("cnc_coupon_error_order_anyway"),
                    Strings.get("STR_Cancel"));
        } else if (error instanceof OrderStillRunningException) {
            // A still-running order is placed again after waiting 500 ms. Nothing in this method
            // limits how often this repeats.
            subscriptions.add(Observable.just(Boolean.TRUE)
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(aBoolean -> OrderPresenter.this.retryOrderDelayed(paymentType, aBoolean)));
        } else {
            showOrderError(error);
        }
    }


    /**
     * Handles the tuple built by buildOrder. Index 0 is the order response, a provider value from
     * onlinePaymentProviders, or the marker of a payment-URL request. Indexes 1 to 3 hold the
     * delivery type, the payment type and the cart.
     */
    private void onPaymentResult(final Tuple values) throws Throwable {


        // The marker means buildOrder has started a payment-URL request, and that request's own
        // handlers update the view, so nothing is left to do here.
        if ("PayPal".equals(values.get(0))) {
            return;
        }

        List<String> allPayments = Arrays.asList(onlinePaymentProviders);

        CreateShopOrderResponse response = null;
        // Index 0 is cast only when it is not a provider value, so for a provider return response
        // stays null.
        if (!allPayments.contains(values.get(0))) {
            response = (CreateShopOrderResponse) values.get(0);
        }
        final String deliveryType = (String) values.get(1);
        final String paymentType = (String) values.get(2);

        view.onSummaryRefresh();


        final String deliveryTypeName, paymentTypeName;

        deliveryTypeName = formatter.getDeliveryTypeName(deliveryType);
        paymentTypeName = formatter.getPaymentTypeName(paymentType);
        // The three payment-page URLs are tried in this order and the first non-empty one is used.
        // When a page is shown, payment is still open, so the stored checkout state is kept.
        if (response != null && response.getComputopUrl() != null && response.getComputopUrl().length() > 0) {

            showPaymentPage(response.getMail1(), paymentTypeName, response.getComputopUrl());

        } else if (response != null && response.getCicUrl() != null && response.getCicUrl().length() > 0) {

            showPaymentPage(response.getMail1(), paymentTypeName, response.getCicUrl());

        } else if (response != null && response.getFiservUrl() != null && response.getFiservUrl().length() > 0) {

            showPaymentPage(response.getMail1(), paymentTypeName, response.getFiservUrl());

        } else {

            // Reached when no payment page is needed: the order is complete, so it is reported to
            // analytics and the stored checkout state is reset.
            final String approver = preferences.get("preferences_order_token", "");

            final String orderType;
            // Example: after onDeliveryOrderCreated has set "DEFAULT_APPROVAL", the order type
            // sent is "order | approver".
            if ("DEFAULT_APPROVAL".equals(deliveryType)) {
                orderType = "order" + " | " + "approver";
            } else {
                orderType = "order";
            }
            String branchId = preferences.get("preferences_checkout_branch", ""); //can be empty
            // An empty stored branch is reported as "App".
            if (branchId.length() <= 0) {
                branchId = "App";
            }
            final String customerTypeName = formatter.getCustomerTypeName(SessionState.getLoginResponse().getSettings().getCustomerType());
            final Double revenueFactor = sessionRepository.getLoginResponse().getRevenueFactor();
            analytics.trackOrder((GetShoppingCartResponse) values.get(3), approver, branchId, customerTypeName, deliveryTypeName, paymentTypeName, orderType, deliveryCost, revenueFactor);

            final Gson gson = new Gson();
            // Clear the stored checkout state
            preferences.put("preferences_checkout_branch", "");
            // The coupon key gets an empty Coupon serialised to JSON rather than an empty string.
            preferences.put("preferences_checkout_coupon", gson.toJson(new Coupon()));
            preferences.put("preferences_checkout_timeframe_json", "");
            preferences.put("preferences_total_order_net_price", "");

            preferences.put("preferences_cart_to_order", "");
            preferences.put("preferences_order_text", "");
            preferences.put("preferences_customer_order_no", "");
            preferences.put("preferences_cost_center_type", "");
            preferences.put("preferences_cost_center", "");
            preferences.put("preferences_unloading_point", "");
            preferences.put("preferences_receiving_point", "");
            preferences.put("preferences_delivery_date", null);
            String mail;
            // For a provider return, the mail is the value showPaymentPage stored before the
            // redirect, and it is cleared after reading. Otherwise it comes from the order
            // response.
            if (allPayments.contains(values.get(0))) {
                mail = preferences.get("preferences_order_email", "");
                preferences.put("preferences_order_email", "");
            } else {
                mail = response.getMail1();
            }
            view.showSummaryTotal(deliveryType, mail);
        }
    }


    /**
     * Runs inside the Observable.create of placeOrder. It reads the stored checkout inputs, loads
     * the cart fresh or from storage, and emits one fifteen-element tuple through
     * emitCheckoutData. buildOrder reads that tuple by index, so both methods must change
     * together.
     */
    private void prepareCheckout(final String paymentType,
                                 final ObservableEmitter stream) throws Throwable {

        final String cartId = preferences.get("preferences_order_token", "");
        final String orderConfirmation = preferences.get("preferences_order_confirmation", "");
        final String orderText = preferences.get("preferences_order_text", "");
        final String costCenter = preferences.get("preferences_cost_center", "");
        final String costCenterType = preferences.get("preferences_cost_center_type", "");
        final String messagingToken = preferences.get("preferences_device_id", "");
        final String customerOrderNumber = preferences.get("preferences_customer_order_no", "");
        final String deliveryDate = preferences.get("preferences_delivery_date", null);
        final ShippingAddress shippingAddressType;
        final String shippingAddressId = preferences.get("preferences_shipping_address", "-1");
        // "-1" is the default when no address id is stored. In that case the tuple carries no
        // shipping address.
        if (!"-1".equals(shippingAddressId)) {
            shippingAddressType = addressRepository.getSelectedAddress();
        } else {
            shippingAddressType = null;
        }

        // Any platform value other than ANDROID is sent as IOS.
        final ShopOrderApi.OperatingSystem deviceVersion;
        if (platform.getPlatform() == DeviceInfo.ANDROID) {
            deviceVersion = ShopOrderApi.OperatingSystem.ANDROID;
        } else {
            deviceVersion = ShopOrderApi.OperatingSystem.IOS;
        }

        final String telephoneNumber;
        final List<String> orderTypesRequired = configRepository.getCurrentCompanyConfig().getOrderTypesWithRequiredTelephoneNumber();
        // The phone number is sent only when the company config lists the current delivery type;
        // otherwise the value is an empty string.
        if (orderTypesRequired != null && orderTypesRequired.contains(deliveryType)) {
            telephoneNumber = preferences.get("preferences_phone_number", "");
        } else {
            telephoneNumber = "";
        }

        final LoginResponse loginResponse = sessionRepository.getLoginResponse();
        final String unloadingPoint;
        final String receivingPoint;
        // Without unloading-point settings both points are null rather than empty, and the order
        // calls receive null.
        if (loginResponse.getSettings().getUnloadingPointSettings() != null) {
            unloadingPoint = preferences.get("preferences_unloading_point", "");
            receivingPoint = preferences.get("preferences_receiving_point", "");
        } else {
            unloadingPoint = null;
            receivingPoint = null;
        }

        // A null paymentType becomes an absent Optional, which makes loadCartFromStorage fetch the
        // cart. A present one rebuilds the cart from storage. Errors are passed to the emitter, so
        // they reach handleOrderError through placeOrder's subscription.
        subscriptions.add(
                Observable.just(Optional.fromNullable(paymentType))
                        .flatMap(this::loadCartFromStorage)
                        .subscribe((result) -> {
                            OrderPresenter.emitCheckoutData(stream, cartId, deviceVersion, orderConfirmation, orderText,
                                    costCenter, costCenterType, messagingToken, telephoneNumber,
                                    customerOrderNumber, shippingAddressType, unloadingPoint, receivingPoint,
                                    deliveryDate, result);
                        }, stream::onError));
    }

    /**
     * Emits one tuple and completes. The isDisposed check skips emitting when placeOrder's
     * subscription has already been disposed. Positions matter: index 8 is the cart, index 10 the
     * items to order, index 11 the shipping address and index 14 the delivery date, as buildOrder
     * expects.
     */
    private static void emitCheckoutData(final ObservableEmitter complete, final String cartId,
                                         final ShopOrderApi.OperatingSystem deviceVersion, final String orderConfirmation,
                                         final String orderText, final String costCenter,
                                         final String costCenterType,
                                         final String messagingToken, final String telephoneNumber,
                                         final String customerOrderNumber,
                                         final ShippingAddress shippingAddressType,
                                         final String unloadingPoint,
                                         final String receivingPoint,
                                         final String deliveryDate,
                                         final Tuple params) throws Throwable {
        if (!complete.isDisposed()) {
            final GetShoppingCartResponse cart = (GetShoppingCartResponse) params.get(0);
            final List<GetShoppingCartResponse.Item> items = (List<GetShoppingCartResponse.Item>) params.get(1);
            complete.onNext(new Tuple(
                    cartId,
                    deviceVersion,
                    orderConfirmation,
                    orderText,
                    costCenter,
                    costCenterType,
                    messagingToken,
                    telephoneNumber,
                    cart,
                    customerOrderNumber,
                    items, shippingAddressType, unloadingPoint, receivingPoint, deliveryDate));
            complete.onComplete();
        }
    }

    /**
     * Success handler of the payment-URL request on the same-day path. The two redirect payment
     * types are tracked under their own method labels, other types record no method, and the URL
     * is then handed to showSummaryWarning.
     */
    private void onPaymentUrl(GetPaymentUrlResponse paymentUrl) throws Throwable {
        view.onSummaryRefresh();

        String url = paymentUrl.getPaymentUrl();
        if ("paymentTypeOgonePayPal".equals(this.paymentType)) {
            analytics.trackPaymentMethod("PayPal");
        } else if ("paymentTypeOgoneCreditCard".equals(this.paymentType)) {
            analytics.trackPaymentMethod("CreditCard");
        }
        view.showSummaryWarning(url);
    }

    /**
     * Error handler for the same-day payment URL request. The listed exception types get their
     * own message; any other type shows a general one.
     */
    private void onPaymentError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.onSummaryRefresh();
        if (e instanceof NotLoggedInException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("wuerthapp_error_unknown"));
        } else if (e instanceof ArticleErrorException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("OrderController_ErrorWithArticles"));
        } else if (e instanceof InvalidCouponException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("STR_COUPON_CHECK_ERROR_CHECKING"));
        } else if (e instanceof PaymentRequestException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("wuerthapp_error_unknown"));
        } else if (e instanceof PaymentTypeException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("wuerthapp_error_unknown"));
        } else if (e instanceof PaymentPageUrlException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("wuerthapp_error_unknown"));
        } else if (e instanceof UnknownErrorException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("wuerthapp_error_unknown"));
        } else {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("wuerthapp_error_unknown"));
        }
    }


    /**
     * Reports the ordered items, then builds the tuple in the order onPaymentResult reads it:
     * response, delivery type, payment type, cart. Delivery type and payment type come from the
     * fields.
     */
    private Tuple onShopOrderCreated(List<GetShoppingCartResponse.Item> cart, GetShoppingCartResponse coupon, CreateShopOrderResponse createShopOrderResponse) throws Throwable {
        cartHelper.sendOrderView(cart.toArray(new GetShoppingCartResponse.Item[0]));
        Tuple values = new Tuple(createShopOrderResponse, deliveryType, paymentType, coupon);
        return values;
    }

    /**
     * Branch-pickup counterpart of onPaymentUrl, with the same tracking labels and URL display.
     */
    private void onBranchPaymentUrl(GetPaymentUrlResponse paymentUrl) throws Throwable {
        view.onSummaryRefresh();

        String url = paymentUrl.getPaymentUrl();
        if ("paymentTypeOgonePayPal".equals(this.paymentType)) {
            analytics.trackPaymentMethod("PayPal");
        } else if ("paymentTypeOgoneCreditCard".equals(this.paymentType)) {
            analytics.trackPaymentMethod("CreditCard");
        }

        view.showSummaryWarning(url);
    }

    /**
     * Only article and coupon errors get their own text; every other error shows the unknown-error
     * text.
     */
    private void onBranchPaymentError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.onSummaryRefresh();

        if (e instanceof ArticleErrorException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("OrderController_ErrorWithArticles"));
        } else if (e instanceof InvalidCouponException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("STR_COUPON_CHECK_ERROR_CHECKING"));
        } else {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("wuerthapp_error_unknown"));
        }
    }


    /**
     * Builds the result tuple for branch pickup, whether the order went through the CAC call or
     * the other pickup call.
     */
    private Tuple onCacOrderCreated(List<GetShoppingCartResponse.Item> cart, GetShoppingCartResponse coupon, CreateShopOrderResponse createShopOrderResponse) throws Throwable {
        cartHelper.sendOrderView(cart.toArray(new GetShoppingCartResponse.Item[0]));
        Tuple values = new Tuple(createShopOrderResponse, deliveryType, paymentType, coupon);
        return values;
    }

    /**
     * Home-delivery counterpart of onPaymentUrl, with the same tracking labels and URL display.
     */
    private void onDeliveryPaymentUrl(GetPaymentUrlResponse paymentUrl) throws Throwable {
        view.onSummaryRefresh();

        String url = paymentUrl.getPaymentUrl();
        if ("paymentTypeOgonePayPal".equals(this.paymentType)) {
            analytics.trackPaymentMethod("PayPal");
        } else if ("paymentTypeOgoneCreditCard".equals(this.paymentType)) {
            analytics.trackPaymentMethod("CreditCard");
        }

        view.showSummaryWarning(url);
    }

    /**
     * Only article and coupon errors get their own text; every other error shows the unknown-error
     * text.
     */
    private void onDeliveryPaymentError(Throwable e) throws Throwable {
        e.printStackTrace();

        view.onSummaryRefresh();

        if (e instanceof ArticleErrorException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("OrderController_ErrorWithArticles"));
        } else if (e instanceof InvalidCouponException) {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("STR_COUPON_CHECK_ERROR_CHECKING"));
        } else {
            view.showSummaryPrice(Strings.get("error_order_not_possible"), Strings.get("wuerthapp_error_unknown"));
        }

    }


    /**
     * Like onShopOrderCreated, but it can also change the deliveryType field before building the
     * tuple.
     */
    private Tuple onDeliveryOrderCreated(List<GetShoppingCartResponse.Item> cart, GetShoppingCartResponse coupon, CreateShopOrderResponse createShopOrderResponse) throws Throwable {
        cartHelper.sendOrderView(cart.toArray(new GetShoppingCartResponse.Item[0]));

        // An accepted order whose status message is "APPROVAL" switches the field to
        // "DEFAULT_APPROVAL". onPaymentResult and later summary footers then treat it as an
        // approval order.
        if ("SHOP_ORDER_OK".equals(createShopOrderResponse.getStatusCode()) && "APPROVAL".equals(createShopOrderResponse.getStatusMessage())) {
            deliveryType = "DEFAULT_APPROVAL";
        }
        return new Tuple(createShopOrderResponse, deliveryType, paymentType, coupon);
    }

    /**
     * Turns the checkout tuple into the observable whose single result goes to onPaymentResult.
     * The branch and timeframe fields choose the path. On a first attempt (paymentType null) with
     * one of the listed online payment types, each path stores the cart and items as JSON, so a
     * later return can rebuild them in loadCartFromStorage.
     */
    private Observable<Tuple> buildOrder(boolean retry, String paymentType, final Tuple params) throws Throwable {
        if (params == null) {
            return Observable.just(new Tuple(null, -1, null));
        }
        final String approver = (String) params.get(0);
        final ShopOrderApi.OperatingSystem gatekeeper = (ShopOrderApi.OperatingSystem) params.get(1);
        final String confirmation = (String) params.get(2);
        final String text = (String) params.get(3);
        final String costCenter = (String) params.get(4);
        final String costCenterType = (String) params.get(5);
        final String messagingToken = (String) params.get(6);
        final String telephone = (String) params.get(7);
        final GetShoppingCartResponse responseCart = (GetShoppingCartResponse) params.get(8);
        final String customerOrderNumber = (String) params.get(9);
        final List<GetShoppingCartResponse.Item> cartToOrder = (List<GetShoppingCartResponse.Item>) params.get(10);
        ShippingAddress shippingAddress = null;
        if (params.get(11) != null) {
            shippingAddress = (ShippingAddress) params.get(11);
        }
        final String unloadingPoint = (String) params.get(12);
        final String receivingPoint = (String) params.get(13);
        final String deliveryDate = (String) params.get(14);

        // The order calls below receive this net total. The gross total is used only for the
        // payment-URL request.
        final double totalNetPrice = CartTotals.getTotalNetPrice(responseCart);
        double totalGrossPrice;

        final Coupon coupon = findCoupon(responseCart, retry);

        if (branch != null && timeframe != null) {
            // shortTime prints both timeframe ends in the default locale. The message sent with
            // the order is the order text, then the timeframe text, then the phone text.
            final DateTimeFormatter dateParser = DateTimeFormat.shortTime();
            final String preformattedTimeframe = Strings.get("summary_ordertext_delivery_timeframe");
            final String timeframe = MessageFormat.format(preformattedTimeframe,
                    dateParser.print(this.timeframe.getDeliveryFrom()),
                    dateParser.print(this.timeframe.getDeliveryTo()));
            final String preformattedTelephone = Strings.get("summary_ordertext_delivery_telephone");
            final String telephoneText = MessageFormat.format(preformattedTelephone, telephone != null ? telephone : "");
            final String message = text + " " + timeframe + " " + telephoneText;
            deliveryCost = this.timeframe.getPrice();
            // VAT applies to the net total and the delivery cost together. Example: net 100,
            // timeframe price 5 and VAT 0.19 give 105 plus 19.95, so 124.95.
            totalGrossPrice = totalNetPrice + deliveryCost;
            totalGrossPrice = totalGrossPrice + (this.sessionRepository.getLoginResponse().getSettings().getApplicableVat() * totalGrossPrice);

            // Stores the cart only on a first attempt, so a return can rebuild it. The list of
            // payment types here differs from the pickup and home-delivery lists.
            if (("paymentTypeOgonePayPal".equals(this.paymentType) || "paymentTypeOgoneCreditCard".equals(this.paymentType) || "paymentTypeComputopPaygateEuropeAliPay".equals(this.paymentType) || "paymentTypeComputopPaygateEurope".equals(this.paymentType) || "paymentTypeComputopPaygateEuropeIDEAL".equals(this.paymentType) || "paymentTypeFiserv".equals(this.paymentType)) && paymentType == null) {
                final Gson gson = new Gson();
                final String getShoppingCartResponseStr = gson.toJson(responseCart);
                final String cartToOrderStr = gson.toJson(cartToOrder);
                preferences.put("preferences_get_shopping_cart_response", getShoppingCartResponseStr);
                preferences.put("preferences_cart_to_order", cartToOrderStr);
            }
            // For the two redirect payment types on a first attempt, the payment URL is requested
            // separately and handled by onPaymentUrl and onPaymentError. The marker tuple returned
            // makes onPaymentResult stop.
            if (("paymentTypeOgonePayPal".equals(this.paymentType) || "paymentTypeOgoneCreditCard".equals(this.paymentType)) && paymentType == null) {
                subscriptions.add(
                        paymentRepository.getPaymentUrl(this.paymentType, deliveryType, (float) totalGrossPrice, cartToOrder, coupon, null)
                                .subscribeOn(SchedulerProvider.background())
                                .observeOn(MainThreadScheduler.getInstance())
                                .subscribe(this::onPaymentUrl, this::onPaymentError));
                return Observable.just(new Tuple("PayPal"));
            } else {
                // A provider return value places no new order. The tuple carries that value at
                // index 0, which makes onPaymentResult reset the stored state and show the stored
                // mail.
                if (Arrays.asList(onlinePaymentProviders).contains(paymentType)) {
                    return Observable.just(new Tuple(paymentType, deliveryType, "paymentTypeComputopPaygateEuropeAliPay", responseCart));
                }

                // Sends the built message, the branch, the shipping address, the payment type and
                // info from the fields, and the paymentType argument as a separate parameter.
                return orderRepository.placeOrderSameDay(approver, gatekeeper, confirmation, message, costCenter,
                        costCenterType, branch, telephone, messagingToken, totalNetPrice, customerOrderNumber,
                        shippingAddress, this.paymentType, paymentInfo, paymentType, unloadingPoint, receivingPoint)
                        .map(shopOrderResponse -> OrderPresenter.this.onShopOrderCreated(cartToOrder, responseCart, shopOrderResponse));
            }

        } else if (branch != null) { // pickup at a branch
            // Pickup has no delivery cost. Example: net 100 with VAT 0.19 gives a gross of 119.
            deliveryCost = 0.0;
            totalGrossPrice = 0.0 + totalNetPrice;
            totalGrossPrice = totalGrossPrice + (this.sessionRepository.getLoginResponse().getSettings().getApplicableVat() * totalGrossPrice);

            if (("paymentTypeComputopPaygateEuropeAliPay".equals(this.paymentType) || "paymentTypeComputopPaygateEurope".equals(this.paymentType) || "paymentTypeOgoneCreditCard".equals(this.paymentType) || "paymentTypeOgonePayPal".equals(this.paymentType) || "paymentTypeCreditCardCIC".equals(this.paymentType) || "paymentTypeFiserv".equals(this.paymentType)) && paymentType == null) {
                final Gson gson = new Gson();
                final String getShoppingCartResponseStr = gson.toJson(responseCart);
                final String cartToOrderStr = gson.toJson(cartToOrder);
                preferences.put("preferences_get_shopping_cart_response", getShoppingCartResponseStr);
                preferences.put("preferences_cart_to_order", cartToOrderStr);
            }
            if (("paymentTypeOgonePayPal".equals(this.paymentType) || "paymentTypeOgoneCreditCard".equals(this.paymentType)) && paymentType == null) {
                subscriptions.add(
                        paymentRepository.getPaymentUrl(this.paymentType, deliveryType, (float) totalGrossPrice, cartToOrder, coupon, null)
                                .subscribeOn(SchedulerProvider.background())
                                .observeOn(MainThreadScheduler.getInstance())
                                .subscribe(this::onBranchPaymentUrl, this::onBranchPaymentError));
                return Observable.just(new Tuple("PayPal"));
            } else {
                if (Arrays.asList(onlinePaymentProviders).contains(paymentType)) {
                    return Observable.just(new Tuple(paymentType, deliveryType, "paymentTypeComputopPaygateEuropeAliPay", responseCart));
                }


                final Observable<CreateShopOrderResponse> createCacOrder;
                // CAC goes through placeOrder, which also gets the retry flag. Other delivery
                // types with a branch use placeOrderBuyBox, which takes no retry flag.
                if ("CAC".equals(deliveryType)) {
                    createCacOrder = orderRepository.placeOrder(
                            approver, gatekeeper, confirmation, text, costCenter, costCenterType,
                            this.branch, telephone, messagingToken, totalNetPrice, customerOrderNumber, this.paymentType, this.paymentInfo,
                            paymentType, unloadingPoint, receivingPoint, retry);
                } else {
                    createCacOrder = orderRepository.placeOrderBuyBox(
                            approver, gatekeeper, confirmation, text, costCenter, costCenterType,
                            this.branch, telephone, messagingToken, totalNetPrice, customerOrderNumber, this.paymentType, this.paymentInfo,
                            paymentType, unloadingPoint, receivingPoint);
                }
                return createCacOrder.map(shopOrderResponse -> OrderPresenter.this.onCacOrderCreated(cartToOrder, responseCart, shopOrderResponse));
            }
        } else { // home delivery
            // The home-delivery cost comes from DeliveryCostCalculator, using the login data and
            // the net total.
            deliveryCost = DeliveryCostCalculator.getDeliveryCost(sessionRepository.getLoginResponse(), totalNetPrice);
            totalGrossPrice = totalNetPrice + deliveryCost;
            totalGrossPrice = totalGrossPrice + (this.sessionRepository.getLoginResponse().getSettings().getApplicableVat() * totalGrossPrice);

            if (("paymentTypeComputopPaygateEuropeAliPay".equals(this.paymentType) || "paymentTypeComputopPaygateEurope".equals(this.paymentType) || "paymentTypeComputopPaygateEuropeIDEAL".equals(this.paymentType) || "paymentTypeOgoneCreditCard".equals(this.paymentType) || "paymentTypeOgonePayPal".equals(this.paymentType) || "paymentTypeCreditCardCIC".equals(this.paymentType) || "paymentTypeFiserv".equals(this.paymentType)) && paymentType == null) {
                final Gson gson = new Gson();
                final String getShoppingCartResponseStr = gson.toJson(responseCart);
                final String cartToOrderStr = gson.toJson(cartToOrder);
                preferences.put("preferences_get_shopping_cart_response", getShoppingCartResponseStr);
                preferences.put("preferences_cart_to_order", cartToOrderStr);
            }
            if (("paymentTypeOgonePayPal".equals(this.paymentType) || "paymentTypeOgoneCreditCard".equals(this.paymentType)) && paymentType == null) {
                subscriptions.add(
                        paymentRepository.getPaymentUrl(this.paymentType, deliveryType, (float) totalGrossPrice, cartToOrder, coupon, null)
                                .subscribeOn(SchedulerProvider.background())
                                .observeOn(MainThreadScheduler.getInstance())
                                .subscribe(this::onDeliveryPaymentUrl, this::onDeliveryPaymentError));
                return Observable.just(new Tuple("PayPal"));
            } else {
                if (Arrays.asList(onlinePaymentProviders).contains(paymentType)) {
                    // Unlike the two paths above, index 2 here is the payment type field.
                    return Observable.just(new Tuple(paymentType, deliveryType, this.paymentType, responseCart));
                }

                // Besides the shipping address, this call passes the deliveryType field and the
                // stored delivery date.
                return orderRepository
                        .placeOrderWithShipping(approver, gatekeeper, confirmation, text, costCenter, costCenterType,
                                messagingToken, totalNetPrice, customerOrderNumber, shippingAddress,
                                telephone, this.paymentType, this.paymentInfo, paymentType, unloadingPoint,
                                receivingPoint, this.deliveryType, deliveryDate)
                        .map(shopOrderResponse -> OrderPresenter.this.onDeliveryOrderCreated(cartToOrder, responseCart, shopOrderResponse));
            }
        }
    }

    /**
     * For CAC, keeps only the items whose article appears in branchStock with stock of at least
     * count times pu. Example: count 3 and pu 10 need 30, so stock 25 drops the item. If several
     * articles match, the last one decides. Other delivery types keep every item. The returned
     * pair is what emitCheckoutData reads at indexes 0 and 1.
     */
    private Tuple collectCartItems(List<GetShoppingCartResponse.Item> cartToOrder, GetShoppingCartResponse responseCart) {
        if ("CAC".equals(deliveryType)) {
            for (GetShoppingCartResponse.Item cartItem : responseCart.getCart().getItems()) {
                boolean shouldBeAdded = false;
                if (this.branchStock != null) {
                    for (BranchStockResponse.Product product : this.branchStock.getProducts()) {
                        for (BranchStockResponse.Article article : product.getArticles()) {
                            if (cartItem.getArticle().equals(article.getNumber())) {
                                final int quantity = cartItem.getCount() * cartItem.getPu();
                                shouldBeAdded = article.getStock() >= quantity;
                            }
                        }
                    }
                }
                if (shouldBeAdded) {
                    cartToOrder.add(cartItem);
                }
            }
        } else {
            cartToOrder.addAll(responseCart.getCart().getItems());
        }
        return new Tuple(responseCart, cartToOrder);
    }

    private Observable<Tuple> loadCartFromStorage(final Optional<String> result) throws Throwable {
        final Observable<Tuple> cartObservable;
        final List<GetShoppingCartResponse.Item> cartToOrder = new ArrayList<>();
        // Absent: fetches the cart with a null cost and filters it. Present: rebuilds the cart and
        // items from the JSON that buildOrder stored on the first attempt, without filtering them
        // again.
        if (!result.isPresent()) {
            cartObservable = stockRepository.getCartWithPrice((Float) null)
                    .map(responseCart -> collectCartItems(cartToOrder, responseCart));

        } else {
            final Gson gson = new Gson();
            final Type typeCart = new TypeToken<List<GetShoppingCartResponse.Item>>() {
            }.getType();
            final List<GetShoppingCartResponse.Item> storedCart = gson.fromJson(preferences.get("preferences_cart_to_order", ""), typeCart);
            final Type typeResponse = new TypeToken<GetShoppingCartResponse>() {
            }.getType();
            final GetShoppingCartResponse responseCart = gson.fromJson(preferences.get("preferences_get_shopping_cart_response", ""), typeResponse);
            cartObservable = Observable.just(new Tuple(responseCart, storedCart));
        }
        return cartObservable;
    }

    private DisplayItem formatShippingAddress(ConfigResponse.CompanyConfig config, ShippingAddress it) throws Throwable {
        return addressFormatter.apply(it, config.getShippingAddressFields());
    }

    /**
     * Adds each cart item's product to the caller's list, then requests stock for that single
     * branch.
     */
    private Observable<BranchStockResponse> loadProducts(List<String> products, String branchId, GetShoppingCartResponse it) throws Throwable {
        for (GetShoppingCartResponse.Item item : it.getCart().getItems()) {
            products.add(item.getProduct());
        }
        return cartRepository.getBranchStock(Collections.singletonList(branchId), products);
    }

    /**
     * Also stores the match in branchStock for collectCartItems. If no entry has the branch id, it
     * throws, and in showError that error becomes the empty fallback stock.
     */
    private Optional<BranchStockResponse.BranchStock> findBranchStock(final String branchId, final BranchStockResponse response) throws Throwable {
        for (BranchStockResponse.BranchStock t : response.getBranchStock()) {
            if (t.getBranchID().equals(branchId)) {
                branchStock = t;
                return Optional.of(t);
            }
        }
        throw new UnknownErrorException();
    }

    /**
     * Sends checkout step 3 to analytics only when the cart has items; an empty branch id is
     * reported as "App". It then computes the flag that showSummary reads.
     */
    private Observable<Boolean> checkStockAvailability(String branchId, Optional<BranchStockResponse.BranchStock> stock, GetShoppingCartResponse responseCart) throws Throwable {
        if (!responseCart.getCart().getItems().isEmpty()) {
            String branch = "App";
            if (branchId != null && branchId.length() > 0) {
                branch = branchId;
            }
            final String deliveryTypeName = formatter.getDeliveryTypeName(deliveryType);
            final String paymentTypeName = formatter.getPaymentTypeName(paymentType);
            analytics.trackCheckout(3, responseCart, branch, deliveryTypeName, paymentTypeName);
        }

        boolean addressVisible;
        // The flag can start true only for CAC, so for any other delivery type the result is
        // false. Example: a CAC cart of two items where one has enough branch stock yields false.
        if ("CAC".equals(deliveryType)) {
            addressVisible = true;
        } else {
            addressVisible = false;
        }
        // any cart item with enough stock at the branch clears the flag
        for (GetShoppingCartResponse.Item cartItem : responseCart.getCart().getItems()) {
            if (stock.isPresent()) {
                for (BranchStockResponse.Product product : stock.get().getProducts()) {
                    for (BranchStockResponse.Article article : product.getArticles()) {
                        if (article.getNumber().equals(cartItem.getArticle())
                                && article.getStock() >= cartItem.getCount() * cartItem.getPu()) {
                            addressVisible = false;
                        }
                    }
                }
            }
        }
        return Observable.just(addressVisible);
    }

    /**
     * Pairs the stock with the flag, giving the two-element tuple that the summary combination
     * uses.
     */
    private static Observable<Tuple> wrapWithBranch(Optional<BranchStockResponse.BranchStock> stock, Boolean addressVisible) throws Throwable {
        return Observable.just(new Tuple(stock, addressVisible));
    }

    /**
     * The empty BranchStock that showError substitutes on a stock error is detected by comparing
     * with a freshly built instance. It then yields true without analytics or any stock check.
     */
    private Observable<Tuple> checkBranchStock(Observable<GetShoppingCartResponse> cartObservable, String branchId, Optional<BranchStockResponse.BranchStock> stock) throws Throwable {
        if (stock.isPresent() && stock.get().equals(new BranchStockResponse.BranchStock())) {
            return Observable.just(new Tuple(stock, true));
        }
        return cartObservable.flatMap((it) -> checkStockAvailability(branchId, stock, it))
                .flatMap((it) -> wrapWithBranch(stock, it));
    }

    /**
     * Reads the item list at index 0 and the flag at index 1 of the tuple that cartSource combines
     * in showError.
     */
    private void showSummary(Tuple values) throws Throwable {
        List<SummaryDisplayItem> models = (List<SummaryDisplayItem>) values.get(0);
        boolean isAddressVisible = (Boolean) values.get(1);
        if ("DEFAULT_APPROVAL".equals(deliveryType)) {
            view.showSummaryFooter(Strings.get("summary_button_approval"));
        } else {
            view.showSummaryFooter(Strings.get("STR_Summary_Submit_Order"));
        }
        view.onSummaryClick();
        view.showSummaries(models);
        // resetSummaryFilter is called only when the flag is false.
        if (!isAddressVisible) {
            view.resetSummaryFilter();
        }
    }

    /**
     * paymentType is null on a first attempt and otherwise is the value handed in by showError.
     * retry suppresses the coupon in payment-URL requests and is passed to the CAC order call.
     */
    void placeOrder(String paymentType, boolean showTitle, boolean retry) {

        final String title;
        // The payment-preparation title appears only on a first attempt with one of the two
        // redirect payment types.
        if (paymentType == null && ("paymentTypeOgonePayPal".equals(this.paymentType) || "paymentTypeOgoneCreditCard".equals(this.paymentType))) {
            title = Strings.get("preparing_payment");
        } else {
            title = Strings.get("order_ordering");
        }

        if (showTitle) {
            view.showSummaryTitle(title);
        }
        // The checkout tuple is built anew for each subscription. subscribeOn moves
        // prepareCheckout and buildOrder off the main thread, and results come back on the main
        // thread.
        final Observable<Tuple> savedResponse = Observable.create(
                (emitter) -> prepareCheckout(paymentType, emitter));
        subscriptions.add(
                savedResponse.flatMap((it) -> OrderPresenter.this.buildOrder(retry, paymentType, it))
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(createSuccessHandler(), createErrorHandler(paymentType)));
    }

    /**
     * Called after a successful re-login. It places the order again with no title and retry false,
     * keeping the same payment type.
     */
    private void retryOrder(String paymentType, Boolean aBoolean) throws Throwable {
        placeOrder(paymentType, false, false);
    }

    /**
     * Called 500 ms after an order-still-running error, with the same arguments as retryOrder.
     */
    private void retryOrderDelayed(String paymentType, Boolean aBoolean) throws Throwable {
        placeOrder(paymentType, false, false);
    }

    /**
     * clear disposes running work but keeps the container usable for later subscriptions. The
     * dispose in onDestroy also disposes anything added afterwards.
     */
    @Override
    public void onStop() {
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
    }

    /**
     * Places the order with retry true, so the payment-URL request carries no coupon and the CAC
     * order call receives true.
     */
    @Override
    public void showResults(final String paymentType) {
        placeOrder(paymentType, true, true);
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("Summary");
    }

    /**
     * Loads the summary, despite the method name. The fields set here (delivery type, payment
     * type, payment info, timeframe and branch) are read later by buildOrder and the result
     * handlers.
     */
    @Override
    public void showError(final String paymentType) {

        LoginResponse response = sessionRepository.getLoginResponse();
        view.showSummaryLoading();
        view.showSummaryEmpty();
        view.hideSummary();
        view.showSummaryDate(Strings.get("applications_garneto_please_wait"));

        final Gson gson = new Gson();
        deliveryType = preferences.get("preferences_checkout_delivery_type", "DEFAULT");

        final String branchId = preferences.get("preferences_checkout_branch", "");

        this.paymentType = preferences.get("preferences_checkout_payment_type", "paymentTypeInvoice");
        paymentInfo = preferences.get("preferences_checkout_payment_additional_info", null);

        final Type type = new TypeToken<GetSameDayDeliveryBranchDataResponse.Timeframe>() {
        }.getType();
        // timeframe is whatever the stored JSON parses to. When it yields null, the same-day path
        // of buildOrder is not taken.
        timeframe = gson.fromJson(preferences.get("preferences_checkout_timeframe_json", ""), type);

        final ConfigResponse.CompanyConfig config = configRepository.getCurrentCompanyConfig();
        final Observable<DisplayItem> addressObservable;
        addressObservable = Observable.just(addressRepository.getSelectedAddress())
                .map(it -> formatShippingAddress(config, it));

        final Observable<Optional<Branch>> branchObservable;

        final Float cost;
        // Cost passed to getCartWithPrice: 0 for CAC, the timeframe price for SADA, the stored
        // cost for S24 (default "-1"), and null for any other type.
        if ("CAC".equals(deliveryType)) {
            cost = 0.0f;
        } else if ("SADA".equals(deliveryType)) {
            cost = (float) timeframe.getPrice();
        } else if ("S24".equals(deliveryType)) {
            cost = Float.parseFloat(preferences.get("preferences_checkout_delivery_cost", "-1"));
        } else {
            cost = null;
        }

        final Observable<GetShoppingCartResponse> cartObservable = stockRepository.getCartWithPrice(cost);
        final Observable<LoginResponse> loginObservable;
        final Observable<Optional<BranchStockResponse.BranchStock>> stockObservable;
        final Observable<Optional<GetSameDayDeliveryBranchDataResponse.Timeframe>> timeframeObservable;

        loginObservable = Observable.just(response);
        // Branch stock is looked up only when a branch is stored; otherwise both stock and branch
        // are emitted as absent.
        if (branchId != null && branchId.length() > 0) {

            final List<String> products = new ArrayList<>();
            stockObservable = cartObservable.flatMap((it) -> loadProducts(products, branchId, it))
                    .map((stockResponse) -> findBranchStock(branchId, stockResponse))
                    .onErrorReturnItem(Optional.of(new BranchStockResponse.BranchStock()));
            // The assignment inside also sets the branch field that buildOrder uses to choose its
            // path.
            branchObservable = Observable.just(Optional.of(branch = branchRepository.getBranch(branchId)));
        } else {
            stockObservable = Observable.just(Optional.absent());
            branchObservable = Observable.just(Optional.absent());
        }

        // returning from a cancelled CIC checkout
        if (paymentType != null && paymentType.equals("CICCancel")) {
            view.showSummaryPrice(Strings.get("payment_error_title"), Strings.get("payment_error_message"));
        } else if (paymentType != null) {
            placeOrder(paymentType, true, false);
        }


        final Observable<Tuple> stockObservable2 = stockObservable.flatMap((stock) -> checkBranchStock(cartObservable, branchId, stock));
        timeframeObservable = Observable.just(Optional.fromNullable(timeframe));

        // Emits once each of the nine sources has emitted. cartSource merges their latest values
        // into the tuple that showSummary reads, and any error goes to onStockInfoError.
        subscriptions.add(
                Observable.combineLatest(
                        branchObservable,
                        timeframeObservable,
                        loginObservable,
                        addressObservable,
                        cartObservable,
                        Observable.just(config.isHideExtraShippingCostHint()),
                        stockObservable2,
                        Observable.just(deliveryType),
                        cartSource)
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::showSummary, this::onStockInfoError));
    }

    /**
     * Starts a first attempt: the re-login counter is reset and no payment type argument is
     * passed.
     */
    @Override
    public void hideResults() {
        retryCount = 0;
        placeOrder(null, true, false);
    }

}
