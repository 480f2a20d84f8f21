/*
 * Drives a subscription detail screen. Loading fetches the subscription detail, rejects one
 * without positions with EmptySubscriptionException, and maps it with the login response and
 * company config into display items. Editing loads packaging units to build an amount picker, and
 * the chosen amount is sent as an update followed by a full reload. Deleting, after the view
 * confirms, sends a delete, posts a bus event, tracks it and then reloads. Every chain is kept in
 * one CompositeDisposable, cleared on onStop and disposed on onDestroy.
 */
package app.presenter;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.DeleteSubscriptionItemResponse;
import com.torlera.core.models.services.GetSubscriptionDetailResponse;
import com.torlera.core.models.services.UpdateSubscriptionResponse;
import com.torlera.core.models.usecases.GetPackagingUnitsParams;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.SubscriptionCartDisplayItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.mapping.SubscriptionCartMapper;

import java.text.MessageFormat;
import java.util.List;

import app.errors.EmptySubscriptionException;

import app.shop.AmountPickerUtils;
import app.shop.EventBusHolder;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.SubscriptionText;

import app.cart.units.PackagingUnitLoader;

import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.remote.SubscriptionApi;
import app.remote.UserAccountService;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class SubscriptionDetailPresenter implements SubscriptionCartView {
    private final app.ui.SubscriptionCartView view;
    /**
     * Passed as the combiner function to combineLatest in combineSubscriptionData.
     */
    private final SubscriptionCartMapper sessionService;
    /**
     * Loads packaging units for the amount picker in editPosition.
     */
    private final PackagingUnitLoader packagingUnitService;
    /**
     * Only supplies the login response for the mapper.
     */
    private final UserAccountService cartService;
    /**
     * Only supplies the current company config for the mapper.
     */
    private final ConfigProvider accountService;
    private final SubscriptionApi subscriptionService;
    private final Analytics tracker;
    private final CompositeDisposable disposables;

    @Inject
    public SubscriptionDetailPresenter(SubscriptionApi subscriptionService,
                                       Analytics tracker,
                                       UserAccountService cartService,
                                       ConfigProvider accountService,
                                       SubscriptionCartMapper sessionService,
                                       PackagingUnitLoader packagingUnitService,
                                       app.ui.SubscriptionCartView view) {
        this.subscriptionService = subscriptionService;
        this.tracker = tracker;
        this.cartService = cartService;
        this.accountService = accountService;
        this.sessionService = sessionService;
        this.packagingUnitService = packagingUnitService;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void load(String subscriptionId) {
        // onErrorButtonClicked calls the same full reload, so it works as a retry.
        refreshSubscription(subscriptionId);
    }

    @Override
    public void onItemClicked(SubscriptionCartDisplayItem.PositionItem positionItem) {
        // The position name is formatted into the confirmation message, and the position item
        // itself is passed along with the button texts.
        view.showPositionDetails(Localizer.getString("subscription_detail_delete_position_title"),
                MessageFormat.format(Localizer.getString("subscription_detail_delete_position_message"), positionItem.getName()),
                Localizer.getString("STR_Cancel"),
                Localizer.getString("STR_confirm_delete"),
                positionItem);
    }

    @Override
    public void removePosition(SubscriptionCartDisplayItem.PositionItem positionItem) {
        // No request is made here. The delete request is sent from onRemoveConfirmed.
        view.showCartError(positionItem.getEan());
    }

    @Override
    public void editPosition(SubscriptionCartDisplayItem.PositionItem positionItem) {
        // Shows a wait message; both result paths end in view.hideLoading.
        view.showCartTitle(Localizer.getString("applications_garneto_please_wait"));

        GetPackagingUnitsParams unitsParams = new GetPackagingUnitsParams().setEan(positionItem.getEan());
        // The picker is built in map before the switch to the main thread. The position item is
        // captured so showAmountPicker can pair it with the picker.
        disposables.add(
                packagingUnitService.loadPackagingUnits(unitsParams)
                        .map(pu -> buildAmountPicker(positionItem, pu))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(amountPicker -> showAmountPicker(positionItem, amountPicker), this::showUpdateError)
        );
    }

    @Override
    public void onRemoveConfirmed(String subscriptionId, String positionId, String ean) {
        view.showCartTitle(Localizer.getString("subscription_detail_update_loading_message"));
        // Scheduler order matters here. The delete runs on io, and doOnError and doOnNext run on
        // the main thread because they touch the view. The reload then switches back to io, and
        // the result returns to main. doOnError sits above doOnNext and flatMap, so only a failed
        // delete request is tracked as an error. onPositionDeleted runs before the reload, so the
        // bus event and success tracking happen even if the reload fails, for example with
        // EmptySubscriptionException after the last position is removed.
        disposables.add(
                subscriptionService.deleteSubscriptionItem(subscriptionId, positionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .doOnError(e -> trackUpdateError(subscriptionId, ean, e))
                        .doOnNext(response -> onPositionDeleted(subscriptionId, ean, positionId, response))
                        .observeOn(Schedulers.io())
                        .flatMap(response -> reloadAfterDelete(subscriptionId, response))
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::onDeleteSuccess, this::onDeleteError));
    }

    @Override
    public void updateAmount(String subscriptionId, SubscriptionCartDisplayItem.PositionItem positionItem, AmountSelection selection) {
        view.showCartTitle(Localizer.getString("applications_garneto_please_wait"));
        // The update and the following reload are subscribed on the io scheduler. A subscription
        // left empty after the update reaches showUpdateError as an EmptySubscriptionException.
        disposables.add(
                subscriptionService.updateSubscription(subscriptionId,
                        positionItem.getItemUUID(),
                        selection.getAmount(),
                        selection.getPu())
                        .flatMap(response -> reloadAfterUpdate(subscriptionId, response))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::onPositionUpdated, this::showUpdateError));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Clearing cancels running requests but keeps the container usable after a restart;
        // onDestroy disposes it.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void onErrorButtonClicked(String subscriptionId) {
        refreshSubscription(subscriptionId);
    }

    /**
     * The update response is ignored; only its arrival triggers the reload.
     */
    private ObservableSource<List<SubscriptionCartDisplayItem>> reloadAfterUpdate(String subscriptionId, UpdateSubscriptionResponse response) throws Throwable {
        return loadSubscription(subscriptionId);
    }

    private void showAmountPicker(SubscriptionCartDisplayItem.PositionItem item,
                                  AmountPickerDisplayItem amountPicker) throws Throwable {
        view.hideLoading();
        view.showPositionAmount(item, amountPicker);
    }

    /**
     * Builds the picker from the loaded units plus the position's quantity unit, EAN and current
     * amount.
     */
    private static AmountPickerDisplayItem buildAmountPicker(
            SubscriptionCartDisplayItem.PositionItem subscriptionItem, List packagingUnits) throws Throwable {

        return AmountPickerUtils.createAmountPickerWithUnit(
                packagingUnits,
                subscriptionItem.getQuantityUnit(),
                subscriptionItem.getEan(),
                subscriptionItem.getAmount());
    }

    private void onPositionUpdated(List<SubscriptionCartDisplayItem> list) throws Throwable {
        // The update event is posted before the view changes, on the main thread where the result
        // is observed.
        EventBusHolder.getBus().post(new BusEvents.SubscriptionPositionUpdateEvent());

        view.hideLoading();
        view.showCartList(list);
    }

    private void showUpdateError(Throwable throwable) throws Throwable {
        view.hideLoading();

        // The message text is derived from the throwable by SubscriptionText, so every failure of
        // the edit or update chain gets the same dialog with an OK button.
        view.showCartRow(Localizer.getString("subscription_details_error_title"),
                SubscriptionText.updateItemErrorMessage(throwable),
                Localizer.getString("STR_OK"));
    }

    /**
     * The EAN arrives as itemId, and the label is "error-unknown" for every kind of failure.
     */
    private void trackUpdateError(String subscriptionId, String itemId, Throwable throwable) throws Throwable {
        tracker.trackUpdate(subscriptionId, itemId, "error-unknown");
    }

    private ObservableSource<List<SubscriptionCartDisplayItem>> reloadAfterDelete(String subscriptionId, DeleteSubscriptionItemResponse response) throws Throwable {
        return loadSubscription(subscriptionId);
    }

    /**
     * The success text is shown with false as the flag, the same pairing onDeleteError uses for
     * success, followed by the reloaded list.
     */
    private void onDeleteSuccess(List<SubscriptionCartDisplayItem> items) throws Throwable {
        view.hideLoading();

        view.showCartToggle(Localizer.getString("subscription_detail_delete_position_success"), false);
        view.showCartList(items);
    }

    private void onDeleteError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();

        view.hideLoading();

        // an empty subscription after the delete still counts as a successful delete
        if (throwable instanceof EmptySubscriptionException) {
            view.showCartToggle(Localizer.getString("subscription_detail_delete_position_success"), false);
        } else {
            view.showCartToggle(Localizer.getString("subscription_delete_unknown_error"), true);
        }

        // The warning is shown in both branches, so even the empty-subscription success case ends
        // with the error text from SubscriptionText.
        view.showCartWarning(SubscriptionText.toErrorText(throwable));
    }

    /**
     * Runs on the main thread, as arranged in onRemoveConfirmed, and passes the deleted position
     * id to showCartNote.
     */
    private void onPositionDeleted(String subscriptionId, String ean, String positionId, DeleteSubscriptionItemResponse response) throws Throwable {
        EventBusHolder.getBus().post(new BusEvents.SubscriptionPositionDeleteEvent(subscriptionId));

        tracker.trackUpdate(subscriptionId, ean, "success");
        view.showCartNote(positionId);
    }

    private void refreshSubscription(String subscriptionId) {
        // hideProgress is called before loading starts. The result goes to showSubscription or
        // showLoadError on the main thread.
        view.hideProgress();
        disposables.add(loadSubscription(subscriptionId)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showSubscription, e -> showLoadError(e)));
    }

    private void showLoadError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();

        // Load errors, including EmptySubscriptionException for a subscription without positions,
        // are shown as a warning built by SubscriptionText.
        view.showLoading();
        view.showCartWarning(SubscriptionText.toErrorText(throwable));
    }

    private void showSubscription(List<SubscriptionCartDisplayItem> items) throws Throwable {
        view.showLoading();
        view.showCartList(items);
    }

    /**
     * Shared by the initial load, the retry, and the reloads after update and delete, so all of
     * them apply the same empty check and mapping.
     */
    private Observable<List<SubscriptionCartDisplayItem>> loadSubscription(String subscriptionId) {
        return subscriptionService.getSubscriptionDetail(subscriptionId)
                .flatMap(this::combineSubscriptionData);
    }

    private ObservableSource<List<SubscriptionCartDisplayItem>> combineSubscriptionData(GetSubscriptionDetailResponse response) throws Throwable {
        // a subscription without positions is reported as an error
        if (response.getCart().size() == 0) {
            throw new EmptySubscriptionException();
        }

        // Each source emits one value and completes, so combineLatest calls the mapper once with
        // the detail response, the login response and the company config as read at this moment.
        return Observable.combineLatest(
                Observable.just(response),
                Observable.just(cartService.getLoginResponse()),
                Observable.just(accountService.getCurrentCompanyConfig()),
                sessionService);
    }

}
