/*
 * Sends the app's analytics callbacks to the Countly SDK and also sets Countly up. showError does
 * the setup: it creates a notification channel, initializes Countly and CountlyPush, defines two
 * consent feature groups and forwards the Firebase messaging token. Every recording path checks
 * isTrackingEnabled, so nothing is sent until showError has initialized the SDK and the stored
 * "countly" setting is on. Most callbacks copy their arguments into a segmentation map under fixed
 * keys, and the cart and list callbacks serialize their items into one JSON string. setLoading,
 * navigateTo and showDialog2 change consent, the device id and user properties instead of
 * recording events.
 */
package app.analytics;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contracts.CountlyEventTracker;
import app.remote.GdprRepository;
import app.shop.AppConfig;
import app.shop.Localizer;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;
import ly.count.android.sdk.DeviceId;
import ly.count.android.sdk.messaging.CountlyPush;
import javax.inject.Inject;

/**
 * Bridges CountlyEventTracker callbacks to Countly. Each method records the event or view named in its
 * body, and its segmentation keys are the ones Countly receives. The Java method name does not say
 * which event is sent, so look up events by their string, not by the method.
 */
public class CountlyTracker implements CountlyEventTracker {

    /**
     * Application or activity context, used for the NotificationManager, for CountlyConfig and to
     * reach the Application that CountlyPush.init needs.
     */
    private final Context context;
    /**
     * Source of the user's stored per-tool choice, read with the key "countly" both at setup and
     * before every record call.
     */
    private final GdprRepository settings;

    @Inject
    public CountlyTracker(Context context, GdprRepository settings) {
        this.context = context;
        this.settings = settings;
    }

    // Events and views are only recorded once Countly is set up and the user allowed the tool.
    private boolean isTrackingEnabled() {
        return Countly.sharedInstance().isInitialized() && settings.isToolEnabled("countly");
    }

    /**
     * Completion listener for the Firebase token request started in showError. A failed or
     * cancelled task is dropped, and only a successful result reaches CountlyPush.
     */
    private static void handleFcmToken(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        CountlyPush.onTokenRefresh(task.getResult());
    }

    /**
     * Each record helper checks isTrackingEnabled itself, so callers never need to guard their
     * calls. Callers do build their segmentation maps and JSON before the check runs, whether or
     * not anything is sent.
     */
    private void recordEvent(String eventName) {
        if (isTrackingEnabled()) {
            Countly.sharedInstance().events().recordEvent(eventName);
        }
    }

    private void recordEventWithSegmentation(String eventName, Map<String, Object> segmentation) {
        if (isTrackingEnabled()) {
            Countly.sharedInstance().events().recordEvent(eventName, segmentation);
        }
    }

    /**
     * The count becomes the event's Countly count rather than a segmentation key. For example,
     * adding 3 units records one add_to_cart event with count 3.
     */
    private void recordEventWithCount(String eventName, Map<String, Object> segmentation, int count) {
        if (isTrackingEnabled()) {
            Countly.sharedInstance().events().recordEvent(eventName, segmentation, count);
        }
    }

    /**
     * The sum is attached to the event as its value. The purchase and transfer callbacks pass
     * count 1 and a price total, for example count 1 and sum 59.9.
     */
    private void recordEventWithSum(String eventName, Map<String, Object> segmentation, int count, double sum) {
        if (isTrackingEnabled()) {
            Countly.sharedInstance().events().recordEvent(eventName, segmentation, count, sum);
        }
    }

    /**
     * Views go through views() rather than events(), so they appear as Countly views. Only
     * trackEvent uses the two view helpers.
     */
    private void recordView(String viewName) {
        if (isTrackingEnabled()) {
            Countly.sharedInstance().views().recordView(viewName);
        }
    }

    private void recordViewWithSegmentation(String viewName, Map<String, Object> segmentation) {
        if (isTrackingEnabled()) {
            Countly.sharedInstance().views().recordView(viewName, segmentation);
        }
    }

    @Override
    public void clearAll() {
        recordEvent("order_tracking");
    }

    @Override
    public void showCartError(final String paymentService) {
        // The double-brace map is an anonymous HashMap subclass whose instance initializer runs
        // the put calls. The parameters are captured by that class, which is why they are declared
        // final.
        recordEventWithSegmentation("open_external_payment", new HashMap<String, Object>() {{
            put("payment_service", paymentService);
        }});
    }

