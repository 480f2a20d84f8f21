/*
 * Turns each interface call into an analytics record: usually a Matomo event, and in some methods
 * a screen view, site search, goal, custom dimension, order or cart update. Events also go as a
 * path string to the injected CrashlyticsLogger and as raw parts to the legacy MessageView. Matomo
 * hits are only sent after showItem has built the tracker and set enabled; before that, events
 * still reach the other two sinks. The tracker and the pending campaign pair are static and shared
 * by every instance, while enabled belongs to each instance. Most methods send a fixed category
 * and action plus at most one argument as the event name.
 */
package app.analytics;

import android.content.Context;

import com.torlera.core.models.presenters.TransferFendeMexOrderTrackingData;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ModelProductItem;
import com.torlera.core.models.views.FendeMexArticle;

import java.util.List;
import java.util.Map;

import contracts.PiwikTracker;
import app.contracts.CrashlyticsLogger;
import app.shop.MessageView;
import app.shop.PathBuilder;
import app.shop.SessionState;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrackingService implements PiwikTracker {
    /**
     * Set only by showItem. Every Matomo call checks it, because the tracker is null until
     * showItem has run.
     */
    private boolean enabled;
    /**
     * Shared by all instances; showItem assigns it and the other methods read it through
     * getTracker.
     */
    private static org.matomo.sdk.Tracker tracker;

    // Extra pair attached to the next path event, then cleared
    private static String pendingExtraName;

    /**
     * Set together with pendingExtraName by showProductInfo and used as the campaign keyword in
     * showMessages.
     */
    private static String pendingExtraValue;

    @Inject
    MessageView legacyTracker;
    @Inject
    CrashlyticsLogger crashReporter;

    /**
     * Used only by showItem, to get the Matomo singleton.
     */
    private final Context context;

    @Inject
    public TrackingService(Context context) {
        this.context = context;
    }

    /**
     * Locks on this instance although tracker is static, and returns whatever showItem stored
     * last.
     */
    private synchronized org.matomo.sdk.Tracker getTracker() {
        return tracker;
    }

    private void trackEvent(String category, String action) {
        trackEventWithValue(category, action, null);
    }

    /**
     * Builds one event for three sinks. Matomo gets category and action, with value as the event
     * name. The CrashlyticsLogger gets the same parts joined by PathBuilder with " | ". The legacy
     * tracker gets the raw parts. A null value leaves out both the Matomo name and the last path
     * part.
     */
    private void trackEventWithValue(String category, String action, String value) {
        org.matomo.sdk.extra.TrackHelper.EventBuilder eventBuilder = org.matomo.sdk.extra.TrackHelper.track().event(category, action);
        PathBuilder pathBuilder = new PathBuilder(" | ").appendAll(category, action);
        if (value != null) {
            eventBuilder.name(value);
            pathBuilder.append(value);
        }
        // Before showItem the Matomo event is built but never sent, while the crash log and the
        // legacy call still happen.
        if (enabled) {
            eventBuilder.with(getTracker());
        }
        this.crashReporter.showWarning(pathBuilder.build());
        legacyTracker.showDialog(category, action, value);
    }

    private void clearPendingExtras() {
        TrackingService.pendingExtraName = null;
        TrackingService.pendingExtraValue = null;
    }

    @Override public void clearAll() {
        trackEvent("order_history", "open_tracking");
    }

    @Override public void showCartError(String product) {
        trackEventWithValue("payment", "open_external", product);
    }

    /**
     * count is not reported; the event is always sign_up/sign_up.
     */
    @Override public void showArticleCount(String count) {
        trackEvent("sign_up", "sign_up");
    }

    /**
     * articleNumber becomes the action and price the name; quantity is not sent.
     */
    @Override public void addArticleToCart(String articleNumber, String price, String quantity) {
        trackEventWithValue("fast_entry", articleNumber, price);
    }

    @Override
    public void showProductDetails(String list, String item, String position) {
        // Only position is sent, as the event name.
        trackEventWithValue("quotation_detail", "add_to_cart", position);
    }

    @Override
    public void showOrderInfo(String list, String item, String position) {
        trackEventWithValue("filter_quotations", item, position);
    }

    @Override public void showDeliveryNote(String category) {
        trackEvent("approval_decision", category);
    }

    /**
     * item must be non-null; its product is the name, and positionText and name are not sent.
     */
    @Override public void showCartItemDetail(GetShoppingCartResponse.Item item, String positionText, String name) {
        trackEventWithValue("cart", "add", item.getProduct());
    }

    /**
     * productNo becomes the action and quantity the name; availableAt and stockQty are not sent.
     */
    @Override public void showStock(String productNo, String quantity, String availableAt, int stockQty) {
        trackEventWithValue("filter_model_product_list", productNo, quantity);
    }

    @Override public void showRetryPrompt(String category) {
        trackEvent("reset_password", category);
    }

    /**
     * The item list is not sent; itemsAtPrices is the name.
     */
    @Override public void showProductList(List<ModelProductItem> items, String itemsAtPrices) {
        trackEventWithValue("view_item_list", "model", itemsAtPrices);
    }

    @Override public void hideProgress() {
        trackEvent("sign_up", "existing_customer_registration");
    }

    /**
     * true gives the action "emptied" and false gives "set".
     */
    @Override public void setLoadingVisible(boolean loading) {
        trackEvent("scan_and_go_order_number_set", loading ? "emptied" : "set");
    }

    /**
     * Only total is sent, as the event name.
     */
    @Override public void showSearchResult(String articleNumber, String total) {
        trackEventWithValue("subscriptions", "remove", total);
    }

    /**
     * error becomes the action and title the name.
     */
    @Override public void showLoginError(String title, String error) {
        trackEventWithValue("encore", error, title);
    }

    @Override public void showTitle(String title) {
        trackEvent("select_content", title);
    }

    @Override public void showEmptyCart() {
        trackEvent("acme_red", "book");
    }

    /**
     * Sets up the shared Matomo tracker. A second call replaces the tracker for every instance.
     */
    @Override public void showItem(String url, int itemId) {
        // Setup description; built but not used
        new StringBuilder().append("setupWithUrl: ").append(url).append(" andID: ").append(itemId);
        // Uses url as the Matomo API URL and itemId as the site id.
        tracker = org.matomo.sdk.TrackerBuilder.createDefault(url, itemId).build(org.matomo.sdk.Matomo.getInstance(this.context));
        // A dispatch interval of 0 sends each hit right away instead of batching.
        tracker.setDispatchInterval(0L);
        // The tracker starts opted out, so no hits are sent until setLoading(true) clears the
        // opt-out.
        tracker.setOptOut(true);
        // The user id starts unset; showError can set it later.
        tracker.setUserId(null);
        // enabled is set only after the tracker is fully configured, so the checks in other
        // methods never reach a half-built tracker on this thread.
        this.enabled = true;
    }

    @Override public void showScanArticle(FendeMexArticle article, String orderNumber) {
        trackEventWithValue("scan_and_go_cart", "add", article.getArticleNumber());
    }

    /**
     * orderNumber becomes the action and priceText the name; articleNumber is not sent.
     */
    @Override public void showOrderConfirmation(String priceText, String articleNumber, String orderNumber) {
        trackEventWithValue("category_sort", orderNumber, priceText);
    }

    @Override public void showTrackingInfo(String cart, String item) {
        trackEventWithValue("share", cart, item);
    }

    @Override public void showCart(GetShoppingCartResponse response) {
        trackEvent("checkout", "start");
    }

    /**
     * orderDetail becomes the action and deliveryNumber the name; articleNumber and quantity are
     * not sent.
     */
    @Override public void showQuantityInfo(String orderDetail, String deliveryNumber, String articleNumber, int quantity) {
        trackEventWithValue("filter_branch_list", orderDetail, deliveryNumber);
    }

    /**
     * cartItem must be non-null; its product number is the name and position is not sent.
     */
    @Override public void updateCartItemCount(CartDisplayItem.CartItem cartItem, int position) {
        trackEventWithValue("cart", "remove", cartItem.getProductNo());
    }

    @Override public void showCheckout() {
        trackEvent("logout", "logout");
    }

    @Override public void navigateBack() {
        trackEvent("scan_and_go_manual_product", "add");
    }

    /**
     * Both numbers become strings, so position 2 and count 5 give action "2" and name "5".
     */
    @Override public void showPagePosition(int position, int count) {
        trackEventWithValue("competition_step", String.valueOf(position), String.valueOf(count));
    }

    @Override public void showSubtitle(String title) {
        trackEventWithValue("payment", "method_change", title);
    }

    @Override public void showInfoMessage(String title) {
        trackEventWithValue("shipping", "select", title);
    }

    /**
     * Sends a Matomo site search with cartId as keyword, itemsAtPrices as category and itemCount
     * as result count. The legacy tracker gets "search" with total and cartId, and nothing goes to
     * the CrashlyticsLogger.
     */
    @Override public void showOrderDetail(String cartId, String total, String itemsAtPrices, int itemCount) {
        if (enabled) {
            org.matomo.sdk.extra.TrackHelper.track().search(cartId).category(itemsAtPrices).count(itemCount).with(getTracker());
        }
        legacyTracker.showDialog("search", total, cartId);
    }

    @Override
    public void showOrderHeader(GetShoppingCartResponse responseProperty, String orderDetailCount, String deliveryNumber, String articleNumber, String sum, String price, String uri, double sValue, Double optionalAmount) {
        // Amounts become integer cents by multiplying by 100 and truncating, so a gross total of
        // 19.999 becomes 1999, not 2000.
        int total = (int) (responseProperty.getCart().getTotalGrossPrice()*100);
        int net_total = (int) (responseProperty.getCart().getTotalNetPrice()*100);
        // Tax is the session's applicable VAT value multiplied by the gross total already in
        // cents. For example, 0.19 times 1999 is 379.81, which truncates to 379.
        int vat = (int) (SessionState.getLoginResponse().getSettings().getApplicableVat()*total);
        // Shipping comes from sValue, not from the cart.
        int shipping = (int) (sValue*100);
        List<Coupon> coupons = responseProperty.getCart().getCoupons();
        int couponPrice = 0;
        // A null coupon list counts as no discount. Each coupon is truncated to cents before
        // summing, so two coupons of 0.555 give 55 + 55 = 110.
        if (coupons != null) {
            for (Coupon coupon : responseProperty.getCart().getCoupons()) {
                couponPrice+=(int)(coupon.getAmount()*100);
            }
        }

        org.matomo.sdk.extra.EcommerceItems products = new org.matomo.sdk.extra.EcommerceItems();
        // Each cart item becomes an ecommerce line keyed by its product number, with category
        // "product|name", unit price in cents and its count as quantity; getItems must not return
        // null.
        for (GetShoppingCartResponse.BaseItem item : responseProperty.getCart().getItems()) {
            org.matomo.sdk.extra.EcommerceItems.Item entry = new org.matomo.sdk.extra.EcommerceItems.Item(item.getProduct());
            entry.name(item.getName());
            entry.category(item.getProduct()+"|"+item.getName());
            entry.price((int)(item.getPrice()*100));
            entry.quantity(item.getCount());
            products.addItem(entry);
        }
        if (enabled) {
            // orderDetailCount is used as the order id. The Matomo order is sent only when enabled
            // is set, but the legacy "order"/"create" call below always runs.
            org.matomo.sdk.extra.TrackHelper.track().order(orderDetailCount, total)
                    .items(products)
                    .subTotal(net_total)
                    .tax(vat)
                    .shipping(shipping)
                    .discount(couponPrice)
                    .with(getTracker());
        }
        this.legacyTracker.showDialog("order", "create", null);
    }

    @Override public void uploadProfilePicture(String categoryId) {
        trackEventWithValue("profile_picture", "upload", categoryId);
    }

    /**
     * Only orderType is sent, as a decimal string (3 becomes "3"); the cart response and the other
     * arguments are not sent.
     */
    @Override
    public void showCartSummary(int orderType, GetShoppingCartResponse responseProperty, String orderDetailCount, String sValue, String deliveryNumber) {
        trackEventWithValue("checkout", "progress", String.valueOf(orderType));
    }

    /**
     * string becomes the action and increased1 the name; increased is not sent.
     */
    @Override public void showAddress(String string, String increased, String increased1) {
        trackEventWithValue("view_media", string, increased1);
    }

    @Override public void hideKeyboard() {
        trackEvent("sign_up", "existing_customer_registration_approved");
    }

    @Override public void showSuccess() {
        trackEvent("profile_picture", "remove");
    }

    /**
     * restriction becomes the action and userId the name.
     */
    @Override public void showValidationError(String userId, String restriction) {
        trackEventWithValue("unlock_invoices", restriction, userId);
    }

    @Override public void showNoResults() {
        trackEvent("qr_code_login", "scan");
    }

    /**
     * message becomes the action of a catalog_select event; this is separate from the
     * CrashlyticsLogger's showWarning.
     */
    @Override public void showWarning(String message) {
        trackEvent("catalog_select", message);
    }

    @Override public void showRefresh() {
        trackEvent("shipping", "edit");
    }

    @Override public void showTimeout(String quantity) {
        trackEventWithValue("scan_and_go_coupon", "add", quantity);
    }

    /**
     * orderDetailCount becomes the action and string the name.
     */
    @Override public void showDialog(String orderDetailCount, String string) {
        trackEventWithValue("contact_branch", orderDetailCount, string);
    }

    @Override public void finishView() {
        trackEvent("privacy_settings", "edit");
    }

    @Override public void showAvailability(String category) {
        trackEventWithValue("copy_product_number", "copy", category);
    }

    @Override public void showPrice(String title, String displayInfo) {
        trackEventWithValue("competition_start", title, displayInfo);
    }

    @Override public void showLink(String category, String link) {
        trackEventWithValue("receipt_payment", category, link);
    }

    /**
     * title becomes the action and imageUrl the name; thumbUrl is not sent.
     */
    @Override public void showImage(String title, String imageUrl, String thumbUrl) {
        trackEventWithValue("dashboard_click", title, imageUrl);
    }

    /**
     * Works as an opt-in switch: true clears the opt-out that showItem sets and false sets it
     * again. The call does nothing before showItem.
     */
    @Override public void setLoading(boolean loading) {
        if (enabled) {
            getTracker().setOptOut(!loading);
        }
    }

    @Override public void showPriceAlert(String orderDetailCount, String string) {
        trackEventWithValue("receipts", "download", string);
    }

    /**
     * Sends nothing. It stores quantity as campaign name and tabTitle as campaign keyword for the
     * next showMessages screen view, replacing any earlier pair.
     */
    @Override public void showProductInfo(String tabTitle, String orderDetailCount, String quantity) {
        pendingExtraName = quantity;
        pendingExtraValue = tabTitle;
    }

    @Override public void clearSearch() {
        trackEvent("shipping", "create");
    }

    @Override public void showFilterOption(String category, String title) {
        trackEventWithValue("scan_and_go_coupon", "remove", category);
    }

    /**
     * Records a Matomo goal conversion with count as the goal id; neither the crash log nor the
     * legacy tracker is called.
     */
    @Override public void setCount(int count) {
        if (enabled) {
            org.matomo.sdk.extra.TrackHelper.track().goal(count).with(getTracker());
        }
    }

    /**
     * An empty map gives one "no_changes" event. Otherwise each entry gives one event, named
     * "enable" for value 1 and "disable" for any other value, so {ads=1, stats=0} gives two events
     * in map order. A null value throws when it is unboxed.
     */
    @Override public void showFacets(Map<String, Integer> facets) {
        if (facets.size() == 0) {
            trackEvent("privacy_settings", "no_changes");
            return;
        }
        for (Map.Entry<String, Integer> entry : facets.entrySet()) {
            trackEventWithValue("privacy_settings", entry.getKey(), (entry.getValue() == 1) ? "enable" : "disable");
        }
    }

    @Override public void showLocation(String name, double latitude, double longitude, double zoom) {
        trackEvent("receipt_display", name);
    }

    /**
     * Sets the Matomo user id to the given string once enabled; before showItem the call is
     * ignored.
     */
    @Override public void showError(String errorMessage) {
        if (enabled) {
            getTracker().setUserId(errorMessage);
        }
    }

    /**
     * measurement becomes the action and url the name.
     */
    @Override public void showCategory(String url, String measurement) {
        trackEventWithValue("receipt_display_failed", measurement, url);
    }

    /**
     * Adds custom dimension quantity with value id to a new DimensionQueue over the shared
     * tracker.
     */
    @Override public void showQuantity(int quantity, String id) {
        if (enabled) {
            new org.matomo.sdk.extra.DimensionQueue(getTracker()).add(quantity, id);
        }
    }

    /**
     * Sends a screen view whose path and title are the parts joined by PathBuilder. Before
     * showItem it does nothing, and the legacy tracker is not called either.
     */
    @Override public void showMessages(String... path) {
        if (!enabled) {
            return;
        }
        String joined = new PathBuilder().appendAll(path).build();
        org.matomo.sdk.extra.TrackHelper.Screen builder = org.matomo.sdk.extra.TrackHelper.track().screen(joined).title(joined);
        // The campaign is attached only when both parts are set, and cleared once used so it
        // applies to a single screen view.
        if (pendingExtraName != null && pendingExtraValue != null) {
            builder.campaign(pendingExtraName, pendingExtraValue);
            clearPendingExtras();
        }
        builder.with(getTracker());
        // The legacy tracker gets the original parts, after the Matomo hit.
        legacyTracker.showMessage(path);
    }

    @Override public void showWeight(String weight, String name) {
        trackEventWithValue("company_selection", "select", name);
    }

    @Override public void showEmptyState() {
        trackEvent("shipping", "undo_delete");
    }

    /**
     * Sends a Matomo cart update with the net total in cents. Unlike showOrderHeader, every line
     * gets quantity 1 whatever its count, and no other sink is called.
     */
    @Override
    public void showCart2(GetShoppingCartResponse responseProperty) {
        org.matomo.sdk.extra.EcommerceItems products = new org.matomo.sdk.extra.EcommerceItems();
        for (GetShoppingCartResponse.BaseItem item : responseProperty.getCart().getItems()) {
            org.matomo.sdk.extra.EcommerceItems.Item entry = new org.matomo.sdk.extra.EcommerceItems.Item(item.getProduct());
            entry.name(item.getName());
            entry.category(item.getProduct()+"|"+item.getName());
            entry.price((int)(item.getPrice()*100));
            entry.quantity(1);
            products.addItem(entry);
        }
        if (enabled) {
            org.matomo.sdk.extra.TrackHelper.track().cartUpdate((int) (responseProperty.getCart().getTotalNetPrice()*100)).items(products)
                    .with(getTracker());
        }
    }

    @Override public void refresh() {
        trackEvent("privacy_settings", "enable_all");
    }

    /**
     * customerDelivery becomes the action and checkedOut the name; message and sendOnly are not
     * sent.
     */
    @Override public void showCustomerDialog(String message, String checkedOut, String customerDelivery, boolean sendOnly) {
        trackEventWithValue("scan", customerDelivery, checkedOut);
    }

    /**
     * data must be non-null; the plant becomes the action and the order number the name.
     */
    @Override public void showTransferTracking(TransferFendeMexOrderTrackingData data) {
        trackEventWithValue("scan_and_go_transfer_order", data.getPlant(), data.getOrderNumber());
    }

    @Override public void showNote(String text, String status) {
        trackEventWithValue("view_branch", status, text);
    }

    @Override public void showSummaryLine(String weight, String name) {
        trackEventWithValue("create_order_template", weight, name);
    }

    @Override public void showHint(String title) {
        trackEventWithValue("delivery", "method_change", title);
    }

    @Override public void dismiss() {
        trackEvent("accessories", "display");
    }

    /**
     * version becomes the action and displayName the name.
     */
    @Override public void showWarningMessage(String displayName, String version) {
        trackEventWithValue("buybox_token", version, displayName);
    }

    @Override public void showErrorDetail(String message, String supportIdInfo) {
        trackEventWithValue("acme24_token", message, supportIdInfo);
    }

    /**
     * The parameter enabled hides the field of the same name. The action follows the argument,
     * true giving "emptied", and token is the name.
     */
    @Override public void setButtonEnabled(boolean enabled, String token) {
        trackEventWithValue("scan_and_go_cost_center_set", enabled ? "emptied" : "set", token);
    }

    @Override public void showInfoDialog(String title, String text, String type) {
        trackEventWithValue("open_token", "scan", type);
    }

    @Override public void showMarker(String presetId, int count, String presetName, String rawInfoHTML) {
        trackEventWithValue("subscriptions", "add_product", presetId);
    }

    @Override public void showEmpty() {
        trackEvent("cart", "remove_all");
    }

    @Override public void showBanner(String adsCode) {
        trackEventWithValue("feature", "advertise", adsCode);
    }

    @Override public void showNotification(String title, String text) {
        trackEventWithValue("scan_and_go_transfer_order_fail", title, text);
    }

    @Override public void showTooltip(String tooltip) {
        trackEventWithValue("feature", "seen", tooltip);
    }

    @Override public void showBadge(String badge) {
        trackEventWithValue("scan_and_go_scan", "enter_barcode", badge);
    }

    /**
     * device becomes the action and code the name.
     */
    @Override public void showPair(String device, String code) {
        trackEventWithValue("login", device, code);
    }

    /**
     * extra becomes the action and sku the name; url and vin are not sent.
     */
    @Override public void showFullInfo(String sku, String extra, String url, String vin) {
        trackEventWithValue("contact", extra, sku);
    }

    /**
     * measurement becomes the action and vin the name.
     */
    @Override public void showSpinner(String vin, String measurement) {
        trackEventWithValue("scan_and_go_scan", measurement, vin);
    }

    @Override public void hideSpinner() {
        trackEvent("sign_up", "new_customer_registration");
    }

    @Override public void showRow(String name, String code) {
        trackEventWithValue("language", "select", name);
    }

    /**
     * Only id is sent, as the event name.
     */
    @Override public void showDetailsPanel(String name, String label, String id, String extraInfo) {
        trackEventWithValue("wishlist", "remove", id);
    }

    @Override public void showMessageText(String name, String order) {
        trackEventWithValue("filter_order_history", name, order);
    }

    @Override public void showRetryDialog() {
        trackEvent("sign_up", "new_customer_registration_approved");
    }

    /**
     * Only distribution is sent.
     */
    @Override public void showSelection(String distribution, String customerNumber, String customerName) {
        trackEventWithValue("coupon", "add", distribution);
    }

    @Override public void showFooter(String company, String vendor, String quantity) {
        trackEventWithValue("subscription_detail", "remove", quantity);
    }

    @Override public void clearFooter() {
        trackEvent("shipping", "remove");
    }

    @Override public void showValue(String itemType, Object model, String originalInfoHTML) {
        // Categories keep the given value, single products report their number
        String id = originalInfoHTML;
        if (!(model instanceof GetCategoryResponse)) {
            if (!(model instanceof GetSingleProductDataResponse)) {
                id = null;
            } else {
                id = ((GetSingleProductDataResponse)model).getNumber();
            }
        }
        // For example, a GetSingleProductDataResponse model sends its getNumber() as the name,
        // while a model of any other type, or null, sends no name.
        trackEventWithValue("view_item", itemType, id);
    }

    /**
     * originalInfoHTML becomes the action and itemType the name; itemId and orderingPolicy are not
     * sent.
     */
    @Override public void showProgressLabel(String itemType, String itemId, String originalInfoHTML, int orderingPolicy) {
        trackEventWithValue("last_order_details_clicked", originalInfoHTML, itemType);
    }

    @Override public void showSubmitError(String error) {
        trackEvent("add_to_wallet", error);
    }

    /**
     * price becomes the action and type the name; name and discount are not sent.
     */
    @Override public void showCounter(String type, String name, String price, int discount) {
        trackEventWithValue("last_order_details_shown", price, type);
    }

    /**
     * Only error is sent, as the event name.
     */
    @Override public void showCredentials(String credentialType, String value, String error, String uri) {
        trackEventWithValue("wishlist", "add", error);
    }

    /**
     * value becomes the action and key the name.
     */
    @Override public void showSaveResult(String key, String value) {
        trackEventWithValue("scale_price", value, key);
    }

    @Override public void clearErrors() {
        trackEvent("acme_red", "cancel");
    }

    /**
     * Only key is sent; value is ignored.
     */
    @Override public void showDeleteResult(String key, String value) {
        trackEventWithValue("coupon", "remove", key);
    }
}
