/*
 * Routes screen and tracking calls to a set of analytics and diagnostics services. Most Analytics
 * methods are broadcast unchanged to the four trackers held in the listener list. A smaller group
 * sends data only to chosen trackers, such as item counts, product info, coupon summaries and
 * loaded carts. Consent flags from GdprRepository turn each tool on or off in checkout and
 * reloadCart, and the user id sent to Piwik and Crashlytics is built from SessionState. The last
 * coupon summary is the only mutable state kept between calls, and it is used to skip repeated
 * reports.
 */
package app.remote;

import com.torlera.core.models.presenters.TransferFendeMexOrderTrackingData;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.IntershopServiceResponse;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ModelProductItem;
import com.torlera.core.models.views.FendeMexArticle;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.shop.CartTotals;
import app.shop.PathBuilder;
import app.shop.ScreenParamMapper;
import app.shop.ShopSessionIdHolder;
import app.shop.SessionState;

import app.contracts.BooleanCallback;
import app.contracts.FacebookEventTracker;
import app.contracts.CountlyEventTracker;
import contracts.PiwikTracker;
import app.contracts.CrashlyticsLogger;
import app.contracts.FirebaseEventTracker;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single shared instance, so the listener list and lastSummary are shared by every caller that
 * gets this coordinator by injection.
 */
@Singleton
public class TrackingCoordinator implements Analytics {
    /**
     * Broadcast targets for forEachListener. Filled once in the constructor and not changed after
     * that. Crashlytics, recommendations, performance and lifecycle are not in it, so they never
     * receive broadcast calls.
     */
    private final List<CartView> listeners = new ArrayList();
    private final FirebaseEventTracker matomo;
    private final PiwikTracker piwik;
    private final KeyValueSink lifecycle;
    private final FacebookEventTracker facebook;
    private final CountlyEventTracker countly;
    private final RecommendationService recommendations;
    private final CrashlyticsLogger crashlytics;
    private final BooleanCallback performance;
    private final ConfigProvider configSource;
    private final GdprRepository featureFlags;
    /**
     * Joined coupon summary from the last applyCoupons call that was reported. It starts as null,
     * so the first non-null call is always reported.
     */
    private String lastSummary;

    /**
     * Stores each injected service and registers the four trackers that receive broadcasts. The
     * order of the parameters does not match the order in which the listeners are registered.
     */
    @Inject
    public TrackingCoordinator(FirebaseEventTracker matomo, PiwikTracker piwik, FacebookEventTracker facebook, CountlyEventTracker countly, RecommendationService recommendations, CrashlyticsLogger crashlytics, BooleanCallback performance, GdprRepository featureFlags, ConfigProvider configSource, KeyValueSink lifecycle) {
        this.matomo = matomo;
        this.piwik = piwik;
        this.facebook = facebook;
        this.countly = countly;
        this.recommendations = recommendations;
        this.crashlytics = crashlytics;
        this.performance = performance;
        this.featureFlags = featureFlags;
        this.configSource = configSource;
        this.lifecycle = lifecycle;
        // Registration order sets the delivery order: Facebook first, then matomo, piwik and
        // Countly last.
        listeners.add(facebook);
        listeners.add(matomo);
        listeners.add(piwik);
        listeners.add(countly);
    }

    /**
     * Runs the given action once per registered listener, in list order. No exception is caught
     * here, so an exception from one listener stops delivery to the listeners after it.
     */
    private void forEachListener(ShoppingCartListener vararg) {
        for (CartView listener : listeners) {
            vararg.attachTo(listener);
        }
    }

    // Joins customer and subsidiary id; otherwise falls back to the customer id, then the company code.
    private String buildUserKey() {
        // Null session values become empty strings, so the length checks below need no null tests.
        // Each getter is called twice, once for the test and once for the value.
        String customerId = SessionState.getCustomerId() != null ? SessionState.getCustomerId() : "";
        String subsidiaryId = SessionState.getSubsidiaryId() != null ? SessionState.getSubsidiaryId() : "";
        String companyCode = SessionState.getCompanyCode() != null ? SessionState.getCompanyCode() : "";

        // Example: customer "C1" with subsidiary "S2" gives "C1|S2". "C1" alone gives "C1". Only
        // company "K" gives "K". A subsidiary with no customer id is ignored.
        if (customerId.length() > 0 && subsidiaryId.length() > 0) {
            return customerId + "|" + subsidiaryId;
        } else if (customerId.length() > 0) {
            return customerId;
        } else if (companyCode.length() > 0) {
            return companyCode;
        } else {
            // Returned when all three session values are empty, and passed on as is, so receivers
            // may get null.
            return null;
        }
    }

