/*
 * Requests a buy-box token for an order and reports the result on a form view, logging a tracking
 * event for each outcome. requestBuyBoxToken shows a loading note and fetches the token on the IO
 * scheduler. Results are handled on the main thread. Both success and failure first close the
 * current screen. Success then shows the token, while each error class shows its own localized
 * dialog; every tracking event carries the screen name. isBuyBoxEligible is a static check that
 * callers can run before offering the request.
 */
package app.cart;

import com.torlera.core.models.services.GetBuyBoxTokenResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import app.errors.TokenGenerationException;
import app.errors.CompletelyDeliveredException;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.TrackingNameMapper;

import app.remote.BuyBoxService;
import app.remote.ShoppingCartService;

import app.ui.SimpleFormView;

import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * The type Buy box token presenter.
 *
 */
public class BuyBoxTokenPresenter {

    private final SimpleFormView view;
    private final ShoppingCartService tracker;
    private final BuyBoxService buyBoxService;
    private final TrackingNameMapper trackingNameMapper;

    /**
     * Instantiates a new Buy box token presenter.
     *
     * @param buyBoxService      the buy box repository
     * @param view               the view
     * @param tracker            the tracker
     * @param trackingNameMapper the tracking name mapper
     */
    @Inject
    public BuyBoxTokenPresenter(
            BuyBoxService buyBoxService,
            SimpleFormView view,
            ShoppingCartService tracker,
            TrackingNameMapper trackingNameMapper
    ) {
        this.buyBoxService = buyBoxService;
        this.view = view;
        this.tracker = tracker;
        this.trackingNameMapper = trackingNameMapper;
    }

    /**
     * description is a localization key, not display text; it is resolved here together with the
     * fixed title and button keys.
     */
    private void showBuyBoxError(String description) {
        view.showFormError(
                Localizer.getString("branchdetail_accesstoken_error_title"),
                Localizer.getString(description),
                Localizer.getString("STR_OK")
        );
    }

    private void onTokenSuccess(String screenName, GetBuyBoxTokenResponse response) throws Throwable {
        // The loading screen is closed before the token is shown, so the status appears on the
        // screen underneath.
        view.onBack();
        view.showSimpleStatus(response.getToken());

        tracker.showWarningMessage("success", screenName);
    }

    /**
     * CompletelyDeliveredException and TokenGenerationException each get their own message key
     * and tracking label. Any other Throwable falls back to "buybox_error_unknown" and
     * "error-unknown".
     */
    private void onTokenError(String screenName, Throwable err) throws Throwable {
        view.onBack();

        if (err instanceof CompletelyDeliveredException) {
            showBuyBoxError("buybox_error_completely_delivered");
            tracker.showWarningMessage("error-completely-delivered", screenName);
        } else if (err instanceof TokenGenerationException) {
            showBuyBoxError("buybox_error_generate_token");
            tracker.showWarningMessage("error-generate-token", screenName);
        } else {
            showBuyBoxError("buybox_error_unknown");
            tracker.showWarningMessage("error-unknown", screenName);
        }
    }

    /**
     * Eligible only when type is "BUBO_SHOP" or "BUBO_APP" and the status is not one of the four
     * listed. For example, ("BUBO_APP", "SHIPPED") gives true and ("BUBO_SHOP", "NEW") gives
     * false. A null type gives false, and a null status counts as valid.
     */
    public static boolean isBuyBoxEligible(String type, String orderStatus) {
        boolean isShopType = "BUBO_SHOP".equals(type) || "BUBO_APP".equals(type);

        boolean invalidStatus = "NEW".equals(orderStatus)
                || "CANCELED".equals(orderStatus)
                || "PICKED_UP".equals(orderStatus)
                || "DELIVERED".equals(orderStatus);

        return isShopType && !invalidStatus;
    }

    public Disposable requestBuyBoxToken(String orderId) {
        view.showNote(Localizer.getString("generate_buybox_token_loading"));
        // The screen name is resolved once, before subscribing, so the success and error handlers
        // report the same label.
        String eventAction = trackingNameMapper.getScreenName(view);

        // The returned Disposable lets the caller cancel the request; once it is disposed, neither
        // handler runs.
        return buyBoxService.getBuyBoxToken(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(
                        (response -> onTokenSuccess(eventAction, response)),
                        (err -> onTokenError(eventAction, err))
                );
    }
}
