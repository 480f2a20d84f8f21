/*
 * Fills a fixed order-success screen: a title, a description, a tick icon in the theme's accent
 * color and a close button, all from static strings. It also reports the screen to analytics with
 * the value passed in. onPause2 and onDestroy do nothing.
 */
package app.presenter;

import com.torlera.core.models.views.FendeMexOrderSuccessViewData;

import app.shop.Strings;

import app.contracts.ThemeColors;

import app.remote.Analytics;
import javax.inject.Inject;

public class FendeMexOrderSuccessPresenter implements FendeMexOrderSuccessView {

    private final app.ui.FendeMexOrderSuccessView view;
    private final Analytics analytics;
    private final ThemeColors theme;

    @Inject
    public FendeMexOrderSuccessPresenter(app.ui.FendeMexOrderSuccessView view, Analytics analytics,
                                          ThemeColors theme) {
        this.view = view;
        this.analytics = analytics;
        this.theme = theme;
    }

    @Override
    public void onClose() {
        view.dismiss();
    }

    @Override
    public void showSuccess(String items) {
        // The items argument is not read; every call produces the same view data, and only the
        // icon color varies, with the theme.
        FendeMexOrderSuccessViewData viewData = new FendeMexOrderSuccessViewData()
                .setTitle(Strings.getString("sag_order_success_title"))
                .setDescription(Strings.getString("sag_order_success_description_delivery_note_printer"))
                .setIcon("interface_circle_tick")
                .setIconColor(theme.accentColor())
                .setButtonTitle(Strings.getString("STR_Close"));
        view.showFendeMexOrderSuccess(viewData);
    }

    @Override
    public void trackScreen(String totalPrice) {
        // The argument is sent unchanged as the tracked value for the fixed screen name.
        analytics.trackScreenWithValue("FendeMexOrderSuccess", totalPrice);
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onDestroy() {
    }
}
