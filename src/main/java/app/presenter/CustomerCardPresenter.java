/*
 * Presents the customer card screen. showDeliveryOptions maps the stored login response into card
 * items and picks the code format from company config. clearDelivery fetches the card image bytes
 * in the background and shows them. Both the success path and the error path call
 * onCustomerCardOpen before showing the photo or an error note.
 */
package app.presenter;

import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.CustomerCardDisplayItem;

import schedulers.SchedulerProvider;

import app.mapping.CustomerCardMapper;

import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.Localizer;

import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.remote.ImageService;
import app.remote.UserAccountService;

import app.ui.CustomerCardView;
import javax.inject.Inject;

public class CustomerCardPresenter implements CustomerCardScreenView {

    private final CustomerCardView view;
    private final UserAccountService userAccountService;
    private final ImageService imageService;
    private final Analytics analytics;
    private final ConfigProvider configProvider;
    private final CustomerCardMapper customerCardMapper;

    @Inject
    public CustomerCardPresenter(CustomerCardView view,
                                 UserAccountService userAccountService,
                                 ImageService imageService,
                                 Analytics analytics,
                                 ConfigProvider configProvider,
                                 CustomerCardMapper customerCardMapper) {
        this.view = view;
        this.userAccountService = userAccountService;
        this.imageService = imageService;
        this.analytics = analytics;
        this.configProvider = configProvider;
        this.customerCardMapper = customerCardMapper;
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("CustomerCard");
    }

    @Override
    public void showDeliveryOptions() {
        LoginResponse loginResponse = userAccountService.getLoginResponse();
        List<CustomerCardDisplayItem> results = customerCardMapper.apply(loginResponse);
        // A company config flag selects the code type: true gives "CODE128" and false gives
        // "QRCODE", and the chosen name is passed to the view together with the cards.
        String barcodeFormat = configProvider.getCurrentCompanyConfig().isCustomerCardAsBarcode() ? "CODE128" : "QRCODE";
        view.showCustomerCards(results, barcodeFormat);
    }

    @Override
    public void clearDelivery() {
        view.showCustomerCardError(Localizer.getString("applications_garneto_please_wait"));
        // Shows a please-wait message first, then loads the image on the io scheduler and delivers
        // it on the main thread.
        this.imageService.getImage()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> onCardLoaded(response), error -> showCardError(error));
    }

    /**
     * Only a successful load is tracked, as a "manual" card method, and the image bytes go to the
     * view as received.
     */
    private void onCardLoaded(byte[] response) throws Throwable {
        analytics.trackCardMethod("manual");
        view.onCustomerCardOpen();
        view.showCardPhoto(response);
    }

    private void showCardError(Throwable error) throws Throwable {
        error.printStackTrace();
        view.onCustomerCardOpen();
        view.showCardNote(Localizer.getString("customer_card_error_generating"));
    }
}
