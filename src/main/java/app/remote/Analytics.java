/*
 * Gives presenters named tracking calls as default methods; each one passes its arguments
 * unchanged to exactly one method that Analytics inherits, so an implementer only has to supply
 * those inherited methods. Several calls share a target, for example trackEvent(String),
 * trackClick and trackSection all reach showTitle, so the receiving side gets identical calls from
 * them. Overloads with the same name go to different targets depending on argument count and
 * types.
 */
package app.remote;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.ModelProductItem;

import java.util.List;
import java.util.Map;

/**
 * The tracking calls that presenters make. Each one hands on to the ShoppingCartService event
 * whose trackers record it (see TrackingService for the category and action each one reports),
 * so TrackingCoordinator serves both.
 */
public interface Analytics extends ShoppingCartService {

    /**
     * Screen views: the parts are joined into one screen name.
     */
    default void trackScreen(String... parts) { applyCoupons(parts); }

    /**
     * trackScreenView("Cart") and trackScreen("Cart") both reach applyCoupons with the single part
     * "Cart".
     */
    default void trackScreenView(String screen) { applyCoupons(screen); }

    default void trackScreenWithExtra(String screen, String extra) { applyCoupons(screen, extra); }

    default void trackScreenWithValue(String screen, String value) { applyCoupons(screen, value); }

    /**
     * trackScreenWithExtra, trackScreenWithValue and trackPage all call applyCoupons with the same
     * two strings, so the receiver sees no difference between them.
     */
    default void trackPage(String screen, String id) { applyCoupons(screen, id); }

    default void trackView(String... parts) { applyCoupons(parts); }

    /**
     * Content selection: contentType is "product", "model" and the like.
     */
    default void trackEvent(String contentType) { showTitle(contentType); }

    default void trackAction(String contentType) { showTitle(contentType); }

    default void trackClick(String contentType) { showTitle(contentType); }

    default void trackGoal(String contentType) { showTitle(contentType); }

    default void trackNavigation(String contentType) { showTitle(contentType); }

    default void trackSection(String contentType) { showTitle(contentType); }

    default void trackSelection(String contentType) { showTitle(contentType); }

    default void trackSelection(String contentType, String title) { showTitle(contentType); }

    default void trackItemClick(String contentType) { showTitle(contentType); }

    /**
     * The trackEvent overloads are chosen by argument count: one string reaches showTitle, two
     * reach showValidationError, three reach showImage and four reach showFullInfo.
     */
    default void trackEvent(String invoiceNumber, String result) { showValidationError(invoiceNumber, result); }

    default void trackEvent(String contentType, String content, String firstSpiritId) { showImage(contentType, content, firstSpiritId); }

    /**
     * trackEvent, trackAction and trackContact with four strings all reach showFullInfo in the
     * same argument order.
     */
    default void trackEvent(String method, String source, String variant, String id) { showFullInfo(method, source, variant, id); }

    default void trackAction(String method, String source, String variant, String id) { showFullInfo(method, source, variant, id); }

    default void trackContact(String method, String source, String variant, String id) { showFullInfo(method, source, variant, id); }

    default void markSeen(String feature) { showTooltip(feature); }

    default void trackApprovalAction(String decision) { showDeliveryNote(decision); }

    default void trackCardMethod(String method) { showSubmitError(method); }

    default void trackCartAdd(String quotationId, String addType, String result) { showProductDetails(quotationId, addType, result); }

    /**
     * The step and the cart response object are handed on as they are, without copying.
     */
    default void trackCheckout(int step, GetShoppingCartResponse cart, String branch, String deliveryType, String paymentType) {
        showCartSummary(step, cart, branch, deliveryType, paymentType);
    }

    default void trackCopy(String productNumber) { showAvailability(productNumber); }

    /**
     * The boolean comes first and the cost unit type second, in the same order as setButtonEnabled
     * takes them.
     */
    default void trackCostCenterChanged(boolean emptied, String costUnitType) { setButtonEnabled(emptied, costUnitType); }

    default void trackOrderNumberChanged(boolean emptied) { setLoadingVisible(emptied); }

    default void trackCouponApplied(String coupon) { showTimeout(coupon); }

    default void trackCouponRemoved(String coupon, String method) { showFilterOption(coupon, method); }

    default void trackDownload(String receiptNumber, String source) { showPriceAlert(receiptNumber, source); }

    /**
     * Adding goes to showCredentials, while removing and the general favorite action both go to
     * showDetailsPanel.
     */
    default void trackFavoriteAdded(String id, String name, String variant, String source) { showCredentials(id, name, variant, source); }

    default void trackFavoriteRemoved(String id, String name, String variant, String source) { showDetailsPanel(id, name, variant, source); }

