/*
 * Loads the detail items of one requisition and reloads them when a position of it is deleted.
 * showError registers with the shared event bus before loading, showText only loads, and onDestroy
 * unregisters. Each load merges the subscription detail with the login response through the
 * SubscriptionDetailMapper.
 */
package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.BusEvents;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.SubscriptionDetailMapper;

import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.EventBusHolder;
import app.shop.SubscriptionText;

import app.remote.SubscriptionApi;
import app.remote.UserAccountService;

import app.ui.SubscriptionDetailView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * The presenter to build the content for the details of a certain requisition
 */
public class RequisitionPresenter implements RequisitionDetailView {

    private final SubscriptionApi requisitionService;
    private final UserAccountService userService;
    private final SubscriptionDetailMapper itemService;
    private final SubscriptionDetailView view;
    private final CompositeDisposable compositeDisposable;

    @Inject
    public RequisitionPresenter(SubscriptionApi requisitionService, UserAccountService userService,
                                SubscriptionDetailMapper itemService, SubscriptionDetailView view) {
        this.requisitionService = requisitionService;
        this.userService = userService;
        this.itemService = itemService;
        this.view = view;

        compositeDisposable = new CompositeDisposable();
    }

    private void onItemsLoaded(List items) throws Throwable {
        view.showLoading();
        view.showRequisitionFields(items);
    }

    private void onItemsError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.showLoading();
        view.showDetailError(SubscriptionText.toErrorText(e));
    }

    /**
     * combineLatest pairs each emission of the detail stream with the login response captured when
     * loadItems was called. Errors are turned into view text by SubscriptionText.toErrorText.
     */
    private void loadItems(String requisitionId) {
        view.hideLoading();

        compositeDisposable.add(Observable.combineLatest(requisitionService.getSubscriptionDetail(requisitionId),
                Observable.just(userService.getLoginResponse()), itemService)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(Schedulers.io())
                .subscribe(items -> RequisitionPresenter.this.onItemsLoaded(items),
                        e -> onItemsError(e)));
    }

    @Override
    public void onPause2() {
        this.compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        this.compositeDisposable.dispose();
    }

    /**
     * Loads without registering, so delete events reach this presenter only if showError
     * registered it.
     */
    @Override
    public void showText(String requisitionId) {
        loadItems(requisitionId);
    }

    @Override
    public void showError(String requisitionId) {
        EventBusHolder.getBus().register(this);
        loadItems(requisitionId);
    }

    /**
     * The Guava event bus calls this for each SubscriptionPositionDeleteEvent while the presenter
     * is registered. It reloads with the event's requisition id, not a stored one.
     */
    @Subscribe
    public void onSubscriptionPositionDelete(BusEvents.SubscriptionPositionDeleteEvent event) {
        loadItems(event.getRequisitionId());
    }

    @Override
    public void trackScreen() {
    }
}
