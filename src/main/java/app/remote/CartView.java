/*
 * Declares only void callbacks that push strings, counts, response objects and model items to an
 * implementation; none of them returns anything to the caller. The interface holds no state and
 * sets no call order, so any pairing, such as setLoadingVisible(true) followed later by false, is
 * up to callers.
 */
package app.remote;

import com.torlera.core.models.presenters.TransferFendeMexOrderTrackingData;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ModelProductItem;
import com.torlera.core.models.views.FendeMexArticle;

import java.util.List;
import java.util.Map;

public interface CartView {

	void clearAll();

	void showCartError(String message);

	void showArticleCount(String count);

	void addArticleToCart(String articleId, String name, String price);

	void showProductDetails(String name, String sku, String price);

	void showOrderInfo(String orderNumber, String date, String status);

	void showDeliveryNote(String noteNumber);

	void showCartItemDetail(GetShoppingCartResponse.Item item, String title, String subtitle);

	/**
	 * The three location arguments arrive as strings, while count is a primitive int and can't be
	 * null.
	 */
	void showStock(String store, String office, String online, int count);

	void showRetryPrompt(String message);

	/**
	 * Receives the list together with a title; the list element type is ModelProductItem from the
	 * views package.
	 */
	void showProductList(List<ModelProductItem> items, String title);

	void hideProgress();

	void setLoadingVisible(boolean visible);

	void showSearchResult(String query, String productName);

	void showLoginError(String title, String message);

	void showTitle(String title);

	void showEmptyCart();

	/**
	 * Receives a FendeMexArticle model object together with the search query string.
	 */
	void showScanArticle(FendeMexArticle article, String searchQuery);

	void showOrderConfirmation(String orderNumber, String date, String email);

	void showTrackingInfo(String trackingNumber, String deliveryService);

	void showCart(GetShoppingCartResponse cartResponse);

	void showQuantityInfo(String orderId, String shipDate, String itemId, int quantity);

	/**
	 * Takes a CartDisplayItem.CartItem rather than the GetShoppingCartResponse.Item that
	 * showCartItemDetail takes.
	 */
	void updateCartItemCount(CartDisplayItem.CartItem item, int count);

	void showCheckout();

	void navigateBack();

	void showPagePosition(int currentPage, int totalPages);

	void showSubtitle(String message);

	void showInfoMessage(String message);

	void showOrderDetail(String orderId, String date, String description, int quantity);

	/**
	 * total is a primitive double and always carries a value, while weight is a boxed Double, so
	 * implementations must handle a null weight.
	 */
	void showOrderHeader(GetShoppingCartResponse cartResponse, String orderNo, String nextPickupDate, String customerNo, String displayNumber, String orderNumber, String poNumber, double total, Double weight);

	void uploadProfilePicture(String source);

	/**
	 * totalItems comes as a primitive int, separate from the cart response passed alongside it.
	 */
	void showCartSummary(int totalItems, GetShoppingCartResponse cartResponse, String quotationNumber, String status, String nextPickupDate);

	void showAddress(String deliveryBlocked, String country, String currency);

	void hideKeyboard();

	void showSuccess();

	void showValidationError(String message, String title);

	void showNoResults();

	void showWarning(String title);

	void showRefresh();

	void showTimeout(String title);

	void showDialog(String title, String continueShopping);

	void finishView();

	void showAvailability(String location);

	void showPrice(String currentCustomer, String customerNumber);

	void showLink(String name, String sku);

	void showImage(String name, String sku, String imagePath);

	void showPriceAlert(String imagePath, String message);

	void clearSearch();

	void showFilterOption(String orderId, String status);

	/**
	 * Map values are boxed Integers, so an implementation that unboxes them must allow for null
	 * entries.
	 */
	void showFacets(Map<String, Integer> entries);

	/**
	 * lat, lng and accuracy are primitive doubles and can't be null; category is the only argument
	 * that can be.
	 */
	void showLocation(String category, double lat, double lng, double accuracy);

	void showCategory(String searchQuery, String category);

	void showWeight(String categoryId, String mainCatId);

	void showEmptyState();

	void refresh();

	void showCustomerDialog(String title, String category, String message, boolean b);

	/**
	 * Takes one TransferFendeMexOrderTrackingData from the presenters package instead of separate
	 * strings.
	 */
	void showTransferTracking(TransferFendeMexOrderTrackingData data);

	void showNote(String refNumber, String orderNumber);

	void showSummaryLine(String orderNo, String message);

	void showHint(String orderNumber);

	void dismiss();

	void showWarningMessage(String orderNo, String nextPickupDate);

	void showErrorDetail(String message, String title);

	/**
	 * Unlike setLoadingVisible, this passes a message along with the flag, flag first.
	 */
	void setButtonEnabled(boolean enabled, String message);

	void showInfoDialog(String message, String title, String date);

	void showMarker(String orderNumber, int position, String message, String address);

	void showEmpty();

	void showBanner(String bannerTag);

	void showNotification(String scanGoArticleId, String barcode);

	void showTooltip(String templateMode);

	void showBadge(String orderStatus);

	void showPair(String orderId, String category);

	void showFullInfo(String orderId, String driver, String vehicle, String status);

	void showSpinner(String orderId, String status);

	void hideSpinner();

	void showRow(String orderId, String orderDate);

	void showDetailsPanel(String sku, String orderId, String status, String orderTitle);

	void showMessageText(String title, String message);

	void showRetryDialog();

	void showSelection(String orderNumber, String itemId, String orderId);

	void showFooter(String status, String orderId, String category);

	void clearFooter();

	/**
	 * details is typed as Object, so implementations must check or cast it before use.
	 */
	void showValue(String orderId, Object details, String itemId);

	/**
	 * The first two arguments are both item names, itemName and itemName1, so callers and
	 * implementations must agree on their order.
	 */
	void showProgressLabel(String itemName, String itemName1, String title, int quantity);

	void showSubmitError(String message);

	void showCounter(String itemId, String orderNumber, String message, int startIdx);

	void showCredentials(String currentCustomer, String orderId, String sku, String message);

	void showSaveResult(String orderId, String orderNumber);

	void clearErrors();

	void showDeleteResult(String delete, String orderId);
}
