/*
 * Loads the payment options for one receipt and turns a chosen option into a payment URL for the
 * view. showPaymentMessage stores receiptId and paymentSession, which loadReceipt and
 * showPaymentOption both read, so it has to be called first. Requests run on the io scheduler,
 * deliver on MainThreadScheduler, and live in one CompositeDisposable. onPause2 clears it and
 * onDestroy disposes it.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetPaymentMethodsResponse;
import com.torlera.core.models.services.GetReceiptPaymentUrlResponse;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.ReceiptPayment;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.PaymentMethodMapper;

import app.shop.Localizer;
import app.shop.MainThreadScheduler;

import app.remote.ConfigProvider;
import app.remote.PaymentService;
import app.remote.ShoppingCartService;

import app.ui.ReceiptPaymentView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The presenter to build the content for all payment options that are available for a certain
 * receipt
 */
public class ReceiptPaymentPresenter implements app.presenter.ReceiptPaymentView {

    private final ReceiptPaymentView view;
    private final PaymentMethodMapper receiptRepository;
    private final ConfigProvider configService;
    private final PaymentService paymentService;
    private final ShoppingCartService trackingService;
    private final CompositeDisposable compositeDisposable;

    /**
     * Package-private state written only by showPaymentMessage; both stay null until it runs.
     */
    String receiptId;
    String paymentSession;

    @javax.inject.Inject
    public ReceiptPaymentPresenter(ReceiptPaymentView view, PaymentMethodMapper receiptRepository,
                                   ConfigProvider configService, PaymentService paymentService,
                                   ShoppingCartService trackingService) {
        this.view = view;
        this.receiptRepository = receiptRepository;
        this.configService = configService;
        this.paymentService = paymentService;
        this.trackingService = trackingService;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Tracks the option's value together with the receipt id, then hands the URL to the view.
     */
    private void onPaymentUrlReceived(ReceiptPayment.PaymentOption option, GetReceiptPaymentUrlResponse response) throws Throwable {
        trackingService.showLink(option.getValue(), receiptId);
        view.hideLoading();
        view.showPaymentNote(response.getPaymentUrl());
    }

    private void onPaymentUrlError(Throwable e) {
        view.hideLoading();
        view.showPaymentError(new ErrorText(Localizer.getString("receipt_payment_error_unknown_title"),
                Localizer.getString("receipt_payment_error_unknown_message_urlcreation")));
    }

    /**
     * Shown as a warning with the "web_warning" key, not through showPaymentError, which is used
     * for URL failures.
     */
    private void onReceiptError(Throwable e) {
        e.printStackTrace();
        view.showLoading();
        view.showPaymentWarning(new ErrorText("web_warning", Localizer.getString("receipt_payment_error_unknown_title"),
                Localizer.getString("receipt_payment_error_unknown_message")));
    }

    private void onReceiptLoaded(ReceiptPayment option) throws Throwable {
        view.showLoading();
        view.showPaymentDetails(option);
    }

    @Override
    public void onPause2() {
        this.compositeDisposable.clear();
    }

    /**
     * zip pairs the payment-methods response with the company config captured at call time, and
     * receiptRepository builds the ReceiptPayment. The config side has only one item, so zip emits
     * at most once per call.
     */
    void loadReceipt() {
        view.hideProgress();

        Observable<GetPaymentMethodsResponse> response = paymentService.getPaymentMethodsForReceipt(receiptId);
        Observable<ConfigResponse.CompanyConfig> config = Observable.just(configService.getCurrentCompanyConfig());

        compositeDisposable.add(Observable.zip(response, config, receiptRepository)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(option -> onReceiptLoaded(option),
                        e -> onReceiptError(e)));
    }

    @Override
    public void onDestroy() {
        this.compositeDisposable.dispose();
    }

    @Override
    public void showPaymentOption(ReceiptPayment.PaymentOption option) {
        view.showPaymentTitle(Localizer.getString("preparing_payment"));

        // paymentSession is passed through unchanged, together with the receipt id and the option
        // value.
        compositeDisposable.add(paymentService.getReceiptPaymentUrl(receiptId, paymentSession, option.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> onPaymentUrlReceived(option, response),
                        e -> onPaymentUrlError(e)));
    }

    @Override
    public void showPaymentMessage(String receiptId, String paymentSession) {
        this.receiptId = receiptId;
        this.paymentSession = paymentSession;

        view.showTitle(Localizer.getString("receipt_payment_title"));
        loadReceipt();
    }

    @Override
    public void trackScreen() {
        this.trackingService.applyCoupons("ReceiptPayment");
    }
}
