/*
 * Places an order by its number and tells the view how the transfer went. showError passes its
 * argument to placeOrder, which shows a progress note, runs the transfer on the io scheduler and
 * handles the result on the main thread through handleResult. onPause2 cancels pending transfers
 * and onDestroy ends the container for good. showTitle and showSubtitle only fill fixed texts and
 * track the screen.
 */
package app.presenter;

import com.torlera.core.models.usecases.TransferFendeMexOrderResult;

import app.cart.units.FendeMexTransferUseCase;
import app.remote.Analytics;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.FendeMexOrderTransferView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;
import javax.inject.Inject;

/**
 * Transfers a scan-and-go order and reports the outcome through FendeMexOrderTransferView.
 */
public class FendeMexPresenter implements FendeMexDeactivatorView {

    private final FendeMexOrderTransferView view;
    private final Analytics tracker;
    private final FendeMexTransferUseCase useCase;

    private final CompositeDisposable subscriptions;

    @Inject
    public FendeMexPresenter(
            FendeMexOrderTransferView view,
            Analytics tracker,
            FendeMexTransferUseCase useCase
    ) {
        this.view = view;
        this.tracker = tracker;
        this.useCase = useCase;

        this.subscriptions = new CompositeDisposable();
    }

    /**
     * SUCCESS shows the order number through showAccountError, and ERROR_TRANSFER_ORDER shows the
     * result's own error message. Any other type falls back to the generic unknown-error message.
     */
    private void handleResult(String orderNumber, TransferFendeMexOrderResult result) throws Throwable {
        if (result.getResultType() == TransferFendeMexOrderResult.ResultType.SUCCESS) {
            view.showAccountError(orderNumber);
        } else if (result.getResultType() == TransferFendeMexOrderResult.ResultType.ERROR_TRANSFER_ORDER) {
            view.showAccountHint(
                    Strings.getString("scan_and_go_transfer_order_error_title"),
                    result.getErrorMessage()
            );
        } else {
            view.showAccountHint(
                    Strings.getString("scan_and_go_transfer_order_error_title"),
                    Strings.getString("scan_and_go_transfer_order_unknown_error_message")
            );
        }
    }

    @Override
    public void onPause2() {
        this.subscriptions.clear();
    }

    void placeOrder(String orderNumber) {
        view.showAccountNote(Strings.getString("order_ordering"));

        // doFinally comes after observeOn, so after success or error onAccountBack runs on the
        // main thread; it also runs when the subscription is cleared or disposed. A thrown error
        // shows the same generic text as an unknown result type.
        this.subscriptions.add(
                this.useCase.transferOrder(orderNumber)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .doFinally(view::onAccountBack)
                        .subscribe(
                                result -> handleResult(orderNumber, result),
                                throwable -> view.showAccountHint(
                                        Strings.getString("scan_and_go_transfer_order_error_title"),
                                        Strings.getString("scan_and_go_transfer_order_unknown_error_message")
                                )
                        )
        );
    }

    @Override
    public void showError(String s) {
        // The argument is the order number.
        placeOrder(s);
    }

    @Override
    public void onDestroy() {
        this.subscriptions.dispose();
    }

    @Override
    public void showTitle(String s) {
        // The argument is ignored; both texts are fixed strings.
        view.showAccountDetail(
                Strings.getString("scan_and_go_deactivator_description"),
                Strings.getString("scan_and_go_articles_neutralized")
        );
    }

    @Override
    public void showSubtitle(String s) {
        tracker.trackScreen("FendeMexDeactivator", s);
    }
}
