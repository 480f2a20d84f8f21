/*
 * Presenter for a checkout guide sheet. showEmpty fills the sheet with a localized title and entry
 * prompt, and showReceiptLoading switches it to the view's empty state. onStart passes a fixed tag
 * plus the given string to the cart service. onStop and onDestroy do nothing, since the class
 * holds only its two injected collaborators.
 */
package app.presenter;

import app.shop.Localizer;

import app.remote.ShoppingCartService;

import app.ui.FendeMexCheckoutGuideSheetView;
import javax.inject.Inject;

public class FendeMexCheckoutPresenter implements FendeMexCheckoutGuideView {

    private final FendeMexCheckoutGuideSheetView view;
    private final ShoppingCartService tracker;

    @Inject
    public FendeMexCheckoutPresenter(final FendeMexCheckoutGuideSheetView view, final ShoppingCartService tracker) {
        this.view = view;
        this.tracker = tracker;
    }

    @Override
    public void showEmpty() {
        this.view.showOrderDetail(Localizer.getString("scan_and_go_checkout_token_title"), Localizer.getString("scan_and_go_enter_checkout_area"));
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart(final String s) {
        this.tracker.applyCoupons("FendeMexCheckoutGuide", s);
    }

    @Override
    public void showReceiptLoading() {
        this.view.showOrderEmpty();
    }
}