    @Override
    public void showArticleCount(final String method) {
        recordEventWithSegmentation("sign_up", new HashMap<String, Object>() {{
            put("method", method);
        }});
    }

    @Override
    public void addArticleToCart(final String searchTermType, final String searchTerm, final String result) {
        recordEventWithSegmentation("fast_entry", new HashMap<String, Object>() {{
            put("search_term_type", searchTermType);
            put("search_term", searchTerm);
            put("result", result);
        }});
    }

    @Override
    public void showProductDetails(final String quotationId, final String addType, final String result) {
        recordEventWithSegmentation("add_quotation_to_cart", new HashMap<String, Object>() {{
            put("quotation_id", quotationId);
            put("add_type", addType);
            put("result", result);
        }});
    }

    @Override
    public void showOrderInfo(final String searchTerm, final String dateType, final String activityType) {
        // search_term is added only when it is non-null, so the key is absent rather than null.
        // date_type and activity_type are always added, even if null.
        recordEventWithSegmentation("filter_quotations", new HashMap<String, Object>() {{
            if (searchTerm != null) {
                put("search_term", searchTerm);
            }
            put("date_type", dateType);
            put("activity_type", activityType);
        }});
    }

    @Override
    public void showDeliveryNote(final String approvalDecision) {
        recordEventWithSegmentation("approval_decision", new HashMap<String, Object>() {{
            put("approval_decision", approvalDecision);
        }});
    }

    @Override
    public void showCartItemDetail(final GetShoppingCartResponse.Item item, final String state, final String tab) {
        // The id key comes from the state argument and is left out when state is null. The event
        // count is the item's count, not 1.
        recordEventWithCount("add_to_cart", new HashMap<String, Object>() {{
            if (state != null) {
                put("id", state);
            }
            put("name", item.getName());
            put("list_name", tab);
            put("variant", item.getProduct());
            put("packaging", item.getPu());
        }}, item.getCount());
    }

    @Override
    public void showStock(final String state, final String category, final String categoryResult, final int langCount) {
        recordEventWithSegmentation("filter_model_product_list", new HashMap<String, Object>() {{
            put("id", state);
            put("filter", category);
            // A null categoryResult is sent as an empty string, so filter_value is always present
            // as a string.
            put("filter_value", categoryResult == null ? "" : categoryResult);
            put("number_results", langCount);
        }});
    }

    @Override
    public void showRetryPrompt(final String method) {
        recordEventWithSegmentation("reset_password", new HashMap<String, Object>() {{
            put("method", method);
        }});
    }

    @Override
    public void showProductList(List<ModelProductItem> items, final String state) {
        // Each product becomes one JSON object. All of them share the same id (state) and the
        // fixed list_name "model". Two items give a string like
        // [{"id":"s","name":"A","list_name":"model","variant":"1"},{...}].
        final JsonArray arr = new JsonArray();
        for (ModelProductItem item : items) {
            final JsonObject obj = new JsonObject();
            obj.addProperty("id", state);
            obj.addProperty("name", item.getProductName());
            obj.addProperty("list_name", "model");
            obj.addProperty("variant", item.getProductNumber());
            arr.add(obj);
        }
        recordEventWithSegmentation("view_item_list", new HashMap<String, Object>() {{
            // The whole array travels as one segmentation string produced by toString, not as
            // nested data.
            put("items", arr.toString());
        }});
    }

    @Override
    public void hideProgress() {
        recordEvent("existing_customer_registration");
    }

    @Override
    public void setLoadingVisible(final boolean emptied) {
        recordEventWithSegmentation("scan_and_go_order_number_set", new HashMap<String, Object>() {{
            // A boolean segmentation value. Other callbacks pass ints and doubles the same way,
            // since the map holds Object values.
            put("emptied", emptied);
        }});
    }

    @Override
    public void showSearchResult(final String requisitionId, final String result) {
        recordEventWithSegmentation("delete_subscription", new HashMap<String, Object>() {{
            put("requisition_id", requisitionId);
            put("result", result);
        }});
    }

    @Override
    public void showLoginError(final String name, final String encoreType) {
        recordEventWithSegmentation("add_encore", new HashMap<String, Object>() {{
            put("name", name);
            put("encore_type", encoreType);
        }});
    }

    @Override
    public void showTitle(final String contentType) {
        recordEventWithSegmentation("select_content", new HashMap<String, Object>() {{
            put("content_type", contentType);
        }});
    }

    @Override
    public void showEmptyCart() {
        recordEvent("sylarix_red_booked");
    }

