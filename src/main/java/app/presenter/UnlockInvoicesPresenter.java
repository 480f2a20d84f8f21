/*
 * Sends a subscription id to the receipt service to unlock invoices and reports progress, success
 * or failure through a GeneralView. showSubscriptionId shows a hint and starts the request. The
 * response is shown as a success message, held for timeoutMillis, and then handled by
 * onUnlockSuccess, which posts a bus event, tracks it and hides the view. Failures go to
 * onUnlockError, which tracks a mapped error code and shows a mapped description. The request's
 * subscription lives in one CompositeDisposable: onPause2 clears it and onDestroy disposes it.
 */
package app.presenter;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.UnlockInvoicesResponse;

import java.util.concurrent.TimeUnit;

import app.shop.EventBusHolder;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.shop.UnlockErrorMapper;

import app.remote.Analytics;
import app.remote.ReceiptService;

import app.ui.GeneralView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;
import javax.inject.Inject;

public class UnlockInvoicesPresenter implements UnlockInvoicesView
{
    /**
     * Package-private and non-final, so code in this package can change the pause between the
     * success message and closing the view. The default is 1000 ms.
     */
    int timeoutMillis = 1000;
    /**
     * clear() cancels pending requests but leaves the container usable. After dispose(), RxJava
     * disposes any later add at once.
     */
    private final CompositeDisposable subscriptions;
    private final ReceiptService invoiceService;
    private final Analytics tracker;

    private final GeneralView view;

    @Inject
    public UnlockInvoicesPresenter(Analytics tracker, ReceiptService invoiceService, GeneralView view)
    {
        this.tracker = tracker;
        this.invoiceService = invoiceService;
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Shows the success message and returns the response unchanged. Because this runs before the
     * delay, the message stays visible for about timeoutMillis before onUnlockSuccess hides the
     * view.
     */
    private UnlockInvoicesResponse validateResponse(UnlockInvoicesResponse response) throws Throwable
    {
        view.showGeneralWarning(Strings.getString("invoice_number_validation_success"));
        return response;
    }

    private void onUnlockError(String subscription, Throwable throwable) throws Throwable
    {
        throwable.printStackTrace();

        String title = Strings.getString("unlock_invoices_error_title");
        // The shown description and the tracked code both come from the same throwable, so one
        // failure yields a matching message and analytics value.
        String description = UnlockErrorMapper.unlockErrorDescription(throwable);
        String analyticsKey = UnlockErrorMapper.unlockErrorCode(throwable);
        tracker.trackEvent(subscription, analyticsKey);

        view.showGeneralDetail(title, description);
    }

    private void onUnlockSuccess(String subscription, UnlockInvoicesResponse response) throws Throwable
    {
        // The event is posted before the view is hidden, so bus subscribers learn of the unlock in
        // the same step.
        EventBusHolder.getBus().post(new BusEvents.UnlockReceiptsEvent());
        tracker.trackEvent(subscription, "success");
        view.hideGeneral();
    }

    @Override
    public void onPause2()
    {
        subscriptions.clear();
    }

    @Override
    public void onDestroy()
    {
        subscriptions.dispose();
    }

    @Override
    public void onStart()
    {
        view.showGeneralInfo(Strings.getString("unlock_invoices_title"),
                Strings.getString("unlock_invoices_description"),
                Strings.getString("invoice_number"),
                Strings.getString("STR_Approve"));
    }

    @Override
    public void showSubscriptionId(String subscriptionId)
    {
        view.showGeneralHint(Strings.getString("invoice_number_validation_loading"));
        // Subscription happens on the IO scheduler and validateResponse runs on the main thread.
        // By default delay re-emits on RxJava's computation scheduler, so the second observeOn
        // brings success back to main. Errors are not delayed by default and reach onUnlockError
        // right away.
        subscriptions.add(invoiceService.unlockReceipts(subscriptionId)
                .observeOn(MainThreadScheduler.getInstance())
                .map(this::validateResponse)
                .delay(timeoutMillis, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(response -> onUnlockSuccess(subscriptionId, response), (throwable -> onUnlockError(subscriptionId, throwable))));
    }

    @Override
    public void trackScreen()
    {
        tracker.trackScreen("UnlockInvoices");
    }
}
