/*
 * Turns UI and flow callbacks into Facebook App Events. Each callback flattens its arguments, and
 * for cart and article events a Gson-built JSON array of items, into an Android Bundle under a
 * fixed event name. A single static AppEventsLogger sends every event. showResult must run first:
 * it stores the currency, configures FacebookSdk and creates that logger. Until then, or after
 * setLoading(false) turns auto-logging off, every log helper returns without sending anything.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlera.core.models.presenters.TransferFendeMexOrderTrackingData;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderRequest;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ModelProductItem;
import com.torlera.core.models.views.FendeMexArticle;

import app.contracts.FacebookEventTracker;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * Adapts every FacebookEventTracker callback to one named analytics event. Each callback builds its own
 * Bundle and hands it to one of the four log helpers below. No callback changes state except
 * showResult (currency and logger) and setLoading.
 */
public class AnalyticsTracker implements FacebookEventTracker{

    /**
     * Static, so every AnalyticsTracker instance sends through whichever logger the latest
     * successful showResult created, even an instance that never called showResult itself. It
     * stays null until one showResult call gets a non-empty id and token.
     */
    private static AppEventsLogger logger;

    /**
     * Read only in showResult, where it is passed to FacebookSdk.sdkInitialize.
     */
    private final Context context;

    /**
     * Per instance, unlike the static logger. It is null until showResult stores its third
     * argument here. The value events copy it into "fb_currency", and showOrderHeader parses it
     * with Currency.getInstance.
     */
    private String currency;

