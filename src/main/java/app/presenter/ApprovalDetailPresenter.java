/*
 * Drives an approval-detail screen. It loads one order's detail through the approval service, maps
 * it into display items, and sends approve, decline or add-to-cart decisions for that same order.
 * showApprovalMessage stores the order id, and every decision call reuses it, so that method must
 * run before any decision. Each request subscribes on the IO scheduler, delivers its result on
 * MainThreadScheduler, and is added to one CompositeDisposable. onPause2 clears that container and
 * onDestroy disposes it. The load chain writes orderNotValid, and showDetail reads it when the
 * mapped list arrives.
 */
package app.presenter;

import com.torlera.core.models.services.DoApprovalDecisionResponse;
import com.torlera.core.models.services.GetApprovalOrderDetailResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.approvaldetail.Product;

import app.contracts.Preferences;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import app.errors.WorkflowNotFoundException;
import app.mapping.ApprovalOrderDetailMapper;
import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.ApprovalService;
import app.remote.UserAccountService;
import app.remote.CartService;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.ApprovalDetailView;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ApprovalDetailPresenter implements app.presenter.ApprovalDetailView {
	/**
	 * Set by showApprovalMessage and null until then. Every submitDecision call passes it as it
	 * stands.
	 */
	public String orderId;
	private final ApprovalDetailView view;
	private final ApprovalService approvalService;
	private final UserAccountService priceCalculator;
	/**
	 * Holds every in-flight subscription. clear() in onPause2 cancels them but keeps the container
	 * usable, while dispose() in onDestroy also cancels anything added afterwards.
	 */
	private final CompositeDisposable disposables;
	private final Analytics tracker;
	private final ApprovalOrderDetailMapper productMapper;
	private final ConfigProvider userService;
	/**
	 * checkOrderValidity writes this on an IO thread, and showDetail reads it after observeOn has
	 * moved to the main scheduler. It is true only when the last loaded response had status code
	 * NOT_VALID.
	 */
	private boolean orderNotValid;
	private final Preferences preferences;
	private final CartService cartService;

	@Inject
	public ApprovalDetailPresenter(ApprovalDetailView view, ApprovalService approvalService, Analytics tracker, UserAccountService priceCalculator, ApprovalOrderDetailMapper productMapper, ConfigProvider userService, Preferences preferences, CartService cartService) {
		this.view = view;
		this.approvalService = approvalService;
		this.tracker = tracker;
		this.priceCalculator = priceCalculator;
		this.productMapper = productMapper;
		this.userService = userService;
		this.preferences = preferences;
		this.cartService = cartService;
		this.disposables = new CompositeDisposable();
	}

	private void addToCart() {
		tracker.trackApprovalAction("add-to-cart");
		view.showApprovalTitle(Strings.getString("approval_add_to_cart_loading"));
		// The decision sets only the third argument to TRUE and leaves the other slots null,
		// unlike approve and decline. On success the cart is reloaded, so the subscriber receives
		// the cart response rather than the decision response. A failing submitDecision reaches
		// onAddToCartError; a failing cart load does not.
		disposables.add(approvalService.submitDecision(orderId, null, Boolean.TRUE, null).flatMap(doApprovalDecisionResponse -> loadCartAfterApproval(doApprovalDecisionResponse)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).subscribe(shoppingCartResponse -> onAddToCartSuccess(shoppingCartResponse), throwable -> onAddToCartError(throwable)));
	}

	// A failing cart reload falls back to an empty cart response.
	private ObservableSource<GetShoppingCartResponse> loadCartAfterApproval(DoApprovalDecisionResponse doApprovalDecisionResponse) throws Throwable {
		// Because of the fallback, onAddToCartSuccess also runs when the cart reload fails.
		return cartService.getCartWithPrice(null).onErrorResumeWith(Observable.just(new GetShoppingCartResponse()));
	}

	private void onAddToCartSuccess(GetShoppingCartResponse getShoppingCartResponse) throws Throwable {
		view.hideLoading();
		view.showApprovalError(Strings.getString("approval_add_to_cart_success"));
		view.refreshApproval();
	}

	private void onAddToCartError(Throwable throwable) throws Throwable {
		throwable.printStackTrace();
		view.hideLoading();
		view.showApprovalStatus(Strings.getString("approval_add_to_cart_error"));
	}

	private void onApproveSuccess(DoApprovalDecisionResponse response) throws Throwable {
		view.hideLoading();
		view.showApprovalError(Strings.getString("approval_order_cart_got_approved"));
		view.refreshApproval();
	}

	private void onApproveError(Throwable throwable) throws Throwable {
		view.hideLoading();
		view.showApprovalStatus(Strings.getString("approval_order_cart_approved_error_message"));
	}

	/**
	 * isChecked comes from the dialog's checkbox. Storing "1" makes showApprovalLoading skip the
	 * dialog on later calls, because it shows the dialog only while the stored value is "0". The
	 * add-to-cart request runs whether or not the box was checked.
	 */
	private void onAddToCartConfirmed(boolean isChecked) {
		if (isChecked) {
			preferences.put("preferences_dont_show_approval_add_to_cart_dialog", "1");
		}
		addToCart();
	}

	private void onDeclineSuccess(DoApprovalDecisionResponse response) throws Throwable {
		view.hideLoading();
		view.showApprovalError(Strings.getString("approval_order_cart_got_denied"));
		view.refreshApproval();
	}

	private void onDeclineError(Throwable throwable) throws Throwable {
		view.hideLoading();
		view.showApprovalStatus(Strings.getString("approval_order_cart_denied_error_message"));
	}

	private void declineOrder(String comment) {
		tracker.trackApprovalAction("decline");
		view.showApprovalTitle(Strings.getString("approval_order_basket_deny_loading_message"));
		String sendComment = null;
		// A null or empty comment is sent as null, so the service never receives an empty string.
		// For example, "ok" is sent unchanged and a zero-length comment becomes null.
		if (comment != null && comment.length() > 0) {
			sendComment = comment;
		}
		// Decline passes FALSE in the second slot, the reverse of approve in hideApprovalLoading.
		disposables.add(approvalService.submitDecision(orderId, Boolean.FALSE, null, sendComment).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).subscribe(response -> onDeclineSuccess(response), throwable -> onDeclineError(throwable)));
	}

	private GetApprovalOrderDetailResponse checkOrderValidity(GetApprovalOrderDetailResponse response) throws Throwable {
		// equals is called on the literal, so a null status code yields false instead of throwing.
		orderNotValid = "NOT_VALID".equals(response.getStatusCode());
		return response;
	}

	private List mapProducts(GetApprovalOrderDetailResponse response) throws Throwable {
		// Mapping combines the response with the login response and the current company config,
		// which are read at mapping time on the IO thread.
		return productMapper.apply(response, priceCalculator.getLoginResponse(), userService.getCurrentCompanyConfig());
	}

	private void showDetail(List approvalItems) throws Throwable {
		// An invalid order gets showApprovalEmpty, and the items are still passed to the view
		// afterwards.
		if (orderNotValid) {
			view.showApprovalEmpty();
		}
		view.showLoading();
		view.showApprovalItems(approvalItems);
	}

	/**
	 * A WorkflowNotFoundException shows the workflow-not-found title and message. Any other error shows the
	 * generic message with no title.
	 */
	private void onLoadError(Throwable throwable) throws Throwable {
		throwable.printStackTrace();
		view.showLoading();
		if (throwable instanceof WorkflowNotFoundException) {
			view.showApprovalHeader(Strings.getString("approval_detail_workflow_not_found_title"), Strings.getString("approval_detail_workflow_not_found_message"));
		} else {
			view.showApprovalHeader(null, Strings.getString("wuerthapp_error_unknown"));
		}
	}

	@Override
	public void onPause2() {
		disposables.clear();
	}

	@Override
	public void showProduct(Product item) {
		tracker.trackNavigation("product");
		view.showApprovalReason(item.getIdentifier());
	}

	@Override
	public void onDestroy() {
		disposables.dispose();
	}

	@Override
	public void showApprovalActions() {
		String title = Strings.getString("approval_order_decline_title");
		String message = Strings.getString("approval_order_decline_message");
		String hintText = Strings.getString("approval_order_comment_optional_hinttext");
		String sendText = Strings.getString("approval_order_comment_send");
		String sendCancel = Strings.getString("STR_Cancel");
		// The dialog's callback receives the typed comment and starts the decline request. Nothing
		// is sent until that callback fires.
		view.showApprovalNoteDialog(title, message, hintText, sendText, sendCancel, comment -> declineOrder(comment));
	}

	@Override
	public void showApprovalMessage(String orderId) {
		// The id is stored before the request so that later decisions target this order. Each call
		// adds a new subscription and does not cancel earlier loads.
		this.orderId = orderId;
		view.hideProgress();
		disposables.add(approvalService.getApprovalOrderDetail(this.orderId).map(response -> checkOrderValidity(response)).map(response -> mapProducts(response)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).subscribe(list -> showDetail(list), throwable -> onLoadError(throwable)));
	}

	@Override
	public void showApprovalLoading() {
		// A missing preference defaults to "0", so the confirmation dialog keeps appearing until
		// the user ticks its checkbox once.
		String showAddToCartDialog = preferences.get("preferences_dont_show_approval_add_to_cart_dialog", "0");
		if ("0".equals(showAddToCartDialog)) {
			// The coupon variant of the message is chosen when the current company config reports
			// coupon codes.
			String message = userService.getCurrentCompanyConfig().isCouponCodes() ? "approval_add_to_cart_message_coupon" : "approval_add_to_cart_message";
			view.showApprovalDialog(Strings.getString("approval_add_to_cart_title"), Strings.getString(message), Strings.getString("approval_add_to_cart_checkbox"), Strings.getString("STR_OK"), Strings.getString("STR_Cancel"), checked -> onAddToCartConfirmed(checked));
		} else {
			addToCart();
		}
	}

	@Override
	public void trackScreen() {
		tracker.trackScreenView("ApprovalDetail");
	}

	@Override
	public void hideApprovalLoading() {
		tracker.trackApprovalAction("approve");
		view.showApprovalTitle(Strings.getString("approval_order_basket_approval_loading_message"));
		// Approve sets only the second argument to TRUE, and the comment slot stays null.
		disposables.add(approvalService.submitDecision(orderId, Boolean.TRUE, null, null).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).subscribe(response -> onApproveSuccess(response), throwable -> onApproveError(throwable)));
	}
}