    default void trackFavoriteAction(String id, String name, String variant, String source) { showDetailsPanel(id, name, variant, source); }

    default void trackFilter(String searchTerm, String dateType, String activityType) { showOrderInfo(searchTerm, dateType, activityType); }

    /**
     * With three strings trackFilter reaches showOrderInfo; adding an int result count selects
     * this overload and showStock instead.
     */
    default void trackFilter(String id, String filter, String value, int results) { showStock(id, filter, value, results); }

    default void trackItemAdded(String contentType, String id, String scanMode, boolean scanButton) {
        showCustomerDialog(contentType, id, scanMode, scanButton);
    }

    default void trackLanguageChange(String language, String deviceLanguage) { showRow(language, deviceLanguage); }

    default void trackLastOrderSelected(String variant, String id, String deliveryState, int daysAgo) {
        showProgressLabel(variant, id, deliveryState, daysAgo);
    }

    default void trackLastOrderView(String variant, String id, String deliveryState, int daysAgo) {
        showCounter(variant, id, deliveryState, daysAgo);
    }

    /**
     * trackTrackingOpened and trackLinkOpened take no arguments and both reach clearAll, so the
     * two events arrive identically.
     */
    default void trackTrackingOpened() { clearAll(); }

    default void trackLinkOpened() { clearAll(); }

    default void trackManualProduct() { navigateBack(); }

    /**
     * trackMediaView and trackImage both reach showAddress with mediaType, source and id in that
     * order.
     */
    default void trackMediaView(String mediaType, String source, String id) { showAddress(mediaType, source, id); }

    default void trackImage(String mediaType, String source, String id) { showAddress(mediaType, source, id); }

    /**
     * Java picks this overload over the varargs trackView(String...) for any three-argument call,
     * because methods without varargs are tried first and a String fits Object; trackView("a",
     * "b", "c") therefore reaches showValue, not applyCoupons.
     */
    default void trackView(String listName, Object item, String id) { showValue(listName, item, id); }

    default void trackModelView(String listName, Object model, String id) { showValue(listName, model, id); }

    /**
     * deliveryCost is a primitive double while revenueFactor is a boxed Double, so only
     * revenueFactor can be null; all nine values keep their order.
     */
    default void trackOrder(GetShoppingCartResponse cart, String approver, String branch, String customerType, String deliveryType, String paymentType, String orderType, double deliveryCost, Double revenueFactor) {
        showOrderHeader(cart, approver, branch, customerType, deliveryType, paymentType, orderType, deliveryCost, revenueFactor);
    }

    default void trackOrderHistoryFilter(String dateType, String searchTermType) { showMessageText(dateType, searchTermType); }

    default void trackPaymentMethod(String paymentMethod) { showSubtitle(paymentMethod); }

    default void trackPriceView(String variant, String source) { showSaveResult(variant, source); }

    default void trackPrivacySettingsOpened() { finishView(); }

    /**
     * Applies the saved privacy choices to each tracking tool.
     */
    default void applyPrivacySettings() { checkout(); }

    default void trackPrivacyConfirmed() { refresh(); }

    /**
     * Same target as applyPrivacySettings, so saving and applying both reach checkout without
     * arguments.
     */
    default void trackPrivacySettingsSaved() { checkout(); }

    /**
     * The map is passed on as given, without copying.
     */
    default void trackPrivacyToolChanges(Map<String, Integer> changes) { showFacets(changes); }

    default void trackProductAdd(String variant, int count, String requisitionId, String result) { showMarker(variant, count, requisitionId, result); }

    default void trackQrCodeLogin() { showNoResults(); }

    default void trackQrScan(String plant, String topic, String endpoint) { showInfoDialog(plant, topic, endpoint); }

    default void trackSearchResults(List<ModelProductItem> items, String listName) { showProductList(items, listName); }

    default void trackSearchSelected(String id) { showWarning(id); }

    default void trackShare(String contentType, String id) { showTrackingInfo(contentType, id); }

    default void trackShippingAddressSelected(String method) { showInfoMessage(method); }

    default void trackShippingAddressRemoved() { clearFooter(); }

    default void trackShippingAddressRestored() { showEmptyState(); }

    default void trackSort(String id, String oldType, String newType) { showOrderConfirmation(id, oldType, newType); }

    default void trackSubscriptionDelete(String requisitionId, String result) { showSearchResult(requisitionId, result); }

    default void trackUpdate(String requisitionId, String variant, String result) { showFooter(requisitionId, variant, result); }

    default void trackTemplateCreated(String source, String strategy) { showSummaryLine(source, strategy); }

    /**
     * addCompetitionItem(2, 5) passes 2 and 5 unchanged to showPagePosition.
     */
    default void addCompetitionItem(int step, int stepCount) { showPagePosition(step, stepCount); }
}
