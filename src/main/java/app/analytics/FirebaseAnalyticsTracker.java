/*
 * Turns app callbacks into Firebase Analytics events. Most methods copy their arguments into a
 * fresh Bundle under fixed keys and pass it, with a fixed event name, to logEvent. Some log only
 * the event name, and setEnabled switches collection instead of logging. Methods that report
 * products build one Bundle per product and put them into an "items" array. That array sits either
 * beside the order-level fields or alone inside an outer bundle. The only shared state is the
 * injected FirebaseAnalytics instance, and no callback depends on another having run first.
 */
package app.analytics;

import android.os.Bundle;

import app.contracts.FirebaseEventTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlera.core.models.presenters.TransferFendeMexOrderTrackingData;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderRequest;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ModelProductItem;
import com.torlera.core.models.views.FendeMexArticle;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * Maps each FirebaseEventTracker callback to exactly one Firebase Analytics event, so the callback name says
 * when it fires and the event name and bundle keys say what gets reported. Every method
 * dereferences getFirebaseAnalytics() without a null check, so firebaseAnalytics must be set
 * before the first callback arrives.
 */
public class FirebaseAnalyticsTracker implements FirebaseEventTracker {
    /**
     * The injector calls this no-argument constructor first and fills firebaseAnalytics afterwards
     * through field injection, so the field is still null while the constructor runs.
     */
    @Inject
    public FirebaseAnalyticsTracker() {
    }


    /**
     * The class never assigns this field itself. It is filled by injection and read only through
     * getFirebaseAnalytics.
     */
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Only the read of the field happens under this tracker's monitor. The logEvent call that each
     * caller then makes runs outside the lock.
     */
    private synchronized FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    @Override
    public void clearAll() {
        // Passing null as the parameter bundle logs the bare event name. Every no-argument
        // callback in this class follows this pattern, each with its own fixed name.
        getFirebaseAnalytics().logEvent("order_tracking", null);
    }

    @Override
    public void showCartError(String str) {
        Bundle bundle = new Bundle();
        // The argument is stored as given, so a null string still creates a "payment_service" key
        // with a null value instead of being dropped.
        bundle.putString("payment_service", str);
        getFirebaseAnalytics().logEvent("open_external_payment", bundle);
    }

    @Override
    public void showArticleCount(String str) {
        Bundle bundle = new Bundle();
        // Event name and key are fixed literals; the argument only fills the "method" value.
        bundle.putString("method", str);
        getFirebaseAnalytics().logEvent("sign_up", bundle);
    }

    @Override
    public void addArticleToCart(String searchTermType, String searchTerm, String result) {
        // The three arguments are written under fixed keys in parameter order, so a caller that
        // swaps searchTerm and searchTermType swaps the reported values too.
        Bundle bundle = new Bundle();
        bundle.putString("search_term_type", searchTermType);
        bundle.putString("search_term", searchTerm);
        bundle.putString("result", result);
        getFirebaseAnalytics().logEvent("fast_entry", bundle);
    }

    @Override
    public void showProductDetails(String str, String str2, String result) {
        Bundle bundle = new Bundle();
        // The first argument becomes "quotation_id" and the second "add_type". Together with
        // result they are the whole add_quotation_to_cart payload.
        bundle.putString("quotation_id", str);
        bundle.putString("add_type", str2);
        bundle.putString("result", result);
        getFirebaseAnalytics().logEvent("add_quotation_to_cart", bundle);
    }

    @Override
    public void showOrderInfo(String str, String dateType, String activityType) {
        Bundle bundle = new Bundle();
        // A null search term leaves the key out entirely. date_type and activity_type are always
        // written, even when null.
        if (str != null) {
            bundle.putString("search_term", str);
        }
        bundle.putString("date_type", dateType);
        bundle.putString("activity_type", activityType);
        getFirebaseAnalytics().logEvent("filter_quotations", bundle);
    }

    @Override
    public void showDeliveryNote(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("approval_decision", str);
        getFirebaseAnalytics().logEvent("approval_decision", bundle);
    }