    @Inject
    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    /**
     * Both conditions are checked on every event. A null logger or a false FacebookSdk.getAutoLogAppEventsEnabled() drops the event
     * silently; nothing is queued for later.
     */
    private boolean isLoggingEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled() && logger != null;
    }

    private void logSimpleEvent(String name) {
        if (isLoggingEnabled()) logger.logEvent(name);
    }

    /**
     * Uses the AppEventsLogger overload that takes a valueToSum. Every caller in this class passes
     * 0.0, so the amount adds nothing and all detail travels in the bundle.
     */
    private void logValueEvent(String name, double amount, Bundle payload) {
        if (isLoggingEnabled()) logger.logEvent(name, amount, payload);
    }

    private void logParamsEvent(String name, Bundle payload) {
        if (isLoggingEnabled()) logger.logEvent(name, payload);
    }

    /**
     * Routes to AppEventsLogger.logPurchase. Its BigDecimal and Currency arguments are built by
     * the caller before this method checks isLoggingEnabled.
     */
    private void logPurchaseEvent(BigDecimal productAmount, Currency currency, Bundle params) {
        if (isLoggingEnabled()) logger.logPurchase(productAmount, currency, params);
    }

    @Override
    public void clearAll() {
        // Like every no-argument callback here, this sends only an event name, with no bundle and
        // no value.
        logSimpleEvent("OrderTracking");
    }

    @Override
    public void showCartError(String s) {
        Bundle payload = new Bundle();
        // The raw argument goes in unchanged. A null string is stored as a null value under the
        // key, because Bundle accepts nulls.
        payload.putString("payment_service", s);
        logParamsEvent("OpenExternalPayment", payload);
    }

    @Override
    public void showArticleCount(String method) {
        Bundle payload = new Bundle();
        payload.putString("fb_registration_method", method);
        logParamsEvent("fb_mobile_complete_registration", payload);
    }

    @Override
    public void addArticleToCart(String searchTermType, String searchTerm, String result) {
        Bundle payload = new Bundle();
        payload.putString("search_term_type", searchTermType);
        payload.putString("search_term", searchTerm);
        payload.putString("result", result);
        logParamsEvent("FastEntry", payload);
    }

    @Override
    public void showProductDetails(String quotationItemId, String addType, String result) {
        Bundle payload = new Bundle();
        payload.putString("quotation_id", quotationItemId);
        payload.putString("add_type", addType);
        payload.putString("result", result);
        logParamsEvent("AddQuotationToCart", payload);
    }

    @Override
    public void showOrderInfo(String searchTerm, String dateType, String activityType) {
        Bundle payload = new Bundle();
        // A null search term leaves the key out of the bundle instead of storing null. The date
        // and activity types are always written.
        if (searchTerm != null) payload.putString("search_term", searchTerm);
        payload.putString("date_type", dateType);
        payload.putString("activity_type", activityType);
        logParamsEvent("FilterQuotations", payload);
    }

    @Override
    public void showDeliveryNote(String result) {
        Bundle payload = new Bundle();
        payload.putString("approval_decision", result);
        logParamsEvent("ApprovalDecision", payload);
    }

    @Override
    public void showCartItemDetail(GetShoppingCartResponse.Item bestArticle, String cartId, String fullPriceNetValue) {
        Bundle payload = new Bundle();
        // A null cartId leaves out "fb_content_id". The other keys are written whatever their
        // values. bestArticle must be non-null, since its getters are called directly.
        if (cartId != null) payload.putString("fb_content_id", cartId);
        payload.putString("fb_content_type", fullPriceNetValue);
        payload.putString("fb_currency", currency);
        payload.putString("name", bestArticle.getName());
        payload.putString("variant", bestArticle.getProduct());
        payload.putInt("quantity", bestArticle.getCount());
        payload.putInt("packaging", bestArticle.getPu());
        logValueEvent("fb_mobile_add_to_cart", 0.0, payload);
    }

    @Override
    public void showStock(String filterGroup, String filter, String filterValue, int count) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", filterGroup);
        payload.putString("filter", filter);
        // A null filterValue is sent as an empty string here, while showQuantityInfo stores its
        // currentValue as given, null included.
        payload.putString("filter_value", filterValue != null ? filterValue : "");
        payload.putInt("number_results", count);
        logParamsEvent("FilterModelProductList", payload);
    }

    @Override
    public void showRetryPrompt(String method) {
        Bundle payload = new Bundle();
        payload.putString("method", method);
        logParamsEvent("ResetPassword", payload);
    }

    @Override
    public void showProductList(List<ModelProductItem> headerItems, String cartId) {
        // Builds one JSON object per item with only name and variant. For example, two items give
        // a string like [{"name":"A","variant":"1"},{"name":"B","variant":"2"}]. An empty list
        // gives "[]".
        JsonArray jsonArray = new JsonArray();
        for (ModelProductItem item : headerItems) {

            JsonObject jsonArticle = new JsonObject();
            jsonArticle.addProperty("name", item.getProductName());
            jsonArticle.addProperty("variant", item.getProductNumber());
            jsonArray.add(jsonArticle);
        }

        Bundle fbPayload = new Bundle();
        // Bundle values cannot hold nested structures in one string key, so the array is sent as
        // its JSON text.
        fbPayload.putString("fb_content", jsonArray.toString());
        fbPayload.putString("fb_content_id", cartId);
        logParamsEvent("ViewItemList", fbPayload);
    }

    @Override
    public void hideProgress() {
        logSimpleEvent("ExistingCustomerRegistration");
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        Bundle payload = new Bundle();
        // The boolean goes in as a Bundle boolean under "emptied", not as a string.
        payload.putBoolean("emptied", visible);
        logParamsEvent("FendeMexOrderNumberSet", payload);
    }

    @Override
    public void showSearchResult(String quotationId, String result) {
        Bundle payload = new Bundle();
        payload.putString("requisition_id", quotationId);
        payload.putString("result", result);
        logParamsEvent("DeleteSubscription", payload);
    }

    @Override
    public void showLoginError(String encoreName, String encoreType) {
        Bundle payload = new Bundle();
        payload.putString("name", encoreName);
        payload.putString("encore_type", encoreType);
        logParamsEvent("AddEncore", payload);
    }

    @Override
    public void showTitle(String source) {
        Bundle payload = new Bundle();
        payload.putString("content_type", source);
        logParamsEvent("SelectContent", payload);
    }

    @Override
    public void showEmptyCart() {
        logSimpleEvent("SylarixRedBooked");
    }

    @Override
    public void showScanArticle(FendeMexArticle scannedArticle, String cartId) {
        Bundle payload = new Bundle();
        // Here the cartId argument is sent under "fb_content_type", while showCartItemDetail puts
        // its cartId under "fb_content_id".
        payload.putString("fb_content_type", cartId);
        payload.putString("fb_currency", currency);
        payload.putString("name", scannedArticle.getName());
        payload.putString("variant", scannedArticle.getArticleNumber());
        payload.putInt("quantity", scannedArticle.getAmount());
        payload.putInt("packaging", scannedArticle.getPu());
        logValueEvent("FendeMexAddToCart", 0.0, payload);
    }

    @Override
    public void showOrderConfirmation(String filterGroup, String oldFilterValue, String summaryId) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", filterGroup);
        payload.putString("old_type", oldFilterValue);
        payload.putString("new_type", summaryId);
        logParamsEvent("CategorySort", payload);
    }

    @Override
    public void showTrackingInfo(String orderAmount, String submissionState) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_type", orderAmount);
        payload.putString("fb_content_id", submissionState);
        logParamsEvent("Share", payload);
    }

    @Override
    public void showCart(GetShoppingCartResponse response) {
        JsonArray fbArticles = new JsonArray();
        // response.getCart() and its item list must be non-null, because both are dereferenced
        // with no check. An empty cart produces "[]" in fb_content.
        List<GetShoppingCartResponse.Item> items = response.getCart().getItems();
        for (GetShoppingCartResponse.BaseItem item : items) {

            JsonObject fbArticle = new JsonObject();
            fbArticle.addProperty("name", item.getName());
            fbArticle.addProperty("variant", item.getProduct());
            fbArticle.addProperty("quantity", item.getCount());
            fbArticles.add(fbArticle);
        }

        Bundle fbPayload = new Bundle();
        fbPayload.putString("fb_content", fbArticles.toString());
        // This counts cart lines, not units. Two lines with quantities 3 and 5 give fb_num_items
        // 2, while each line's own quantity appears in the fb_content JSON.
        fbPayload.putInt("fb_num_items", response.getCart().getItems().size());
        fbPayload.putString("fb_currency", currency);
        logValueEvent("fb_mobile_initiated_checkout", 0.0, fbPayload);
    }

    @Override
    public void showQuantityInfo(String filterGroup, String filter, String currentValue, int count) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", filterGroup);
        payload.putString("filter", filter);
        payload.putString("filter_value", currentValue);
        payload.putInt("number_results", count);
        logParamsEvent("FilterBranchList", payload);
    }

    @Override
    public void updateCartItemCount(CartDisplayItem.CartItem cartItem, int index) {
        Bundle payload = new Bundle();
        payload.putString("name", cartItem.getName());
        payload.putString("variant", cartItem.getProductNo());
        payload.putInt("quantity", cartItem.getAmountInt());
        payload.putInt("index", index);
        logParamsEvent("RemoveFromCart", payload);
    }

    @Override
    public void showCheckout() {
        logSimpleEvent("Logout");
    }

    @Override
    public void navigateBack() {
        logSimpleEvent("FendeMexManualProduct");
    }

    @Override
    public void showPagePosition(int position, int size) {
        Bundle payload = new Bundle();
        payload.putInt("current", position);
        payload.putInt("total", size);
        logParamsEvent("CompetitionStep", payload);
    }

    @Override
    public void showSubtitle(String subtitle) {
        Bundle payload = new Bundle();
        payload.putString("payment_method", subtitle);
        logParamsEvent("ChangePaymentMethod", payload);
    }

    @Override
    public void showInfoMessage(String infoMessage) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_type", infoMessage);
        logParamsEvent("ShippingSelect", payload);
    }

    @Override
    public void showOrderDetail(String orderText, String cartId, String fbType, int size) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_type", fbType);
        if (cartId != null) payload.putString("fb_content_id", cartId);
        payload.putString("fb_search_string", orderText);
        logParamsEvent("fb_mobile_search", payload);
    }



    @Override
    public void showOrderHeader(GetShoppingCartResponse response, String affiliation, String file, String tradeId, String orderDate, String status, String requester, double value, Double deliveryCost) {
        // Builds the same name, variant and quantity JSON as showCart, one object per cart line.
        JsonArray fbArticles = new JsonArray();
        List<GetShoppingCartResponse.Item> items = response.getCart().getItems();
        for (GetShoppingCartResponse.BaseItem item : items) {

            JsonObject fbArticle = new JsonObject();
            fbArticle.addProperty("name", item.getName());
            fbArticle.addProperty("variant", item.getProduct());
            fbArticle.addProperty("quantity", item.getCount());
            fbArticles.add(fbArticle);
        }

        Bundle fbPayload = new Bundle();
        fbPayload.putString("fb_content_type", requester);
        // Only the first coupon's code is sent. A null or empty coupon list leaves the "coupon"
        // key out.
        if (response.getCart().getCoupons() != null && response.getCart().getCoupons().size() > 0)
            fbPayload.putString("coupon", response.getCart().getCoupons().get(0).getCouponCode());
        // The file argument fills "affiliation", and tradeId, orderDate and status fill "c_type",
        // "delivery_method" and "payment_method", in that order.
        fbPayload.putString("affiliation", file);
        fbPayload.putString("c_type", tradeId);
        fbPayload.putString("delivery_method", orderDate);
        fbPayload.putString("payment_method", status);
        fbPayload.putString("fb_content", fbArticles.toString());
        // Currency.getInstance runs before logPurchaseEvent checks whether logging is on. So
        // currency must already hold a valid ISO 4217 code even when events are being dropped:
        // null throws NullPointerException and an unknown code throws IllegalArgumentException.
        // The purchase amount is fixed at zero.
        logPurchaseEvent(BigDecimal.valueOf(0L), Currency.getInstance(currency), fbPayload);
    }

    @Override
    public void uploadProfilePicture(String source) {
        Bundle payload = new Bundle();
        payload.putString("source", source);
        logParamsEvent("UploadProfilePicture", payload);
    }

    @Override
    public void showCartSummary(int position, GetShoppingCartResponse response, String affiliation, String fileType, String orderDate) {
        // Builds the same line-item JSON as showCart and showOrderHeader. The cart must again be
        // non-null.
        JsonArray fbArticles = new JsonArray();
        List<GetShoppingCartResponse.Item> items = response.getCart().getItems();
        for (GetShoppingCartResponse.BaseItem item : items) {

            JsonObject fbArticle = new JsonObject();
            fbArticle.addProperty("name", item.getName());
            fbArticle.addProperty("variant", item.getProduct());
            fbArticle.addProperty("quantity", item.getCount());
            fbArticles.add(fbArticle);
        }

        Bundle fbPayload = new Bundle();
        // The position argument becomes the checkout step number, stored as an int.
        fbPayload.putInt("checkout_step", position);
        fbPayload.putString("fb_content", fbArticles.toString());
        fbPayload.putString("affiliation", affiliation);
        fbPayload.putString("delivery_method", fileType);
        fbPayload.putString("payment_method", orderDate);
        logParamsEvent("CheckoutProgress", fbPayload);
    }

    @Override
    public void showAddress(String contentType, String reason, String contentId) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_type", contentType);
        payload.putString("source", reason);
        payload.putString("fb_content_id", contentId);
        logParamsEvent("ViewMedia", payload);
    }

    @Override
    public void hideKeyboard() {
        logSimpleEvent("ExistingCustomerRegistrationApproved");
    }

    @Override
    public void showSuccess() {
        logSimpleEvent("DeleteProfilePicture");
    }

    @Override
    public void showValidationError(String invoiceNumber, String result) {
        Bundle payload = new Bundle();
        payload.putString("invoice_number", invoiceNumber);
        payload.putString("result", result);
        logParamsEvent("UnlockInvoices", payload);
    }

    @Override
    public void showNoResults() {
        logSimpleEvent("QRCodeLogin");
    }

    @Override
    public void showWarning(String contentType) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", contentType);
        logParamsEvent("CatalogSelect", payload);
    }

    @Override
    public void showRefresh() {
        logSimpleEvent("ShippingEdit");
    }

    @Override
    public void showTimeout(String fragmentTag) {
        Bundle payload = new Bundle();
        payload.putString("coupon", fragmentTag);
        logParamsEvent("FendeMexAddCoupon", payload);
    }

    @Override
    public void showDialog(String dialogType, String contentType) {
        Bundle payload = new Bundle();
        payload.putString("method", dialogType);
        payload.putString("fb_content_id", contentType);
        logParamsEvent("ContactBranch", payload);
    }

    @Override
    public void finishView() {
        // Sends a name-only event, like the other parameterless callbacks.
        logSimpleEvent("AdjustPrivacySettings");
    }

    @Override
    public void showAvailability(String description) {
        Bundle payload = new Bundle();
        payload.putString("text", description);
        logParamsEvent("CopyProductNumber", payload);
    }

    @Override
    public void showPrice(String result, String offerKey) {
        Bundle payload = new Bundle();
        payload.putString("result", result);
        // A null offerKey leaves "fb_content_id" out. "result" is always written.
        if (offerKey != null) payload.putString("fb_content_id", offerKey);
        logParamsEvent("CompetitionStart", payload);
    }

    @Override
    public void showLink(String paymentMethod, String invoiceNumber) {
        Bundle payload = new Bundle();
        payload.putString("payment_method", paymentMethod);
        payload.putString("receipt_number", invoiceNumber);
        logParamsEvent("ReceiptPayment", payload);
    }

    @Override
    public void showImage(String fromLoader, String description, String renderableId) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_type", fromLoader);
        // The description and renderableId keys are added only when their values are non-null.
        // "fb_content_type" is always written.
        if (description != null) payload.putString("fb_content", description);
        if (renderableId != null) payload.putString("first_spirit_id", renderableId);
        logParamsEvent("DashboardClick", payload);
    }

    @Override
    public void setLoading(boolean on) {
        // When FacebookSdk.isInitialized() is false, none of the FacebookSdk calls below run.
        if (!FacebookSdk.isInitialized()) return;

        // Both SDK flags follow the one argument. Because isLoggingEnabled reads
        // getAutoLogAppEventsEnabled, passing false here also makes every log helper in this class
        // drop its events until a later call passes true.
        FacebookSdk.setAutoLogAppEventsEnabled(on);
        FacebookSdk.setAutoInitEnabled(on);

        // FacebookSdk.fullyInitialize() runs only when the flag is true; passing false never calls it.
        if (on) FacebookSdk.fullyInitialize();
    }

    @Override
    public void showPriceAlert(String receiptNumber, String reason) {
        Bundle payload = new Bundle();
        payload.putString("receipt_number", receiptNumber);
        payload.putString("source", reason);
        logParamsEvent("DownloadReceipt", payload);
    }

    @Override
    public void clearSearch() {
        logSimpleEvent("ShippingCreate");
    }

    @Override
    public void showFilterOption(String fragmentName, String fragmentTag) {
        Bundle payload = new Bundle();
        payload.putString("coupon", fragmentName);
        payload.putString("method", fragmentTag);
        logParamsEvent("FendeMexRemoveCoupon", payload);
    }

    @Override
    public void showFacets(Map<String, Integer> facets) {
        Bundle payload = new Bundle();
        for (Map.Entry<String, Integer> entry : facets.entrySet()) {
            // Each map entry becomes its own bundle key. A value of exactly 1 maps to "enable" and
            // any other number maps to "disable", so {"a":1,"b":0,"c":2} gives a=enable, b=disable
            // and c=disable. A null value throws when it is unboxed for the comparison. An empty
            // map sends the event with an empty bundle.
            payload.putString(entry.getKey(), entry.getValue() == 1 ? "enable" : "disable");
        }
        logParamsEvent("SavePrivacyAdjustments", payload);
    }

    @Override
    public void showLocation(String invoiceNumber, double customerNetSum, double customerDeliveryNetSum, double customerNetSum2) {
        Bundle payload = new Bundle();
        payload.putString("receipt_number", invoiceNumber);
        // The three sums are stored as Bundle doubles, not strings, under separate keys.
        payload.putDouble("total_value", customerNetSum);
        payload.putDouble("discount", customerDeliveryNetSum);
        payload.putDouble("total_discounted_value", customerNetSum2);
        logParamsEvent("ReceiptDisplay", payload);
    }

    @Override
    public void showCategory(String invoiceNumber, String result) {
        Bundle payload = new Bundle();
        payload.putString("receipt_number", invoiceNumber);
        payload.putString("result", result);
        logParamsEvent("ReceiptDisplayFailed", payload);
    }

    @Override
    public void showWeight(String first, String second) {
        Bundle payload = new Bundle();
        payload.putString("old_id", first);
        payload.putString("new_id", second);
        logParamsEvent("CompanySelection", payload);
    }

    @Override
    public void showEmptyState() {
        logSimpleEvent("ShippingUndoDelete");
    }

    @Override
    public void refresh() {
        logSimpleEvent("EnableAllPrivacySettings");
    }

    @Override
    public void showCustomerDialog(String qrCodeAction, String countryCode, String preselectedCustomerId, boolean feature) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_type", qrCodeAction);
        payload.putString("fb_content_id", countryCode);
        payload.putString("scan_mode", preselectedCustomerId);
        // The boolean goes in as a Bundle boolean, and the three strings go in as given.
        payload.putBoolean("scan_button", feature);
        logParamsEvent("Scan", payload);
    }

    @Override
    public void showTransferTracking(TransferFendeMexOrderTrackingData data) {
        JsonArray fbArticles = new JsonArray();
        // Each transfer article contributes only variant and quantity. There is no name, unlike
        // the cart-based JSON arrays. data.getArticles() must be non-null to iterate.
        for (FendeMexTransferOrderRequest.Article article : data.getArticles()) {

            JsonObject fbArticle = new JsonObject();
            fbArticle.addProperty("variant", article.getArticleNumber());
            fbArticle.addProperty("quantity", article.getQuantity());
            fbArticles.add(fbArticle);
        }

        Bundle payload = new Bundle();
        payload.putString("plant", data.getPlant());
        payload.putString("order_number", data.getOrderNumber());
        payload.putString("coupon", data.getCoupon());
        payload.putString("fb_content", fbArticles.toString());
        logParamsEvent("FendeMexTransferOrder", payload);
    }

    /**
     * Configures FacebookSdk and creates the shared logger. It must run before any event can be logged.
     */
    @Override
    public void showResult(String facebookId, String facebookToken, String facebookLanguage) {

        // Stored before the early return, so a call with a missing id or token still updates the
        // currency that later events read.
        currency = facebookLanguage;

        // A null or empty id or token returns here. FacebookSdk stays unconfigured, and any logger created
        // by an earlier call is kept.
        if(facebookId == null || facebookId.isEmpty() || facebookToken == null || facebookToken.isEmpty())
            return;

        // The id and token are handed over first, and only then is sdkInitialize called with the
        // injected context.
        FacebookSdk.setApplicationId(facebookId);
        FacebookSdk.setClientToken(facebookToken);
        FacebookSdk.sdkInitialize(context);

        // The logger is created last, after the id, token and context have been handed to FacebookSdk. It
        // replaces the static instance for all trackers.
        logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
    }

    @Override
    public void showNote(String fbNoteKey, String note) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", fbNoteKey);
        // A null note leaves out "source". "fb_content_id" is always written.
        if (note != null) payload.putString("source", note);
        logParamsEvent("ViewBranch", payload);
    }

    @Override
    public void showSummaryLine(String templateName, String description) {
        Bundle payload = new Bundle();
        payload.putString("source", templateName);
        payload.putString("resolve_strategy", description);
        logParamsEvent("CreateOrderTemplate", payload);
    }

    @Override
    public void showHint(String googleScope) {
        Bundle payload = new Bundle();
        payload.putString("delivery_method", googleScope);
        logParamsEvent("ChangeDeliveryMethod", payload);
    }

    @Override
    public void dismiss() {
        logSimpleEvent("DisplayAccessories");
    }

    @Override
    public void showWarningMessage(String reason, String author) {
        Bundle payload = new Bundle();
        payload.putString("result", reason);
        payload.putString("source", author);
        logParamsEvent("BuyBoxToken", payload);
    }

    @Override
    public void showErrorDetail(String result, String contentId) {
        Bundle payload = new Bundle();
        payload.putString("result", result);
        payload.putString("fb_content_id", contentId);
        logParamsEvent("Wuerth24Token", payload);
    }

    /**
     * The boolean is stored under "emptied" as a Bundle boolean, the same key setLoadingVisible
     * uses, but under a different event name.
     */
    @Override
    public void setButtonEnabled(boolean empty, String defaultCostUnitIfValid) {
        Bundle payload = new Bundle();
        payload.putBoolean("emptied", empty);
        payload.putString("cost_unit_type", defaultCostUnitIfValid);
        logParamsEvent("FendeMexCostCenterSet", payload);
    }

    @Override
    public void showInfoDialog(String brand, String source, String locale) {
        Bundle payload = new Bundle();
        payload.putString("plant", brand);
        payload.putString("topic", source);
        payload.putString("ENDPOINT", locale);
        logParamsEvent("OpenTokenScan", payload);
    }

    @Override
    public void showMarker(String quotationId, int position, String fragmentName, String mandantId) {
        Bundle payload = new Bundle();
        payload.putString("variant", quotationId);
        // The int argument is stored under "count" as a Bundle int, and the other three strings
        // are stored as given.
        payload.putInt("count", position);
        payload.putString("requisition_id", fragmentName);
        payload.putString("result", mandantId);
        logParamsEvent("AddProductToSubscription", payload);
    }

    @Override
    public void showEmpty() {
        logSimpleEvent("RemoveAllFromCart");
    }

    @Override
    public void showBanner(String itemIndex) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", itemIndex);
        logParamsEvent("FeatureAdvertised", payload);
    }

    @Override
    public void showNotification(String plant, String orderNumber) {
        Bundle payload = new Bundle();
        payload.putString("plant", plant);
        payload.putString("message", orderNumber);
        logParamsEvent("FendeMexTransferOrderFail", payload);
    }

    @Override
    public void showTooltip(String tokenId) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", tokenId);
        logParamsEvent("FeatureSeen", payload);
    }

    @Override
    public void showBadge(String expiredToken) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", expiredToken);
        logParamsEvent("FendeMexEnterBarcode", payload);
    }

    @Override
    public void showPair(String method, String validLabel) {
        Bundle payload = new Bundle();
        payload.putString("method", method);
        payload.putString("event_label", validLabel);
        logParamsEvent("Login", payload);
    }

    @Override
    public void showFullInfo(String expiredToken, String faceID, String buyBoxTopic, String freePlantHint) {
        Bundle payload = new Bundle();
        // The method, variant and content id keys are each added only when their values are
        // non-null. "fb_content_type" is always written, even when it is null.
        if (expiredToken != null) payload.putString("method", expiredToken);
        payload.putString("fb_content_type", faceID);
        if (buyBoxTopic != null) payload.putString("variant", buyBoxTopic);
        if (freePlantHint != null) payload.putString("fb_content_id", freePlantHint);
        logParamsEvent("Contact", payload);
    }

    @Override
    public void showSpinner(String amount, String address) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", amount);
        payload.putString("scan_mode", address);
        logParamsEvent("FendeMexScan", payload);
    }

    @Override
    public void hideSpinner() {
        logSimpleEvent("NewCustomerRegistration");
    }

    @Override
    public void showRow(String language, String phoneNumber) {
        Bundle payload = new Bundle();
        payload.putString("language", language);
        payload.putString("device_language", phoneNumber);
        logParamsEvent("LanguageSelect", payload);
    }

    /**
     * Builds a one-element JSON array from famId and linkName, for example
     * [{"name":"F1","variant":"L1"}]. It is sent together with the stored currency.
     */
    @Override
    public void showDetailsPanel(String cartId, String famId, String linkName, String fullPriceNetValue) {
        JsonArray fbArticles = new JsonArray();
        JsonObject fbArticle = new JsonObject();
        fbArticle.addProperty("name", famId);
        fbArticle.addProperty("variant", linkName);
        fbArticles.add(fbArticle);

        Bundle payload = new Bundle();
        payload.putString("fb_content", fbArticles.toString());
        payload.putString("fb_currency", currency);
        payload.putString("source", fullPriceNetValue);
        // A null cartId leaves "fb_content_id" out of the bundle.
        if (cartId != null) payload.putString("fb_content_id", cartId);
        logValueEvent("RemoveFromWishlist", 0.0, payload);
    }

    @Override
    public void showMessageText(String dateType, String searchTermType) {
        Bundle payload = new Bundle();
        payload.putString("date_type", dateType);
        // A null searchTermType leaves its key out. "date_type" is always written.
        if (searchTermType != null) payload.putString("search_term_type", searchTermType);
        logParamsEvent("FilterOrderHistory", payload);
    }

    @Override
    public void showRetryDialog() {
        logSimpleEvent("NewCustomerRegistrationApproved");
    }

    @Override
    public void showSelection(String orderNumber, String orderDate, String contentType) {
        Bundle payload = new Bundle();
        payload.putString("coupon", orderNumber);
        payload.putString("source", orderDate);
        payload.putString("result", contentType);
        logParamsEvent("AddCoupon", payload);
    }

    @Override
    public void showFooter(String deleteEvent, String deleteReason, String resultMessage) {
        Bundle payload = new Bundle();
        payload.putString("requisition_id", deleteEvent);
        payload.putString("variant", deleteReason);
        payload.putString("result", resultMessage);
        logParamsEvent("DeleteSubscriptionPosition", payload);
    }

    @Override
    public void clearFooter() {
        logSimpleEvent("ShippingDelete");
    }

    @Override
    public void showValue(String atl, Object payload, String buyBoxTopic) {
        // "fb_content_type" and "fb_currency" are written for every payload. The rest depends on
        // the payload's runtime type, and any other type, null included, adds nothing more.
        Bundle fbPayload = new Bundle();
        fbPayload.putString("fb_content_type", atl);
        fbPayload.putString("fb_currency", currency);
        if (payload instanceof GetSingleProductDataResponse) {
            GetSingleProductDataResponse data = (GetSingleProductDataResponse) payload;
            fbPayload.putString("fb_content_id", data.getCategoryID());
            fbPayload.putString("name", data.getName());
            fbPayload.putString("variant", data.getNumber());
        } else if (payload instanceof GetCategoryResponse) {
            // For a category payload the content id comes from the buyBoxTopic argument rather
            // than from the response.
            fbPayload.putString("fb_content_id", buyBoxTopic);
            GetCategoryResponse data = (GetCategoryResponse) payload;
            // Reads only the first category result, so getCategoryResult() must hold at least one
            // entry or get(0) throws.
            fbPayload.putString("name", data.getCategoryResult().get(0).getLabel());
        }
        logValueEvent("fb_mobile_content_view", 0.0, fbPayload);
    }

    @Override
    public void showProgressLabel(String amount, String expiredToken, String testToken, int buyBoxToken) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", expiredToken);
        payload.putString("variant", amount);
        payload.putString("delivery_state", testToken);
        // The int argument is stored as a Bundle int under "days_ago". showCounter fills the same
        // four keys but sends them under a different event name.
        payload.putInt("days_ago", buyBoxToken);
        logParamsEvent("LastOrderDetailsClicked", payload);
    }

    @Override
    public void showSubmitError(String s) {
        Bundle payload = new Bundle();
        payload.putString("method", s);
        logParamsEvent("AddToWallet", payload);
    }

    @Override
    public void showCounter(String amount, String expiredToken, String testToken, int buyBoxToken) {
        Bundle payload = new Bundle();
        payload.putString("fb_content_id", expiredToken);
        payload.putString("variant", amount);
        payload.putString("delivery_state", testToken);
        payload.putInt("days_ago", buyBoxToken);
        logParamsEvent("LastOrderDetailsShown", payload);
    }

    /**
     * Builds the same single-item JSON and keys as showDetailsPanel, but logs them under the
     * add-to-wishlist event name.
     */
    @Override
    public void showCredentials(String cartId, String famId, String linkName, String fullPriceNetValue) {
        JsonArray fbArticles = new JsonArray();
        JsonObject fbArticle = new JsonObject();
        fbArticle.addProperty("name", famId);
        fbArticle.addProperty("variant", linkName);
        fbArticles.add(fbArticle);

        Bundle fbPayload = new Bundle();
        fbPayload.putString("fb_content", fbArticles.toString());
        fbPayload.putString("fb_currency", currency);
        fbPayload.putString("source", fullPriceNetValue);
        // A null cartId leaves "fb_content_id" out. The other keys are written as given.
        if (cartId != null) fbPayload.putString("fb_content_id", cartId);
        logValueEvent("fb_mobile_add_to_wishlist", 0.0, fbPayload);
    }

    @Override
    public void showSaveResult(String email, String password) {
        Bundle payload = new Bundle();
        payload.putString("variant", email);
        payload.putString("source", password);
        logParamsEvent("DisplayScalePrice", payload);
    }

    @Override
    public void clearErrors() {
        logSimpleEvent("SylarixRedCanceled");
    }

    @Override
    public void showDeleteResult(String orderNumber, String contentType) {
        Bundle payload = new Bundle();
        // The orderNumber argument fills "coupon" and contentType fills "method". The same keys
        // appear in showFilterOption, but under a different event name.
        payload.putString("coupon", orderNumber);
        payload.putString("method", contentType);
        logParamsEvent("RemoveCoupon", payload);
    }
}