    /**
     * Empty success handler for the subscription in checkout. The response is dropped, and only
     * errors are acted on.
     */
    private static void ignoreResponse(IntershopServiceResponse response) throws Throwable {
    }

    /**
     * Gives the same id, which may be null, to Piwik and Crashlytics in that order.
     */
    private void propagateUserId(String userId) {
        piwik.showError(userId);
        crashlytics.showMessage(userId);
    }

    @Override
    public void clearAll() { forEachListener(CartView::clearAll); }
    @Override
    public void showCartError(String error) { forEachListener(v -> v.showCartError(error)); }
    @Override
    public void showArticleCount(String count) { forEachListener(v -> v.showArticleCount(count)); }
    @Override
    public void addArticleToCart(String articleId, String amount, String param) { forEachListener(v -> v.addArticleToCart(articleId, amount, param)); }
    @Override
    public void showProductDetails(String productName, String price, String currency) { forEachListener(v -> v.showProductDetails(productName, price, currency)); }
    @Override
    public void showOrderInfo(String deliveryId, String docType, String status) { forEachListener(v -> v.showOrderInfo(deliveryId, docType, status)); }
    @Override
    public void showDeliveryNote(String deliveryNote) { forEachListener(v -> v.showDeliveryNote(deliveryNote)); }
    @Override
    public void showCartItemDetail(GetShoppingCartResponse.Item item, String quantity, String imageUrl) {
        // Items that lack a name or a product are dropped here and never reach any listener.
        if (item.getName() == null || item.getProduct() == null) {
            return;
        }
        forEachListener(v -> v.showCartItemDetail(item, quantity, imageUrl));
    }
    @Override
    public void showStock(String descriptionRes, String accessibilityLabel, String imageId, int iconRes) { forEachListener(v -> v.showStock(descriptionRes, accessibilityLabel, imageId, iconRes)); }
    @Override
    public void showRetryPrompt(String message) { forEachListener(v -> v.showRetryPrompt(message)); }
    @Override
    public void showProductList(List<ModelProductItem> modelProductItems, String token) { forEachListener(v -> v.showProductList(modelProductItems, token)); }
    @Override
    public void hideProgress() { forEachListener(CartView::hideProgress); }
    @Override
    public void setLoadingVisible(boolean loading) { forEachListener(v -> v.setLoadingVisible(loading)); }
    @Override
    public void showSearchResult(String searchResult, String deliveryDocumentId) { forEachListener(v -> v.showSearchResult(searchResult, deliveryDocumentId)); }
    @Override
    public void showLoginError(String companyId, String resetTokenUserId) {
        forEachListener(v -> v.showLoginError(companyId, resetTokenUserId));
    }
    @Override
    public void clearCart() {
        // Only Countly is called here, with the current user key, which can be null when the
        // session holds no ids.
        countly.navigateTo(buildUserKey());
    }
    @Override
    public void showTitle(String title) { forEachListener(v -> v.showTitle(title)); }
    @Override
    public void showEmptyCart() { forEachListener(CartView::showEmptyCart); }
    @Override
    public void showScanArticle(FendeMexArticle article, String orderId) { forEachListener(v -> v.showScanArticle(article, orderId)); }
    @Override
    public void showOrderConfirmation(String orderedPerson, String orderDate, String deliveryDocumentId) {
        forEachListener(v -> v.showOrderConfirmation(orderedPerson, orderDate, deliveryDocumentId));
    }
    @Override
    public void showTrackingInfo(String trackingInfo, String trackingNumber) { forEachListener(v -> v.showTrackingInfo(trackingInfo, trackingNumber)); }
    @Override
    public void showCart(GetShoppingCartResponse cart) {
        // Carts for which CartTotals.hasSuppliersOnly is true are not shown to any tracker.
        // showOrderHeader, showCartSummary and onCartLoaded use the same guard.
        if (CartTotals.hasSuppliersOnly(cart)) {
            return;
        }
        forEachListener(v -> v.showCart(cart));
    }
    @Override
    public void showQuantityInfo(String quantity, String showSearchIcon, String title, int supplierInfoVisible) { forEachListener(v -> v.showQuantityInfo(quantity, showSearchIcon, title, supplierInfoVisible)); }
    @Override
    public void updateCartItemCount(CartDisplayItem.CartItem cartItem, int quantityChanged) {
        forEachListener(v -> v.updateCartItemCount(cartItem, quantityChanged));
    }
    @Override
    public void showCheckout() { forEachListener(CartView::showCheckout); }
    @Override
    public void navigateBack() { forEachListener(CartView::navigateBack); }
    @Override
    public void refreshCart() {
        // Sets up Piwik, Facebook and Countly from the current company config, in that order.
        ConfigResponse.CompanyConfig config = configSource.getCurrentCompanyConfig();
        // Integer.parseInt throws if the site id is null or not a number, such as "12a". The
        // exception happens before the Facebook and Countly updates, so those are skipped too.
        updatePiwik(config.getPiwikUrl(), Integer.parseInt(config.getPiwikSiteId()));
        updateFacebook(config.getFacebookID(), config.getFacebookClientToken(), config.getDefaultCurrency());
        updateCountly(config.getCountlyAppKey(), config.getCountlyUrl());
    }
    @Override
    public void showPagePosition(int pageInfoPosition, int pageInfoPage) { forEachListener(v -> v.showPagePosition(pageInfoPosition, pageInfoPage)); }
    @Override
    public void showSubtitle(String subtitle) { forEachListener(v -> v.showSubtitle(subtitle)); }
    @Override
    public void showInfoMessage(String orderDate) { forEachListener(v -> v.showInfoMessage(orderDate)); }
    @Override
    public void showOrderDetail(String documentNo, String refNo, String status, int totalItems) { forEachListener(v -> v.showOrderDetail(documentNo, refNo, status, totalItems)); }
    @Override
    public void showOrderHeader(GetShoppingCartResponse cart, String date, String orderedPerson, String orderDate, String deliveryDocumentId, String headerOrderId, String orderId, double pageInfoTotal, Double weight) {
        if (CartTotals.hasSuppliersOnly(cart)) {
            return;
        }
        // Sets the Piwik count to 1 before the header is broadcast. Carts that the guard above
        // skips do not change the count.
        removeItem(1);
        forEachListener(v -> v.showOrderHeader(cart, date, orderedPerson, orderDate, deliveryDocumentId, headerOrderId, orderId, pageInfoTotal, weight));
    }
    @Override
    public void uploadProfilePicture(String source) { forEachListener(v -> v.uploadProfilePicture(source)); }
    @Override
    public void showCartSummary(int infoState, GetShoppingCartResponse cart, String itemCount, String total, String taxableAmount) {
        if (CartTotals.hasSuppliersOnly(cart)) {
            return;
        }
        forEachListener(v -> v.showCartSummary(infoState, cart, itemCount, total, taxableAmount));
    }
    @Override
    public void showAddress(String orderReferenceNo, String isCBD, String status) { forEachListener(v -> v.showAddress(orderReferenceNo, isCBD, status)); }
    @Override
    public void hideKeyboard() { forEachListener(CartView::hideKeyboard); }
    @Override
    public void showSuccess() { forEachListener(CartView::showSuccess); }
    @Override
    public void showValidationError(String qtyText, String productId) { forEachListener(v -> v.showValidationError(qtyText, productId)); }
    @Override
    public void showNoResults() { forEachListener(CartView::showNoResults); }
    @Override
    public void showWarning(String message) { forEachListener(v -> v.showWarning(message)); }
    @Override
    public void showRefresh() { forEachListener(CartView::showRefresh); }
    @Override
    public void addItem(int amount, String itemName, String pageType) {
        // Split between two trackers: Piwik gets the amount and page type, and Countly gets the
        // item name and page type. The other listeners get nothing.
        piwik.showQuantity(amount, pageType);
        countly.showDialog2(itemName, pageType);
    }
    @Override
    public void showTimeout(String barcodeStatus) { forEachListener(v -> v.showTimeout(barcodeStatus)); }
    /**
     * Passes the three strings to Facebook in the order given. refreshCart passes the Facebook id,
     * the client token and the default currency in that position order.
     */
    public void updateFacebook(String currency, String fromFacebook, String fromFacebookSiteId) {
        facebook.showResult(currency, fromFacebook, fromFacebookSiteId);
    }
    @Override
    public void showDialog(String qtyText, String error) { forEachListener(v -> v.showDialog(qtyText, error)); }
    @Override
    public void finishView() { forEachListener(CartView::finishView); }
    /**
     * Passes the URL and the numeric site id to Piwik. It is called from refreshCart after the
     * site id has been parsed.
     */
    public void updatePiwik(String fromPiwik, int fromPiwikSiteId) {
        piwik.showItem(fromPiwik, fromPiwikSiteId);
    }
    @Override
    public void showAvailability(String errorDismissTime) { forEachListener(v -> v.showAvailability(errorDismissTime)); }
    @Override
    public void showPrice(String barcodeFormat, String barcodeValue) { forEachListener(v -> v.showPrice(barcodeFormat, barcodeValue)); }
    @Override
    public void showLink(String barcodeFormat, String barcodeValue) { forEachListener(v -> v.showLink(barcodeFormat, barcodeValue)); }
    @Override
    public void showImage(String barcodeFormat, String barcodeValue, String resultPoints) {
        forEachListener(v -> v.showImage(barcodeFormat, barcodeValue, resultPoints));
    }
    @Override
    public void showPriceAlert(String error, String msg) { forEachListener(v -> v.showPriceAlert(error, msg)); }
    /**
     * Passes both Countly settings in the order given. refreshCart supplies the app key first and
     * the URL second.
     */
    public void updateCountly(String fromCounted, String fromCountlyIssuesUrl) {
        countly.showError(fromCounted, fromCountlyIssuesUrl);
    }
    @Override
    public void updateItem(String item, String key, String value) {
        // Product info goes to matomo and Piwik only, with the same three values, matomo first.
        matomo.showMessage(item, key, value);
        piwik.showProductInfo(item, key, value);
    }
    @Override
    public void clearSearch() { forEachListener(CartView::clearSearch); }
    @Override
    public void showFilterOption(String qtyErrorRes, String fullErrorText) { forEachListener(v -> v.showFilterOption(qtyErrorRes, fullErrorText)); }
    @Override
    public void removeItem(int itemIndex) {
        piwik.setCount(itemIndex);
    }
    @Override
    public void showFacets(Map<String, Integer> fname) { forEachListener(v -> v.showFacets(fname)); }
    @Override
    public void showLocation(String title, double latitude, double longitude, double markerLat) { forEachListener(v -> v.showLocation(title, latitude, longitude, markerLat)); }
    @Override
    public void showCategory(String location, String iconId) { forEachListener(v -> v.showCategory(location, iconId)); }
    @Override
    public void applyCoupons(String... coupons) {
        // A null array is ignored. An empty array still fails on the next line, because it reads
        // index 0.
        if (coupons == null) {
            return;
        }
        // The first coupon is also used as the Countly event key. The whole array becomes its
        // parameters.
        String articleId = coupons[0];
        String title = new PathBuilder(" | ").appendAll(coupons).build();
        // Reports only when the joined summary differs from the previous one. Calling twice in a
        // row with the same coupons reports once, but switching A, B, A reports three times. The
        // summary is updated before the trackers are called, so a tracker that throws does not
        // cause a retry of the same summary.
        if (!title.equals(lastSummary)) {
            lastSummary = title;
            crashlytics.showWarning(title);
            matomo.showTitle2(title);
            piwik.showMessages(coupons);
            countly.trackEvent(articleId, ScreenParamMapper.toParamMap(coupons));
        }
    }
    @Override
    public void showWeight(String position, String altText) { forEachListener(v -> v.showWeight(position, altText)); }
    @Override
    public void showEmptyState() { forEachListener(CartView::showEmptyState); }