    @Override
    public void showCartItemDetail(GetShoppingCartResponse.Item item, String str, String itemListName) {
        Bundle bundle = new Bundle();
        // item_id comes from the separate str argument, not from the cart item, and is skipped
        // when null. All other fields are read from item, so item itself must not be null.
        if (str != null) {
            bundle.putString("item_id", str);
        }
        bundle.putString("item_name", item.getName());
        bundle.putString("item_list_name", itemListName);
        // Most product item bundles in this class use this same constant text as their category
        // instead of a real category.
        bundle.putString("item_category", "no category (App)");
        bundle.putString("item_variant", item.getProduct());
        // Quantity uses the Firebase QUANTITY constant key, while packaging uses a plain string
        // key. Both are written with putLong.
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, item.getCount());
        bundle.putLong("packaging", item.getPu());
        Bundle bundle2 = new Bundle();
        // The single item is wrapped in a one-element "items" array inside an outer bundle, and
        // only the outer bundle is logged. item_list_name and the other item fields therefore
        // travel nested, not as top-level parameters.
        bundle2.putParcelableArray("items", new Bundle[]{bundle});
        getFirebaseAnalytics().logEvent("add_to_cart", bundle2);
    }

    @Override
    public void showStock(String str, String str2, String filterValue, int numberResults) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", str);
        bundle.putString("filter", str2);
        // A null filterValue is reported as an empty string, so "filter_value" always holds a
        // non-null string here. showQuantityInfo writes it as given instead.
        bundle.putString("filter_value", filterValue == null ? "" : filterValue);
        // numberResults is stored as an int, not widened to long like the quantity fields.
        bundle.putInt("number_results", numberResults);
        getFirebaseAnalytics().logEvent("filter_model_product_list", bundle);
    }

    @Override
    public void showRetryPrompt(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("method", str);
        getFirebaseAnalytics().logEvent("reset_password", bundle);
    }

    @Override
    public void showProductList(List<ModelProductItem> list, String str) {
        // The array length equals the list size, and the counter i fills it in iteration order, so
        // each slot is set exactly once. An empty list yields an event with an empty items array.
        Bundle[] bundleArr = new Bundle[list.size()];
        int i = 0;
        for (ModelProductItem modelProductItem : list) {
            Bundle bundle = new Bundle();
            // Every product in the list gets the same item_id taken from str, while name and
            // variant come from each product. item_list_name is always "model".
            bundle.putString("item_id", str);
            bundle.putString("item_name", modelProductItem.getProductName());
            bundle.putString("item_list_name", "model");
            bundle.putString("item_category", "no category (App)");
            bundle.putString("item_variant", modelProductItem.getProductNumber());
            bundleArr[i] = bundle;
            i++;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("items", bundleArr);
        getFirebaseAnalytics().logEvent("view_item_list", bundle);
    }

    @Override
    public void hideProgress() {
        getFirebaseAnalytics().logEvent("existing_customer_registration", null);
    }

    @Override
    public void setLoadingVisible(boolean z) {
        Bundle bundle = new Bundle();
        // The flag goes in as a real boolean parameter, not as a string.
        bundle.putBoolean("emptied", z);
        getFirebaseAnalytics().logEvent("scan_and_go_order_number_set", bundle);
    }

    @Override
    public void showSearchResult(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("requisition_id", str);
        // The requisition id and the result string are the whole payload of delete_subscription.
        bundle.putString("result", str2);
        getFirebaseAnalytics().logEvent("delete_subscription", bundle);
    }

    @Override
    public void showLoginError(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("name", str);
        // "name" and "encore_type" are taken from the two arguments in order.
        bundle.putString("encore_type", str2);
        getFirebaseAnalytics().logEvent("add_encore", bundle);
    }

    @Override
    public void showTitle(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", str);
        getFirebaseAnalytics().logEvent("select_content", bundle);
    }

    @Override
    public void showEmptyCart() {
        getFirebaseAnalytics().logEvent("sylarix_red_booked", null);
    }

    @Override
    public void showScanArticle(FendeMexArticle fendeMexArticle, String str) {
        Bundle bundle = new Bundle();
        // Unlike showCartItemDetail, this item has no item_id or item_list_name. Name, variant,
        // amount and packaging all come from the article, which must not be null.
        bundle.putString("item_name", fendeMexArticle.getName());
        bundle.putString("item_category", "no category (App)");
        bundle.putString("item_variant", fendeMexArticle.getArticleNumber());
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, fendeMexArticle.getAmount());
        bundle.putLong("packaging", fendeMexArticle.getPu());
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArray("items", new Bundle[]{bundle});
        getFirebaseAnalytics().logEvent("scan_and_go_add_to_cart", bundle2);
    }

    @Override
    public void showOrderConfirmation(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", str);
        // Old and new type are reported side by side, so a single event records the change for the
        // item named in str.
        bundle.putString("old_type", str2);
        bundle.putString("new_type", str3);
        getFirebaseAnalytics().logEvent("category_sort", bundle);
    }

    @Override
    public void showTrackingInfo(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", str);
        // The first argument is the content type and the second becomes item_id for the share
        // event.
        bundle.putString("item_id", str2);
        getFirebaseAnalytics().logEvent("share", bundle);
    }

    @Override
    public void showCart(GetShoppingCartResponse getShoppingCartResponse) {
        // The array is sized from the cart's item count and filled slot by slot as the loop walks
        // that same list. Each cart item yields one bundle, in cart order.
        Bundle[] bundleArr = new Bundle[getShoppingCartResponse.getCart().getItems().size()];
        int i = 0;
        for (GetShoppingCartResponse.BaseItem baseItem : getShoppingCartResponse.getCart().getItems()) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", baseItem.getName());
            bundle.putString("item_category", "no category (App)");
            bundle.putString("item_variant", baseItem.getProduct());
            // Each cart item carries only name, constant category, variant and quantity. No price
            // or id is sent with begin_checkout.
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, baseItem.getCount());
            bundleArr[i] = bundle;
            i++;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("items", bundleArr);
        getFirebaseAnalytics().logEvent("begin_checkout", bundle);
    }

    @Override
    public void showQuantityInfo(String str, String str2, String filterValue, int numberResults) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", str);
        bundle.putString("filter", str2);
        // filterValue is written as given, null included. Compare showStock, which substitutes an
        // empty string.
        bundle.putString("filter_value", filterValue);
        bundle.putInt("number_results", numberResults);
        getFirebaseAnalytics().logEvent("filter_branch_list", bundle);
    }

    @Override
    public void updateCartItemCount(CartDisplayItem.CartItem cartItem, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", cartItem.getName());
        bundle.putString("item_category", "no category (App)");
        bundle.putString("item_variant", cartItem.getProductNo());
        // Quantity comes from getAmountInt, and the caller's index goes under the Firebase INDEX
        // key, marking the removed item's position.
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, cartItem.getAmountInt());
        bundle.putLong(FirebaseAnalytics.Param.INDEX, index);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArray("items", new Bundle[]{bundle});
        getFirebaseAnalytics().logEvent("remove_from_cart", bundle2);
    }

    @Override
    public void showCheckout() {
        getFirebaseAnalytics().logEvent("logout", null);
    }

    @Override
    public void navigateBack() {
        getFirebaseAnalytics().logEvent("scan_and_go_manual_product", null);
    }

    @Override
    public void showTitle2(String str) {
        Bundle bundle = new Bundle();
        // Uses the Firebase SCREEN_NAME constant key with the "screen_view" event name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, str);
        getFirebaseAnalytics().logEvent("screen_view", bundle);
    }

    @Override
    public void showPagePosition(int i, int i2) {
        Bundle bundle = new Bundle();
        // Both counts are stored as ints. For example, current 2 and total 5 describe the second
        // of five steps.
        bundle.putInt("current", i);
        bundle.putInt("total", i2);
        getFirebaseAnalytics().logEvent("competition_step", bundle);
    }

    @Override
    public void showSubtitle(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("payment_type", str);
        getFirebaseAnalytics().logEvent("change_payment_method", bundle);
    }

    @Override
    public void showInfoMessage(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("method", str);
        getFirebaseAnalytics().logEvent("shipping_select", bundle);
    }

    @Override
    public void showOrderDetail(String str, String str2, String str3, int numberResults) {
        Bundle bundle = new Bundle();
        // Only the search term, content_type and, when str2 is not null, item_id are sent.
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, str);
        if (str2 != null) {
            bundle.putString("item_id", str2);
        }
        bundle.putString("content_type", str3);
        getFirebaseAnalytics().logEvent("search", bundle);
    }

    @Override
    public void showOrderHeader(GetShoppingCartResponse getShoppingCartResponse, String str, String str2, String str3, String str4, String str5, String str6, double d, Double d2) {
        // Builds the same per-item bundles as showCart, so purchase and begin_checkout describe
        // items identically.
        Bundle[] bundleArr = new Bundle[getShoppingCartResponse.getCart().getItems().size()];
        int i = 0;
        for (GetShoppingCartResponse.BaseItem baseItem : getShoppingCartResponse.getCart().getItems()) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", baseItem.getName());
            bundle.putString("item_category", "no category (App)");
            bundle.putString("item_variant", baseItem.getProduct());
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, baseItem.getCount());
            bundleArr[i] = bundle;
            i++;
        }
        Bundle bundle = new Bundle();
        // The outer bundle holds the order-level fields. str6 becomes event_label even when null.
        bundle.putString("event_label", str6);
        if (d2 != null) {
            // The reported value is the cart's net total scaled by the given factor
            double totalNetPrice = getShoppingCartResponse.getCart().getTotalNetPrice();
            // Unboxing is reached only when the factor is present, because of the null check
            // above. For example, a net total of 200.0 with a factor of 1.5 reports a value of
            // 300.0.
            double doubleValue = d2.doubleValue();
            double d3 = totalNetPrice * doubleValue;
            // currency is written only in this branch, so a purchase without value also carries no
            // currency.
            bundle.putString("currency", getShoppingCartResponse.getCurrency());
            bundle.putDouble("value", d3);
        }
        // Checking for null before size keeps a missing coupon list from throwing. When several
        // coupons exist, only the first one's code is reported.
        if (getShoppingCartResponse.getCart().getCoupons() != null && getShoppingCartResponse.getCart().getCoupons().size() > 0) {
            bundle.putString("coupon", getShoppingCartResponse.getCart().getCoupons().get(0).getCouponCode());
        }
        bundle.putString("affiliation", str2);
        bundle.putString("c_type", str3);
        bundle.putString("shipping_tier", str4);
        bundle.putString("payment_type", str5);
        // Items sit in the same top-level bundle as the order fields rather than inside a separate
        // wrapper.
        bundle.putParcelableArray("items", bundleArr);
        getFirebaseAnalytics().logEvent("purchase", bundle);
    }

    @Override
    public void uploadProfilePicture(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("source", str);
        getFirebaseAnalytics().logEvent("upload_profile_picture", bundle);
    }

    @Override
    public void showCartSummary(int i, GetShoppingCartResponse getShoppingCartResponse, String str, String str2, String str3) {
        // Same sizing and slot-by-slot filling as showCart, using i2 because i already holds the
        // checkout step.
        Bundle[] bundleArr = new Bundle[getShoppingCartResponse.getCart().getItems().size()];
        int i2 = 0;
        for (GetShoppingCartResponse.BaseItem baseItem : getShoppingCartResponse.getCart().getItems()) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", baseItem.getName());
            bundle.putString("item_category", "no category (App)");
            bundle.putString("item_variant", baseItem.getProduct());
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, baseItem.getCount());
            bundleArr[i2] = bundle;
            i2++;
        }
        Bundle bundle = new Bundle();
        // The int step is widened to long for checkout_step; step 3 is sent as 3L.
        bundle.putLong("checkout_step", i);
        bundle.putParcelableArray("items", bundleArr);
        bundle.putString("affiliation", str);
        bundle.putString("shipping_tier", str2);
        bundle.putString("payment_type", str3);
        getFirebaseAnalytics().logEvent("checkout_progress", bundle);
    }

    @Override
    public void showAddress(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", str);
        bundle.putString("source", str2);
        bundle.putString("item_id", str3);
        Bundle bundle2 = new Bundle();
        // content_type, source and item_id are wrapped in a one-element items array, so view_media
        // has no top-level parameters of its own.
        bundle2.putParcelableArray("items", new Bundle[]{bundle});
        getFirebaseAnalytics().logEvent("view_media", bundle2);
    }

    @Override
    public void hideKeyboard() {
        getFirebaseAnalytics().logEvent("existing_customer_registration_approved", null);
    }

    @Override
    public void showSuccess() {
        getFirebaseAnalytics().logEvent("delete_profile_picture", null);
    }

    @Override
    public void showValidationError(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("invoice_number", str);
        // The invoice number and the outcome string are reported together under unlock_invoices.
        bundle.putString("result", str2);
        getFirebaseAnalytics().logEvent("unlock_invoices", bundle);
    }

    @Override
    public void showNoResults() {
        getFirebaseAnalytics().logEvent("qr_code_login", null);
    }

    @Override
    public void showWarning(String str) {
        Bundle bundle = new Bundle();
        // Only the catalog's id is sent, under the generic item_id key.
        bundle.putString("item_id", str);
        getFirebaseAnalytics().logEvent("catalog_select", bundle);
    }

    @Override
    public void showRefresh() {
        getFirebaseAnalytics().logEvent("shipping_edit", null);
    }

    @Override
    public void showTimeout(String str) {
        Bundle bundle = new Bundle();
        // The coupon code is the sole parameter of scan_and_go_add_coupon.
        bundle.putString("coupon", str);
        getFirebaseAnalytics().logEvent("scan_and_go_add_coupon", bundle);
    }

    @Override
    public void showDialog(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("method", str);
        // Contact method and location id are both written as given.
        bundle.putString("location_id", str2);
        getFirebaseAnalytics().logEvent("contact_branch", bundle);
    }

    @Override
    public void finishView() {
        getFirebaseAnalytics().logEvent("adjust_privacy_settings", null);
    }

    @Override
    public void showAvailability(String str) {
        Bundle bundle = new Bundle();
        // The copied text is reported as is, under "text".
        bundle.putString("text", str);
        getFirebaseAnalytics().logEvent("copy_product_number", bundle);
    }

    @Override
    public void showPrice(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("result", str);
        // result is always written; item_id only when str2 is not null.
        if (str2 != null) {
            bundle.putString("item_id", str2);
        }
        getFirebaseAnalytics().logEvent("competition_start", bundle);
    }

    @Override
    public void showLink(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("payment_method", str);
        bundle.putString("receipt_number", str2);
        getFirebaseAnalytics().logEvent("receipt_payment", bundle);
    }

    @Override
    public void showImage(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", str);
        // content and first_spirit_id are each optional; content_type is always written.
        if (str2 != null) {
            bundle.putString("content", str2);
        }
        if (str3 != null) {
            bundle.putString("first_spirit_id", str3);
        }
        getFirebaseAnalytics().logEvent("dashboard_click", bundle);
    }

    @Override
    public void setEnabled(boolean z) {
        // Logs nothing: z is passed straight to Firebase's collection switch, so false turns
        // analytics collection off and true turns it back on.
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(z);
    }

    @Override
    public void showPriceAlert(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("receipt_number", str);
        // Receipt number and source string describe which receipt was downloaded and from where.
        bundle.putString("source", str2);
        getFirebaseAnalytics().logEvent("download_receipt", bundle);
    }

    @Override
    public void showMessage(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("source", str);
        // source, medium and campaign are written as given, null included.
        bundle.putString("medium", str2);
        bundle.putString("campaign", str3);
        getFirebaseAnalytics().logEvent("app_open", bundle);
    }

    @Override
    public void clearSearch() {
        getFirebaseAnalytics().logEvent("shipping_create", null);
    }

    @Override
    public void showFilterOption(String str, String str2) {
        Bundle bundle = new Bundle();
        // Coupon and removal method go under scan_and_go_remove_coupon. showDeleteResult writes
        // the same keys under a different event name.
        bundle.putString("coupon", str);
        bundle.putString("method", str2);
        getFirebaseAnalytics().logEvent("scan_and_go_remove_coupon", bundle);
    }

    @Override
    public void showFacets(Map<String, Integer> enableMap) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Integer> entry : enableMap.entrySet()) {
            // Each map entry becomes its own parameter, named by the key. Value 1 gives "enable",
            // and any other value such as 0 or 2 gives "disable". Comparing the Integer with 1
            // unboxes it, so a null value throws NullPointerException. An empty map logs the event
            // with an empty bundle.
            bundle.putString(entry.getKey(), entry.getValue() == 1 ? "enable" : "disable");
        }
        getFirebaseAnalytics().logEvent("save_privacy_adjustments", bundle);
    }

    @Override
    public void showLocation(String str, double d, double d2, double d3) {
        Bundle bundle = new Bundle();
        bundle.putString("receipt_number", str);
        // The three amounts are stored exactly as passed. Nothing here derives
        // total_discounted_value from the other two.
        bundle.putDouble("total_value", d);
        bundle.putDouble("discount", d2);
        bundle.putDouble("total_discounted_value", d3);
        getFirebaseAnalytics().logEvent("receipt_display", bundle);
    }

    @Override
    public void showCategory(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("receipt_number", str);
        // Pairs with showLocation by receipt number, but carries only a result string instead of
        // amounts.
        bundle.putString("result", str2);
        getFirebaseAnalytics().logEvent("receipt_display_failed", bundle);
    }

    @Override
    public void showWeight(String str, String str2) {
        Bundle bundle = new Bundle();
        // Old and new company ids are reported together, so the event records the switch.
        bundle.putString("old_id", str);
        bundle.putString("new_id", str2);
        getFirebaseAnalytics().logEvent("company_selection", bundle);
    }

    @Override
    public void showEmptyState() {
        getFirebaseAnalytics().logEvent("shipping_undo_delete", null);
    }

    @Override
    public void refresh() {
        getFirebaseAnalytics().logEvent("enable_all_privacy_settings", null);
    }

    @Override
    public void showCustomerDialog(String str, String str2, String str3, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", str);
        bundle.putString("item_id", str2);
        bundle.putString("scan_mode", str3);
        // scan_button is a boolean parameter, while content_type, item_id and scan_mode are
        // strings.
        bundle.putBoolean("scan_button", z);
        getFirebaseAnalytics().logEvent("scan", bundle);
    }

    @Override
    public void showTransferTracking(TransferFendeMexOrderTrackingData transferFendeMexOrderTrackingData) {
        // The array is sized from the articles list, and the iterator fills one slot per article
        // in list order.
        Bundle[] bundleArr = new Bundle[transferFendeMexOrderTrackingData.getArticles().size()];
        Iterator<FendeMexTransferOrderRequest.Article> it = transferFendeMexOrderTrackingData.getArticles().iterator();
        int i = 0;
        while (it.hasNext()) {
            Bundle bundle = new Bundle();
            FendeMexTransferOrderRequest.Article next = it.next();
            // Articles carry no item_name, only the constant category, the article number as
            // variant, and the quantity.
            bundle.putString("item_category", "no category (App)");
            bundle.putString("item_variant", next.getArticleNumber());
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, next.getQuantity());
            bundleArr[i] = bundle;
            i++;
        }
        Bundle bundle = new Bundle();
        // Plant, order number and coupon describe the whole transfer and sit beside items in the
        // outer bundle.
        bundle.putString("plant", transferFendeMexOrderTrackingData.getPlant());
        bundle.putString("order_number", transferFendeMexOrderTrackingData.getOrderNumber());
        bundle.putString("coupon", transferFendeMexOrderTrackingData.getCoupon());
        bundle.putParcelableArray("items", bundleArr);
        getFirebaseAnalytics().logEvent("scan_and_go_transfer_order", bundle);
    }

    @Override
    public void showNote(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("location_id", str);
        // source is added only when present; location_id is always written.
        if (str2 != null) {
            bundle.putString("source", str2);
        }
        getFirebaseAnalytics().logEvent("view_branch", bundle);
    }

    @Override
    public void showSummaryLine(String source, String resolvedStrategy) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        // The resolvedStrategy argument is stored under the key "resolve_strategy".
        bundle.putString("resolve_strategy", resolvedStrategy);
        getFirebaseAnalytics().logEvent("create_order_template", bundle);
    }

    @Override
    public void showHint(String str) {
        Bundle bundle = new Bundle();
        // The chosen delivery method is reported under shipping_tier.
        bundle.putString("shipping_tier", str);
        getFirebaseAnalytics().logEvent("change_delivery_method", bundle);
    }

    @Override
    public void dismiss() {
        getFirebaseAnalytics().logEvent("display_accessories", null);
    }

    @Override
    public void showWarningMessage(String str, String str2) {
        Bundle bundle = new Bundle();
        // result and source are written as given.
        bundle.putString("result", str);
        bundle.putString("source", str2);
        getFirebaseAnalytics().logEvent("buybox_token", bundle);
    }

    @Override
    public void showErrorDetail(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("result", str);
        // Same shape as showWarningMessage, but with location_id in place of source and a
        // different event name.
        bundle.putString("location_id", str2);
        getFirebaseAnalytics().logEvent("sylarix24_token", bundle);
    }

    @Override
    public void setButtonEnabled(boolean z, String str) {
        Bundle bundle = new Bundle();
        // The boolean and the cost unit type string are sent together.
        bundle.putBoolean("emptied", z);
        bundle.putString("cost_unit_type", str);
        getFirebaseAnalytics().logEvent("scan_and_go_cost_center_set", bundle);
    }

    @Override
    public void showInfoDialog(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("plant", str);
        bundle.putString("topic", str2);
        // This key is upper case, unlike the lower-case keys elsewhere. Parameter names are
        // matched exactly, so changing the case changes the reported parameter.
        bundle.putString("ENDPOINT", str3);
        getFirebaseAnalytics().logEvent("open_token_scan", bundle);
    }

    @Override
    public void showMarker(String str, int i, String requisitionId, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("variant", str);
        // count is an int parameter sent alongside the variant, requisition id and result strings.
        bundle.putInt("count", i);
        bundle.putString("requisition_id", requisitionId);
        bundle.putString("result", result);
        getFirebaseAnalytics().logEvent("add_product_to_subscription", bundle);
    }

    @Override
    public void showEmpty() {
        getFirebaseAnalytics().logEvent("remove_all_from_cart", null);
    }

    @Override
    public void showBanner(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", str);
        getFirebaseAnalytics().logEvent("feature_advertised", bundle);
    }

    @Override
    public void showNotification(String str, String str2) {
        Bundle bundle = new Bundle();
        // Plant and failure message identify a transfer that did not go through.
        bundle.putString("plant", str);
        bundle.putString("message", str2);
        getFirebaseAnalytics().logEvent("scan_and_go_transfer_order_fail", bundle);
    }

    @Override
    public void showTooltip(String str) {
        Bundle bundle = new Bundle();
        // Reports the feature id under item_id; showBanner uses the same key under
        // feature_advertised.
        bundle.putString("item_id", str);
        getFirebaseAnalytics().logEvent("feature_seen", bundle);
    }

    @Override
    public void showBadge(String str) {
        Bundle bundle = new Bundle();
        // The entered barcode is sent under item_id.
        bundle.putString("item_id", str);
        getFirebaseAnalytics().logEvent("scan_and_go_enter_barcode", bundle);
    }

    @Override
    public void showPair(String method, String eventLabel) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        // Login method and event label are written as given.
        bundle.putString("event_label", eventLabel);
        getFirebaseAnalytics().logEvent("login", bundle);
    }

    @Override
    public void showFullInfo(String str, String str2, String str3, String str4) {
        Bundle bundle = new Bundle();
        // method, item_variant and item_id each appear only when not null; source is always
        // written, even as null.
        if (str != null) {
            bundle.putString("method", str);
        }
        bundle.putString("source", str2);
        if (str3 != null) {
            bundle.putString("item_variant", str3);
        }
        if (str4 != null) {
            bundle.putString("item_id", str4);
        }
        getFirebaseAnalytics().logEvent("contact", bundle);
    }

    @Override
    public void showSpinner(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", str);
        // Only item_id and scan_mode are sent with scan_and_go_scan.
        bundle.putString("scan_mode", str2);
        getFirebaseAnalytics().logEvent("scan_and_go_scan", bundle);
    }

    @Override
    public void hideSpinner() {
        getFirebaseAnalytics().logEvent("new_customer_registration", null);
    }

    @Override
    public void showRow(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("language", str);
        // Chosen app language and device language are reported side by side, so they can be
        // compared.
        bundle.putString("device_language", str2);
        getFirebaseAnalytics().logEvent("language_select", bundle);
    }

    @Override
    public void showDetailsPanel(String str, String str2, String str3, String str4) {
        Bundle bundle = new Bundle();
        // item_id is optional inside the item. source goes into the outer bundle next to items,
        // not into the item itself.
        if (str != null) {
            bundle.putString("item_id", str);
        }
        bundle.putString("item_name", str2);
        bundle.putString("item_category", "no category (App)");
        bundle.putString("item_variant", str3);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArray("items", new Bundle[]{bundle});
        bundle2.putString("source", str4);
        getFirebaseAnalytics().logEvent("remove_from_wishlist", bundle2);
    }

    @Override
    public void showMessageText(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("date_type", str);
        if (str2 != null) {
            // date_type is always written; search_term_type only when not null.
            bundle.putString("search_term_type", str2);
        }
        getFirebaseAnalytics().logEvent("filter_order_history", bundle);
    }

    @Override
    public void showRetryDialog() {
        getFirebaseAnalytics().logEvent("new_customer_registration_approved", null);
    }

    @Override
    public void showSelection(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("coupon", str);
        bundle.putString("source", str2);
        // coupon, source and result are all written as given.
        bundle.putString("result", str3);
        getFirebaseAnalytics().logEvent("add_coupon", bundle);
    }

    @Override
    public void showFooter(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("requisition_id", str);
        // The removed position is identified by requisition id and variant, with the outcome in
        // result.
        bundle.putString("item_variant", str2);
        bundle.putString("result", str3);
        getFirebaseAnalytics().logEvent("delete_subscription_position", bundle);
    }

    @Override
    public void clearFooter() {
        getFirebaseAnalytics().logEvent("shipping_delete", null);
    }

    @Override
    public void showValue(String whatKey, Object whatObject, String whatValue) {
        Bundle bundle = new Bundle();
        // whatObject selects the item fields. A single-product response gives item_id from
        // getCategoryID, the name, list name "product", and the number as variant. A category
        // response uses whatValue as item_id plus a label. Any other object, or null, leaves only
        // the constant category.
        if (whatObject instanceof GetSingleProductDataResponse) {
            GetSingleProductDataResponse getSingleProductDataResponse = (GetSingleProductDataResponse) whatObject;
            bundle.putString("item_id", getSingleProductDataResponse.getCategoryID());
            bundle.putString("item_name", getSingleProductDataResponse.getName());
            bundle.putString("item_list_name", "product");
            bundle.putString("item_variant", getSingleProductDataResponse.getNumber());
        } else if (whatObject instanceof GetCategoryResponse) {
            bundle.putString("item_id", whatValue);
            // Reads the label of the entry at index 0 only; later category results are ignored.
            bundle.putString("item_name", ((GetCategoryResponse) whatObject).getCategoryResult().get(0).getLabel());
            bundle.putString("item_list_name", "model");
        }
        bundle.putString("item_category", "no category (App)");
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArray("items", new Bundle[]{bundle});
        getFirebaseAnalytics().logEvent("view_item", bundle2);
    }

    @Override
    public void showProgressLabel(String str, String str2, String str3, int i) {
        Bundle bundle = new Bundle();
        // The arguments cross over: the second becomes item_id and the first becomes item_variant.
        // showCounter does the same, so callers must pass them in that order.
        bundle.putString("item_id", str2);
        bundle.putString("item_variant", str);
        bundle.putString("delivery_state", str3);
        // days_ago is passed through unchanged as an int.
        bundle.putInt("days_ago", i);
        getFirebaseAnalytics().logEvent("last_order_details_clicked", bundle);
    }

    @Override
    public void showSubmitError(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("method", str);
        // The method string is the only detail sent with add_to_wallet.
        getFirebaseAnalytics().logEvent("add_to_wallet", bundle);
    }

    @Override
    public void showCounter(String str, String str2, String str3, int i) {
        Bundle bundle = new Bundle();
        // Same crossed order as showProgressLabel: the second argument is item_id and the first is
        // item_variant.
        bundle.putString("item_id", str2);
        bundle.putString("item_variant", str);
        bundle.putString("delivery_state", str3);
        bundle.putInt("days_ago", i);
        getFirebaseAnalytics().logEvent("last_order_details_shown", bundle);
    }

    @Override
    public void showCredentials(String str, String str2, String str3, String str4) {
        Bundle bundle = new Bundle();
        // Same layout as showDetailsPanel under add_to_wishlist: optional item_id in the item, and
        // source in the outer bundle.
        if (str != null) {
            bundle.putString("item_id", str);
        }
        bundle.putString("item_name", str2);
        bundle.putString("item_category", "no category (App)");
        bundle.putString("item_variant", str3);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArray("items", new Bundle[]{bundle});
        bundle2.putString("source", str4);
        getFirebaseAnalytics().logEvent("add_to_wishlist", bundle2);
    }

    @Override
    public void showSaveResult(String variant, String source) {
        Bundle bundle = new Bundle();
        // variant and source are written under item_variant and source as given.
        bundle.putString("item_variant", variant);
        bundle.putString("source", source);
        getFirebaseAnalytics().logEvent("display_scale_price", bundle);
    }

    @Override
    public void clearErrors() {
        getFirebaseAnalytics().logEvent("sylarix_red_canceled", null);
    }

    @Override
    public void showDeleteResult(String str, String str2) {
        Bundle bundle = new Bundle();
        // Same keys as showFilterOption but a different event name, so the two coupon removal
        // flows are reported separately.
        bundle.putString("coupon", str);
        bundle.putString("method", str2);
        getFirebaseAnalytics().logEvent("remove_coupon", bundle);
    }
}