    @Override
    public void showScanArticle(final FendeMexArticle scanArticle, final String state) {
        // The event count comes from the scanned article's amount. list_name carries the state
        // argument.
        recordEventWithCount("scan_and_go_add_to_cart", new HashMap<String, Object>() {{
            put("name", scanArticle.getName());
            put("list_name", state);
            put("variant", scanArticle.getArticleNumber());
            put("packaging", scanArticle.getPu());
        }}, scanArticle.getAmount());
    }

    @Override
    public void showOrderConfirmation(final String id, final String oldType, final String newType) {
        recordEventWithSegmentation("category_sort", new HashMap<String, Object>() {{
            put("id", id);
            put("old_type", oldType);
            put("new_type", newType);
        }});
    }

    @Override
    public void showTrackingInfo(final String contentType, final String id) {
        recordEventWithSegmentation("share", new HashMap<String, Object>() {{
            put("content_type", contentType);
            put("id", id);
        }});
    }

    @Override
    public void showCart(final GetShoppingCartResponse shoppingCart) {
        final JsonArray arr = new JsonArray();
        // Reads the items through getCart().getItems(), which must be non-null because there is no
        // check here. Each item is reduced to name, variant and quantity.
        for (GetShoppingCartResponse.Item item : shoppingCart.getCart().getItems()) {
            final JsonObject obj = new JsonObject();
            obj.addProperty("name", item.getName());
            obj.addProperty("variant", item.getProduct());
            obj.addProperty("quantity", item.getCount());
            arr.add(obj);
        }
        recordEventWithSegmentation("begin_checkout", new HashMap<String, Object>() {{
            put("items", arr.toString());
        }});
    }

    @Override
    public void showQuantityInfo(final String state, final String filter, final String filterValue, final int numberResults) {
        recordEventWithSegmentation("filter_branch_list", new HashMap<String, Object>() {{
            put("id", state);
            put("filter", filter);
            put("filter_value", filterValue);
            put("number_results", numberResults);
        }});
    }

    @Override
    public void updateCartItemCount(final CartDisplayItem.CartItem cartItem, final int currentItemCount) {
        // The count is the cart item's integer amount, while index records the currentItemCount
        // argument as plain segmentation.
        recordEventWithCount("remove_from_cart", new HashMap<String, Object>() {{
            put("name", cartItem.getName());
            put("variant", cartItem.getProductNo());
            put("index", currentItemCount);
        }}, cartItem.getAmountInt());
    }

    @Override
    public void showCheckout() {
        recordEvent("logout");
    }

    @Override
    public void navigateBack() {
        recordEvent("scan_and_go_manual_product");
    }

    @Override
    public void showPagePosition(final int currentPage, final int total) {
        recordEventWithSegmentation("competition_step", new HashMap<String, Object>() {{
            put("current", currentPage);
            put("total", total);
        }});
    }

    @Override
    public void showSubtitle(final String paymentMethod) {
        recordEventWithSegmentation("change_payment_method", new HashMap<String, Object>() {{
            put("payment_method", paymentMethod);
        }});
    }

    @Override
    public void showInfoMessage(final String method) {
        recordEventWithSegmentation("shipping_select", new HashMap<String, Object>() {{
            put("method", method);
        }});
    }

    @Override
    public void showOrderDetail(final String searchTerm, final String id, final String contentType, final int guests) {
        // id is optional and added only when non-null. search_term and content_type are always
        // added.
        recordEventWithSegmentation("search", new HashMap<String, Object>() {{
            put("search_term", searchTerm);
            if (id != null) {
                put("id", id);
            }
            put("content_type", contentType);
        }});
    }