    @Override
    public void onCartLoaded(GetShoppingCartResponse cart) {
        if (CartTotals.hasSuppliersOnly(cart)) {
            return;
        }
        // Negative prices are reported as zero.
        for (GetShoppingCartResponse.Item item : cart.getCart().getItems()) {
            // Changes the cart items in place, so anyone else holding this cart object also sees
            // the clamped price. For example, -3.5 becomes 0.0, while 0.0 and positive prices stay
            // as they are.
            if (item.getPrice() < 0) {
                item.setPrice(0.0);
            }
        }
        piwik.showCart2(cart);
    }
    @Override
    public void refresh() { forEachListener(CartView::refresh); }
    @Override
    public void showCustomerDialog(String existingData, String newData, String bpd, boolean b) {
        forEachListener(v -> v.showCustomerDialog(existingData, newData, bpd, b));
    }
    @Override
    public void checkout() {
        // Turns each tool on or off from its consent flag, one flag per tool. Flags are read again
        // on each call, so a later checkout picks up changed consent.
        facebook.setLoading(featureFlags.isToolEnabled("facebook_analytics"));
        matomo.setEnabled(featureFlags.isToolEnabled("firebase_analytics"));
        crashlytics.setVisible(featureFlags.isToolEnabled("firebase_crashlytics"));
        performance.onResult(featureFlags.isToolEnabled("firebase_performance_monitoring"));
        countly.setLoading(featureFlags.isToolEnabled("countly"));
        // The lifecycle sink is cleared before the Piwik consent and user id are set again in
        // reloadCart. This order means no stored values are left from before the reset.
        lifecycle.clear();
        reloadCart();
        // Subscribes at once with saveCurrentSearch on. Success is ignored, errors are only
        // printed, and the returned subscription is not kept, so it cannot be cancelled from here.
        getCart(true).subscribe(TrackingCoordinator::ignoreResponse, Throwable::printStackTrace);
    }
    @Override
    public void showTransferTracking(TransferFendeMexOrderTrackingData data) { forEachListener(v -> v.showTransferTracking(data)); }
    @Override
    public void showNote(String subTotal, String note) { forEachListener(v -> v.showNote(subTotal, note)); }
    @Override
    public void showSummaryLine(String id, String iconRotation) { forEachListener(v -> v.showSummaryLine(id, iconRotation)); }
    @Override
    public void showHint(String errorMessage) { forEachListener(v -> v.showHint(errorMessage)); }
    @Override
    public void dismiss() { forEachListener(CartView::dismiss); }
    @Override
    public void showWarningMessage(String warningTextRes, String title) { forEachListener(v -> v.showWarningMessage(warningTextRes, title)); }
    @Override
    public Observable<IntershopServiceResponse> getCart(boolean b) {
        // The session and user recommendation flags are read on each call and handed to init. Note
        // that init takes the user flag first and the session flag second.
        boolean customerEnable = featureFlags.isToolEnabled("reco_session");
        boolean userEnable = featureFlags.isToolEnabled("reco_user");

        // The current search is saved only when the flag is true. checkout always passes true.
        if (b) {
            ShopSessionIdHolder.saveCurrentSearch();
        }
        recommendations.init(userEnable, customerEnable);

        // With an active session, the result is the recommendation service's mapping call. Without
        // one, a single empty response is emitted, so subscribers still get one item and then
        // completion.
        if (SessionState.hasSession()) {
            return recommendations.mapUserToSession();
        }
        return Observable.just(new IntershopServiceResponse());
    }
    @Override
    public void showErrorDetail(String title, String pageInfoPage) { forEachListener(v -> v.showErrorDetail(title, pageInfoPage)); }
    @Override
    public void setButtonEnabled(boolean enabled, String itemTitle) { forEachListener(v -> v.setButtonEnabled(enabled, itemTitle)); }
    @Override
    public void showInfoDialog(String stringCurrentlyLoading, String stringNotLoadedYet, String elapsedTime) {
        forEachListener(v -> v.showInfoDialog(stringCurrentlyLoading, stringNotLoadedYet, elapsedTime));
    }
    @Override
    public void showMarker(String markerLatitude, int markerLongitude, String dismissTime, String currency) { forEachListener(v -> v.showMarker(markerLatitude, markerLongitude, dismissTime, currency)); }
    @Override
    public void showEmpty() { forEachListener(CartView::showEmpty); }
    @Override
    public void showBanner(String errorDismissTime) { forEachListener(v -> v.showBanner(errorDismissTime)); }
    @Override
    public void showNotification(String value, String messageText) { forEachListener(v -> v.showNotification(value, messageText)); }
    @Override
    public void showTooltip(String imageId) { forEachListener(v -> v.showTooltip(imageId)); }
    @Override
    public void showBadge(String primaryAction) { forEachListener(v -> v.showBadge(primaryAction)); }
    @Override
    public void showPair(String countdown, String itemId) { forEachListener(v -> v.showPair(countdown, itemId)); }
    @Override
    public void showFullInfo(String showSearchIcon, String categoryName, String itemCount, String originalArticleNumber) { forEachListener(v -> v.showFullInfo(showSearchIcon, categoryName, itemCount, originalArticleNumber)); }
    @Override
    public void showSpinner(String mainText, String subText) { forEachListener(v -> v.showSpinner(mainText, subText)); }
    @Override
    public void hideSpinner() { forEachListener(CartView::hideSpinner); }
    @Override
    public void showRow(String pod, String message) { forEachListener(v -> v.showRow(pod, message)); }
    @Override
    public void showDetailsPanel(String status, String statusClass, String paymentInfo, String docNumber) { forEachListener(v -> v.showDetailsPanel(status, statusClass, paymentInfo, docNumber)); }
    @Override
    public void showMessageText(String mainText, String description) { forEachListener(v -> v.showMessageText(mainText, description)); }
    @Override
    public void showRetryDialog() { forEachListener(CartView::showRetryDialog); }
    @Override
    public void showSelection(String option, String summary, String description) { forEachListener(v -> v.showSelection(option, summary, description)); }
    @Override
    public void showFooter(String footerMessage, String actionTitle, String actionItemId) { forEachListener(v -> v.showFooter(footerMessage, actionTitle, actionItemId)); }
    @Override
    public void clearFooter() { forEachListener(CartView::clearFooter); }
    /**
     * The value is passed as a plain Object, unchanged. Each listener decides how to read it.
     */
    @Override
    public void showValue(String category, Object value, String info) { forEachListener(v -> v.showValue(category, value, info)); }
    @Override
    public void showProgressLabel(String actionId, String label, String subtitle, int stepCount) { forEachListener(v -> v.showProgressLabel(actionId, label, subtitle, stepCount)); }
    @Override
    public void showSubmitError(String error) { forEachListener(v -> v.showSubmitError(error)); }
    @Override
    public void reloadCart() {
        boolean userEnable = featureFlags.isToolEnabled("matomo_user");
        boolean anonymousEnable = featureFlags.isToolEnabled("matomo_anonymous");
        // Piwik stays enabled if either Matomo consent is given. For example, with user tracking
        // off and anonymous tracking on, Piwik is enabled but the id sent is null.
        boolean statusEnabled = userEnable || anonymousEnable;
        piwik.setLoading(statusEnabled);
        // Without user consent, null is sent to Piwik and Crashlytics in place of the user key, so
        // no id is left attached from an earlier session.
        if (!userEnable) {
            propagateUserId(null);
        } else {
            propagateUserId(buildUserKey());
        }
    }
    @Override
    public void showCounter(String emptyMessage, String illustrationRes, String productNo, int value) { forEachListener(v -> v.showCounter(emptyMessage, illustrationRes, productNo, value)); }
    @Override
    public void showCredentials(String quantity, String info, String displayName, String currency) { forEachListener(v -> v.showCredentials(quantity, info, displayName, currency)); }
    /**
     * Both strings are forwarded in the order given, as showDeleteResult does below.
     */
    @Override
    public void showSaveResult(String s, String s1) { forEachListener(v -> v.showSaveResult(s, s1)); }
    @Override
    public void clearErrors() { forEachListener(CartView::clearErrors); }
    @Override
    public void showDeleteResult(String s, String s1) { forEachListener(v -> v.showDeleteResult(s, s1)); }
}
