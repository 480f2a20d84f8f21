/*
 * Drives an order confirmation screen. showCouponResult picks a localized detail text from the
 * order type and a semicolon-separated mail list. It may then offer a survey dialog whose URL
 * comes from the company config and whose answer is remembered in SecureStorage. showCouponLoading
 * depends on the order type stored by that call: for "CAC" orders it fetches the cart in the
 * background and, if items remain, offers to continue with them; otherwise it disables the payment
 * control. Rx work is held in one CompositeDisposable, cleared on onPause2 and disposed on
 * onDestroy.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

import app.shop.Localizer;
import app.shop.MainThreadScheduler;

import app.contracts.SecureStorage;

import app.remote.Analytics;
import app.remote.CartService;
import app.remote.ConfigProvider;

import app.ui.OrderThankYouView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class OrderSuccessPresenter implements OrderSuccessView {
    private final Analytics tracker;
    private final CartService shoppingCartRepository;
    private final OrderThankYouView view;
    private final SecureStorage preferences;
    private final ConfigProvider configRepository;
    private final CompositeDisposable disposables;
    /**
     * Set by showCouponResult and read by showCouponLoading, so the cart check happens only if
     * showCouponResult ran first with "CAC"; while null, the else branch is taken.
     */
    private String orderType;

    @Inject
    public OrderSuccessPresenter(OrderThankYouView view, Analytics tracker, CartService shoppingCartRepository, SecureStorage preferences, ConfigProvider configRepository) {
        this.view = view;
        this.tracker = tracker;
        this.shoppingCartRepository = shoppingCartRepository;
        this.preferences = preferences;
        this.configRepository = configRepository;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("ThankYou");
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void showCouponResult(String type, String mailList) {
        orderType = type;
        view.showPaymentNote(Localizer.getString("order_success_back_home"));

        // Spaces are removed before splitting. For example, "a@x; b@x" gives two entries, so
        // useMultiLabel is true, while null gives an empty array and selects the single-mail
        // label.
        String[] mails = mailList != null ? mailList.replace(" ", "").split(";") : new String[]{};

        boolean useMultiLabel = mails.length > 1;
        String detail = "";
        // A type outside these cases leaves detail as the empty string, and DEFAULT_APPROVAL
        // ignores the mail list. Switching on a null type throws NullPointerException.
        switch (type) {
            case "DEFAULT":
                detail = MessageFormat.format(
                        Localizer.getString(useMultiLabel ? "order_success_detail_delivery_with_mail"
                                : "order_success_detail_delivery_with_mail_single"),
                        buildDeliveryNames(mailList)
                );
                break;
            case "DEFAULT_APPROVAL":
                detail = Localizer.getString("ordersuccess_message_approval");
                break;
            case "EXPRESS":
                detail = MessageFormat.format(
                        Localizer.getString(useMultiLabel ? "order_success_detail_express_with_mail"
                                : "order_success_detail_express_with_mail_single"),
                        buildDeliveryNames(mailList)
                );
                break;
            case "CAC":
                detail = MessageFormat.format(
                        Localizer.getString(useMultiLabel ? "order_success_detail_clickcollect_with_email"
                                : "order_success_detail_clickcollect_with_email_single"),
                        buildDeliveryNames(mailList)
                );
                break;
            case "S24":
                detail = MessageFormat.format(
                        Localizer.getString(useMultiLabel ? "order_success_detail_s24_with_mail"
                                : "order_success_detail_s24_with_mail_single"),
                        buildDeliveryNames(mailList)
                );
                break;
            case "SADA":
                detail = MessageFormat.format(
                        Localizer.getString(useMultiLabel ? "order_success_detail_sameday_with_mail"
                                : "order_success_detail_sameday_with_mail_single"),
                        buildDeliveryNames(mailList)
                );
                break;
            case "BuyBox":
                detail = MessageFormat.format(
                        Localizer.getString(useMultiLabel ? "order_success_detail_buybox_with_email"
                                : "order_success_detail_buybox_with_email_single"),
                        buildDeliveryNames(mailList)
                );
                break;
        }

        view.showPaymentDetail(Localizer.getString("order_success_thanks"), detail, "interface_tick");

        String urlForDialog;
        String messageTextSurvey;

        // The survey block runs only when the current company config has at least one survey URL
        // entry.
        if (configRepository.getCurrentCompanyConfig().getOrderSurveyUrls() != null
                && configRepository.getCurrentCompanyConfig().getOrderSurveyUrls().size() > 0) {
            // The stored locale is split on "_". The default "en_US" gives language "EN" after
            // upper-casing, and that is compared with each entry's language.
            String[] localeParts = preferences.get("preferences_app_locale", "en_US").split("_");
            String language = new Locale(localeParts[0], localeParts[1]).getLanguage().toUpperCase(Locale.getDefault());

            List<ConfigResponse.OrderSurveyUrl> orderSurveyUrls = configRepository.getCurrentCompanyConfig().getOrderSurveyUrls();

            // The first entry is the fallback when no entry matches the app language.
            urlForDialog = orderSurveyUrls.get(0).getUrl();
            messageTextSurvey = orderSurveyUrls.get(0).getDisplayText();
            String titleTextSurvey = orderSurveyUrls.get(0).getDisplayTitle();

            // the last entry matching the app language wins
            for (ConfigResponse.OrderSurveyUrl orderSurveyUrl : orderSurveyUrls) {
                if (orderSurveyUrl.getLanguage().equals(language)) {
                    urlForDialog = orderSurveyUrl.getUrl();
                    messageTextSurvey = orderSurveyUrl.getDisplayText();
                    titleTextSurvey = orderSurveyUrl.getDisplayTitle();
                }
            }

            // A stored URL records that the survey for it was already answered. When the
            // configured URL changes, the record is cleared so the new survey is offered.
            if (!preferences.get("preferences_order_survey_url", "").equals(urlForDialog)) {
                preferences.put("preferences_order_survey_url", "");
            }

            // The dialog appears only while the record is empty. The first and third callbacks
            // store the URL, ending prompts for it. The second, passed with the "later" text, does
            // nothing, so the survey returns on the next call.
            if (preferences.get("preferences_order_survey_url", "").equals("")) {
                String surveyUrl = urlForDialog;
                view.confirmPayment(
                        titleTextSurvey,
                        messageTextSurvey,
                        Localizer.getString("order_survey_positiveButton"),
                        Localizer.getString("order_survey_later"),
                        Localizer.getString("order_survey_negativeButton"),
                        () -> saveSurveyUrl(surveyUrl),
                        OrderSuccessPresenter::noOp,
                        () -> dismissSurvey(surveyUrl)
                );
            }
        }
    }

    /**
     * Callback for the postponing button; leaving the preference untouched keeps the survey
     * pending.
     */
    private static void noOp() {
    }

    /**
     * Stores the URL so the survey is not offered again, then passes it to the view's
     * showPaymentTitle.
     */
    private void saveSurveyUrl(String url) {
        preferences.put("preferences_order_survey_url", url);
        view.showPaymentTitle(url);
    }

    /**
     * Stores the URL with no further view action, which also suppresses future prompts for this
     * URL.
     */
    private void dismissSurvey(String url) {
        preferences.put("preferences_order_survey_url", url);
    }

    @Override
    public void showCouponLoading() {
        if ("CAC".equals(orderType)) {
            view.showPaymentError(Localizer.getString("webview_loading"));

            // The cart is fetched on the io scheduler and delivered on the main thread. The
            // subscription joins disposables so that onPause2 can cancel it.
            disposables.add(
                    shoppingCartRepository.getCartWithPrice(null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getInstance())
                            .subscribe(this::showRemainingItems, this::onCartError)
            );
        } else {
            view.setPaymentEnabled(false);
        }
    }

    /**
     * Joins the cleaned mails with newlines, so "a@x; b@x" becomes "a@x" and "b@x" on two lines;
     * null gives the empty string.
     */
    private String buildDeliveryNames(String emails) {
        String res = "";
        if (emails != null) {
            String[] strings = emails.replace(" ", "").split(";");
            int i = 0;
            for (String mail : strings) {
                if (i > 0) res += "\n";
                res += mail;
                i++;
            }
        }
        return res;
    }

    /**
     * First returns the view from its loading state via onPaymentBack. With items left, the
     * dialog's first callback enables the payment control and the second disables it; an empty
     * cart disables it directly.
     */
    private void showRemainingItems(GetShoppingCartResponse response) throws Throwable {
        view.onPaymentBack();

        if (response.getCart().getItems().size() > 0) {
            view.showPaymentOptions(
                    Localizer.getString("cart_items_left"),
                    Localizer.getString("cart_items_left_message"),
                    Localizer.getString("STR_PRODUCTS_REMAIN_TO_CART"),
                    Localizer.getString("camera_error_dismiss"),
                    this::showCartLoading,
                    this::hideCartLoading);

        } else {
            view.setPaymentEnabled(false);
        }
    }

    private void hideCartLoading() {
        view.setPaymentEnabled(false);
    }

    private void showCartLoading() {
        view.setPaymentEnabled(true);
    }

    /**
     * A fetch failure ends the same way as an empty cart: the view is returned and the payment
     * control disabled.
     */
    private void onCartError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();

        view.onPaymentBack();
        view.setPaymentEnabled(false);
    }
}