    @Override
    public void showOrderHeader(final GetShoppingCartResponse shoppingCart, final String state, final String affiliation, final String customerType, final String deliveryMethod, final String paymentMethod, final String eventLabel, final double confirmFeedback, final Double orderGroups) {
        // Builds the same name/variant/quantity item array as showCart and showCartSummary, from
        // the same cart.
        final JsonArray arr = new JsonArray();
        for (GetShoppingCartResponse.Item item : shoppingCart.getCart().getItems()) {
            final JsonObject obj = new JsonObject();
            obj.addProperty("name", item.getName());
            obj.addProperty("variant", item.getProduct());
            obj.addProperty("quantity", item.getCount());
            arr.add(obj);
        }
        // Records a single purchase (count 1) whose sum is the cart's total gross price. The item
        // list, customer type (under the key c_type) and delivery and payment methods go into
        // segmentation.
        recordEventWithSum("purchase", new HashMap<String, Object>() {{
            put("event_label", eventLabel);
            // Only the first coupon's code is sent, and only when the coupon list is non-null and
            // non-empty. Carts with no coupons send no coupon key at all.
            if (shoppingCart.getCart().getCoupons() != null && shoppingCart.getCart().getCoupons().size() > 0) {
                put("coupon", shoppingCart.getCart().getCoupons().get(0).getCouponCode());
            }
            put("affiliation", affiliation);
            put("c_type", customerType);
            put("delivery_method", deliveryMethod);
            put("payment_method", paymentMethod);
            put("items", arr.toString());
        }}, 1, shoppingCart.getCart().getTotalGrossPrice());
    }

    @Override
    public void uploadProfilePicture(final String source) {
        recordEventWithSegmentation("upload_profile_picture", new HashMap<String, Object>() {{
            put("source", source);
        }});
    }

    @Override
    public void showCartSummary(final int checkoutStep, final GetShoppingCartResponse shoppingCart, final String affiliation, final String deliveryMethod, final String paymentMethod) {
        final JsonArray arr = new JsonArray();
        for (GetShoppingCartResponse.Item item : shoppingCart.getCart().getItems()) {
            final JsonObject obj = new JsonObject();
            obj.addProperty("name", item.getName());
            obj.addProperty("variant", item.getProduct());
            obj.addProperty("quantity", item.getCount());
            arr.add(obj);
        }
        recordEventWithSegmentation("checkout_progress", new HashMap<String, Object>() {{
            // checkout_step is an int. It sits beside the serialized items so each step of the
            // checkout shows the cart contents at that point.
            put("checkout_step", checkoutStep);
            put("items", arr.toString());
            put("affiliation", affiliation);
            put("delivery_method", deliveryMethod);
            put("payment_method", paymentMethod);
        }});
    }

    @Override
    public void showAddress(final String mediaType, final String source, final String variant) {
        recordEventWithSegmentation("view_media", new HashMap<String, Object>() {{
            put("media_type", mediaType);
            put("source", source);
            put("variant", variant);
        }});
    }

    @Override
    public void hideKeyboard() {
        recordEvent("existing_customer_registration_approved");
    }

    @Override
    public void showSuccess() {
        recordEvent("delete_profile_picture");
    }

    @Override
    public void trackEvent(String eventName, Map<String, String> map) {
        // A non-null map is copied entry by entry into a Map<String, Object>, because the view
        // helper takes Object values. For example, {"a":"1"} arrives as the segmentation a="1".
        if (map != null) {
            final Map<String, Object> newMap = new HashMap<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                newMap.put(entry.getKey(), entry.getValue());
            }
            // Records the name as a Countly view, not an event, with or without segmentation
            // depending on whether a map was given.
            recordViewWithSegmentation(eventName, newMap);
        } else {
            recordView(eventName);
        }
    }

    @Override
    public void showValidationError(final String invoiceNumber, final String result) {
        recordEventWithSegmentation("unlock_invoices", new HashMap<String, Object>() {{
            put("invoice_number", invoiceNumber);
            put("result", result);
        }});
    }

    @Override
    public void showNoResults() {
        recordEvent("qr_code_login");
    }

    @Override
    public void showWarning(final String id) {
        recordEventWithSegmentation("catalog_select", new HashMap<String, Object>() {{
            put("id", id);
        }});
    }

    @Override
    public void showRefresh() {
        recordEvent("shipping_edit");
    }

    @Override
    public void showTimeout(final String coupon) {
        recordEventWithSegmentation("scan_and_go_add_coupon", new HashMap<String, Object>() {{
            put("coupon", coupon);
        }});
    }

    @Override
    public void showDialog(final String method, final String locationId) {
        recordEventWithSegmentation("contact_branch", new HashMap<String, Object>() {{
            put("method", method);
            put("location_id", locationId);
        }});
    }

    @Override
    public void finishView() {
        recordEvent("adjust_privacy_settings");
    }

    @Override
    public void showAvailability(final String text) {
        recordEventWithSegmentation("copy_product_number", new HashMap<String, Object>() {{
            put("text", text);
        }});
    }

    @Override
    public void showPrice(final String result, final String id) {
        recordEventWithSegmentation("competition_start", new HashMap<String, Object>() {{
            put("result", result);
            // id is optional. result is always sent.
            if (id != null) {
                put("id", id);
            }
        }});
    }

    @Override
    public void showLink(final String paymentMethod, final String receiptNumber) {
        recordEventWithSegmentation("receipt_payment", new HashMap<String, Object>() {{
            put("payment_method", paymentMethod);
            put("receipt_number", receiptNumber);
        }});
    }

    @Override
    public void showImage(final String contentType, final String content, final String firstSpiritId) {
        recordEventWithSegmentation("dashboard_click", new HashMap<String, Object>() {{
            put("content_type", contentType);
            // content and first_spirit_id are each added only when non-null. content_type is
            // always sent.
            if (content != null) {
                put("content", content);
            }
            if (firstSpiritId != null) {
                put("first_spirit_id", firstSpiritId);
            }
        }});
    }

    @Override
    public void setLoading(boolean notificationsEnabled) {
        // Switches only the non-push consent group on or off. The push group is left as it was.
        // Before initialization this does nothing, and the group name must match the one created
        // in showError.
        if (Countly.sharedInstance().isInitialized()) {
            Countly.sharedInstance().consent().setConsentFeatureGroup("featureGroupAllButPush",
                    notificationsEnabled);
        }
    }

    @Override
    public void showPriceAlert(final String receiptNumber, final String source) {
        recordEventWithSegmentation("download_receipt", new HashMap<String, Object>() {{
            put("receipt_number", receiptNumber);
            put("source", source);
        }});
    }

    @Override
    public void showError(final String appKey, final String serverUrl) {
        // Full setup runs only when both the app key and the server URL are non-null and
        // non-empty. An empty key with an already initialized SDK falls through to withdrawing
        // both consent groups. If the SDK was never initialized, nothing happens.
        if (appKey != null && appKey.length() > 0 && serverUrl != null && serverUrl.length() > 0) {
            // Create Android Notification Channel
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels exist only from API 26 (O), hence the version check above.
                // A missing NotificationManager skips channel creation but not the rest of the
                // setup. The channel name comes from Localizer.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    NotificationChannel androidChannel = new NotificationChannel("ly.count.android.sdk.CountlyPush.CHANNEL_ID", Localizer.translate("notification_channel_general_name"), NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(androidChannel);
                }
            }

            // setRequiresConsent(true) means Countly collects nothing for a feature until consent
            // is given, and the consent calls below give it. Device ids are generated in OPEN_UDID
            // mode, the same type navigateTo falls back to.
            CountlyConfig config = new CountlyConfig(context, appKey, serverUrl)
                    .enableCrashReporting()
                    .setRequiresConsent(true)
                    .setLoggingEnabled(true)
                    .setIdMode(DeviceId.Type.OPEN_UDID);

            // Initialization has to come before the consent and push calls below, since they all
            // act on the shared instance.
            Countly.sharedInstance().init(config);

            // Test or debug builds register push in TEST messaging mode, and all other builds use
            // PRODUCTION.
            if (AppConfig.isTestMode() || AppConfig.isDebug()) {
                CountlyPush.init((Application) context.getApplicationContext(), Countly.CountlyMessagingMode.TEST);
            } else {
                CountlyPush.init((Application) context.getApplicationContext(), Countly.CountlyMessagingMode.PRODUCTION);
            }

            // Ten Countly feature names make up the non-push group. Consent for all of them is
            // switched together through the group name.
            String[] ALLBUTPUSH = new String[]{
                    "apm",
                    "attribution",
                    "crashes",
                    "events",
                    "location",
                    "sessions",
                    "star-rating",
                    "users",
                    "views",
                    "remote-config"
            };

            String[] PUSH = new String[]{
                    "push"
            };

            // The groups must be created before setConsentFeatureGroup names them here, in
            // setLoading and in the else branch.
            Countly.sharedInstance().consent().createFeatureGroup("featureGroupAllButPush", ALLBUTPUSH);
            Countly.sharedInstance().consent().createFeatureGroup("featureGroupPush", PUSH);

            // Consent for analytics follows the user's stored "countly" setting, while push
            // consent is granted without checking that setting.
            Countly.sharedInstance().consent().setConsentFeatureGroup("featureGroupAllButPush", settings.isToolEnabled("countly"));
            Countly.sharedInstance().consent().setConsentFeatureGroup("featureGroupPush", true);

            // The token is fetched asynchronously, and handleFcmToken passes it to CountlyPush
            // once the task completes.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(CountlyTracker::handleFcmToken);
        } else if (Countly.sharedInstance().isInitialized()) {
            // With no usable key or URL, an already running SDK keeps running but loses consent
            // for both groups, so it stops collecting.
            Countly.sharedInstance().consent().setConsentFeatureGroup("featureGroupAllButPush", false);
            Countly.sharedInstance().consent().setConsentFeatureGroup("featureGroupPush", false);
        }
    }

    @Override
    public void clearSearch() {
        recordEvent("shipping_create");
    }

    @Override
    public void showFilterOption(final String coupon, final String method) {
        recordEventWithSegmentation("scan_and_go_remove_coupon", new HashMap<String, Object>() {{
            put("coupon", coupon);
            put("method", method);
        }});
    }

    @Override
    public void showFacets(Map<String, Integer> purposes) {
        final Map<String, Object> purposesMap = new HashMap<>();
        // Each purpose value equal to 1 becomes "enable" and any other value becomes "disable".
        // For example, {a=1, b=0, c=2} is sent as a=enable, b=disable, c=disable.
        for (Map.Entry<String, Integer> purpose : purposes.entrySet()) {
            purposesMap.put(purpose.getKey(), purpose.getValue() == 1 ? "enable" : "disable");
        }
        recordEventWithSegmentation("save_privacy_adjustments", purposesMap);
    }

    @Override
    public void showLocation(final String receiptNumber, final double totalValue, final double discount, final double totalDiscountedValue) {
        recordEventWithSegmentation("receipt_display", new HashMap<String, Object>() {{
            put("receipt_number", receiptNumber);
            put("total_value", totalValue);
            put("discount", discount);
            put("total_discounted_value", totalDiscountedValue);
        }});
    }

    @Override
    public void showCategory(final String receiptNumber, final String result) {
        recordEventWithSegmentation("receipt_display_failed", new HashMap<String, Object>() {{
            put("receipt_number", receiptNumber);
            put("result", result);
        }});
    }

    @Override
    public void showWeight(final String oldId, final String newId) {
        recordEventWithSegmentation("company_selection", new HashMap<String, Object>() {{
            put("old_id", oldId);
            put("new_id", newId);
        }});
    }

    @Override
    public void showEmptyState() {
        recordEvent("shipping_undo_delete");
    }

    @Override
    public void refresh() {
        recordEvent("enable_all_privacy_settings");
    }

    @Override
    public void showCustomerDialog(final String contentType, final String id, final String scanMode, final boolean scanButton) {
        recordEventWithSegmentation("scan", new HashMap<String, Object>() {{
            put("content_type", contentType);
            put("id", id);
            put("scan_mode", scanMode);
            put("scan_button", scanButton);
        }});
    }

    @Override
    public void showTransferTracking(final TransferFendeMexOrderTrackingData set) {
        final JsonArray positions = new JsonArray();
        for (FendeMexTransferOrderRequest.Article article : set.getArticles()) {
            final JsonObject obj = new JsonObject();
            obj.addProperty("variant", article.getArticleNumber());
            obj.addProperty("quantity", article.getQuantity());
            positions.add(obj);
        }

        // The sum is the transfer set's sum value and the count is 1. plant, coupon and order
        // number are sent alongside the article array.
        recordEventWithSum("scan_and_go_transfer_order", new HashMap<String, Object>() {
            {
                put("plant", set.getPlant());
                put("coupon", set.getCoupon());
                put("order_number", set.getOrderNumber());
                put("items", positions.toString());
            }
        }, 1, set.getSumValue());
    }

    @Override
    public void showNote(final String locationId, final String source) {
        recordEventWithSegmentation("view_branch", new HashMap<String, Object>() {{
            put("location_id", locationId);
            // source is optional. location_id is always sent.
            if (source != null) {
                put("source", source);
            }
        }});
    }

    @Override
    public void showSummaryLine(final String source, final String resolveStrategy) {
        recordEventWithSegmentation("create_order_template", new HashMap<String, Object>() {{
            put("source", source);
            put("resolve_strategy", resolveStrategy);
        }});
    }

    @Override
    public void showHint(final String deliveryMethod) {
        recordEventWithSegmentation("change_delivery_method", new HashMap<String, Object>() {{
            put("delivery_method", deliveryMethod);
        }});
    }

    @Override
    public void dismiss() {
        recordEvent("display_accessories");
    }

    @Override
    public void showWarningMessage(final String result, final String source) {
        recordEventWithSegmentation("buybox_token", new HashMap<String, Object>() {{
            put("result", result);
            put("source", source);
        }});
    }

    @Override
    public void showErrorDetail(final String result, final String locationId) {
        recordEventWithSegmentation("sylarix24_token", new HashMap<String, Object>() {{
            put("result", result);
            put("location_id", locationId);
        }});
    }

    @Override
    public void setButtonEnabled(final boolean emptied, final String costUnitType) {
        recordEventWithSegmentation("scan_and_go_cost_center_set", new HashMap<String, Object>() {{
            put("emptied", emptied);
            put("cost_unit_type", costUnitType);
        }});
    }

    @Override
    public void showInfoDialog(final String plant, final String topic, final String endpoint) {
        recordEventWithSegmentation("open_token_scan", new HashMap<String, Object>() {{
            put("plant", plant);
            put("topic", topic);
            // The key is upper case exactly as written, so reports must look for ENDPOINT rather
            // than endpoint.
            put("ENDPOINT", endpoint);
        }});
    }

    @Override
    public void showMarker(final String variant, final int count, final String requisitionId, final String result) {
        recordEventWithSegmentation("add_product_to_subscription", new HashMap<String, Object>() {{
            put("variant", variant);
            put("count", count);
            put("requisition_id", requisitionId);
            put("result", result);
        }});
    }

    @Override
    public void showEmpty() {
        recordEvent("remove_all_from_cart");
    }

    @Override
    public void showBanner(final String id) {
        recordEventWithSegmentation("feature_advertised", new HashMap<String, Object>() {{
            put("id", id);
        }});
    }

    @Override
    public void showNotification(final String plant, final String message) {
        recordEventWithSegmentation("scan_and_go_transfer_order_fail", new HashMap<String, Object>() {{
            put("plant", plant);
            put("message", message);
        }});
    }

    @Override
    public void showTooltip(final String id) {
        recordEventWithSegmentation("feature_seen", new HashMap<String, Object>() {{
            put("id", id);
        }});
    }

    @Override
    public void showBadge(final String id) {
        recordEventWithSegmentation("scan_and_go_enter_barcode", new HashMap<String, Object>() {{
            put("id", id);
        }});
    }

    @Override
    public void showPair(final String method, final String eventLabel) {
        recordEventWithSegmentation("login", new HashMap<String, Object>() {{
            put("method", method);
            put("event_label", eventLabel);
        }});
    }

    @Override
    public void showFullInfo(final String method, final String source, final String variant, final String id) {
        recordEventWithSegmentation("contact", new HashMap<String, Object>() {{
            // method, variant and id are each added only when non-null. source is always added,
            // even when it is null.
            if (method != null) {
                put("method", method);
            }
            put("source", source);
            if (variant != null) {
                put("variant", variant);
            }
            if (id != null) {
                put("id", id);
            }
        }});
    }

    @Override
    public void showSpinner(final String id, final String scanMode) {
        recordEventWithSegmentation("scan_and_go_scan", new HashMap<String, Object>() {{
            put("id", id);
            put("scan_mode", scanMode);
        }});
    }

    @Override
    public void hideSpinner() {
        recordEvent("new_customer_registration");
    }

    @Override
    public void showRow(final String language, final String deviceLanguage) {
        recordEventWithSegmentation("language_select", new HashMap<String, Object>() {{
            put("language", language);
            put("device_language", deviceLanguage);
        }});
    }

    @Override
    public void showDialog2(String key, String value) {
        // Sets one custom user property and saves it right away. Both steps are skipped unless
        // tracking is enabled.
        if (isTrackingEnabled()) {
            Countly.userData.setProperty(key, value);
            Countly.userData.save();
        }
    }

    @Override
    public void showDetailsPanel(final String id, final String itemName, final String variant, final String source) {
        // The fixed keys go in through the initializer. id is added afterwards only when non-null,
        // which gives the same map as a conditional put inside the initializer.
        final Map<String, Object> params = new HashMap<String, Object>() {{
            put("name", itemName);
            put("variant", variant);
            put("source", source);
        }};
        if (id != null) {
            params.put("id", id);
        }
        recordEventWithSegmentation("remove_from_wishlist", params);
    }

    @Override
    public void showMessageText(final String dateType, final String searchTermType) {
        recordEventWithSegmentation("filter_order_history", new HashMap<String, Object>() {{
            put("date_type", dateType);
            if (searchTermType != null) {
                put("search_term_type", searchTermType);
            }
        }});
    }

    @Override
    public void showRetryDialog() {
        recordEvent("new_customer_registration_approved");
    }

    @Override
    public void showSelection(final String coupon, final String source, final String result) {
        recordEventWithSegmentation("add_coupon", new HashMap<String, Object>() {{
            put("coupon", coupon);
            put("source", source);
            put("result", result);
        }});
    }

    @Override
    public void showFooter(final String requisitionId, final String variant, final String result) {
        recordEventWithSegmentation("delete_subscription_position", new HashMap<String, Object>() {{
            put("requisition_id", requisitionId);
            put("variant", variant);
            put("result", result);
        }});
    }

    @Override
    public void clearFooter() {
        recordEvent("shipping_delete");
    }

    @Override
    public void navigateTo(final String deviceId) {
        // The device id is never changed while tracking is disabled or before initialization.
        if (!isTrackingEnabled()) {
            return;
        }
        // A given id replaces the current one and merges the data recorded under the old id into
        // it. With null, the SDK switches to a new OPEN_UDID-type id without merging.
        if (deviceId != null) {
            Countly.sharedInstance().changeDeviceIdWithMerge(deviceId);
        } else {
            Countly.sharedInstance().changeDeviceIdWithoutMerge(DeviceId.Type.OPEN_UDID, null);
        }
    }

    @Override
    public void showValue(final String btn, final Object callback, final String category) {
        recordEventWithSegmentation("view_item", new HashMap<String, Object>() {{
            // The segmentation depends on the runtime type of callback. For a single product it
            // holds the product's category id, name, the fixed list_name "product" and its number.
            // For a category it holds the category argument and the first result's label. Any
            // other object records the event with an empty map.
            if (callback instanceof GetSingleProductDataResponse) {
                put("id", ((GetSingleProductDataResponse) callback).getCategoryID());
                put("name", ((GetSingleProductDataResponse) callback).getName());
                put("list_name", "product");
                put("variant", ((GetSingleProductDataResponse) callback).getNumber());
            } else if (callback instanceof GetCategoryResponse) {
                put("id", category);
                // Needs at least one category result, because the first entry is read without a
                // size check.
                put("name", ((GetCategoryResponse) callback).getCategoryResult().get(0).getLabel());
                put("list_name", "model");
            }
        }});
    }

    @Override
    public void showProgressLabel(final String variant, final String id, final String deliveryState, final int daysAgo) {
        recordEventWithSegmentation("last_order_details_clicked", new HashMap<String, Object>() {{
            // This event and last_order_details_shown send the same four keys, so the two can be
            // compared directly.
            put("id", id);
            put("variant", variant);
            put("delivery_state", deliveryState);
            put("days_ago", daysAgo);
        }});
    }

    @Override
    public void showSubmitError(final String method) {
        recordEventWithSegmentation("add_to_wallet", new HashMap<String, Object>() {{
            put("method", method);
        }});
    }

    @Override
    public void showCounter(final String variant, final String id, final String deliveryState, final int daysAgo) {
        recordEventWithSegmentation("last_order_details_shown", new HashMap<String, Object>() {{
            put("id", id);
            put("variant", variant);
            put("delivery_state", deliveryState);
            put("days_ago", daysAgo);
        }});
    }

    @Override
    public void showCredentials(final String id, final String itemName, final String variant, final String source) {
        // Built the same way as showDetailsPanel's map, with optional id, but recorded as
        // add_to_wishlist.
        final Map<String, Object> params = new HashMap<String, Object>() {{
            put("name", itemName);
            put("variant", variant);
            put("source", source);
        }};
        if (id != null) {
            params.put("id", id);
        }
        recordEventWithSegmentation("add_to_wishlist", params);
    }

    @Override
    public void showSaveResult(final String variant, final String source) {
        recordEventWithSegmentation("display_scale_price", new HashMap<String, Object>() {{
            put("variant", variant);
            put("source", source);
        }});
    }

    @Override
    public void clearErrors() {
        recordEvent("sylarix_red_canceled");
    }

    @Override
    public void showDeleteResult(final String coupon, final String method) {
        // Sends the coupon code and method together, with the same key pair as the scan-and-go
        // coupon removal event.
        recordEventWithSegmentation("remove_coupon", new HashMap<String, Object>() {{
            put("coupon", coupon);
            put("method", method);
        }});
    }

}
