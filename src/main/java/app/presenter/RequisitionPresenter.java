package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.BusEvents;

import eg.c_2;

import app.mapping.SubscriptionDetailMapper;

import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.EventBusHolder;
import app.shop.SubscriptionText;

import app.remote.SubscriptionApi;
import app.remote.UserAccountService;

import app.ui.SubscriptionDetailView;

/**
 * The presenter to build the content for the details of a certain requisition
 */
public class RequisitionPresenter implements RequisitionPresentr {

    private final SubscriptionApi requisitionService;
    private final UserAccountService userService;
    private final SubscriptionDetailMapper itemService;
    private final SubscriptionDetailView view;
    private final fg.a_2 compositeDisposable;

    public RequisitionPresenter(SubscriptionApi requisitionService, UserAccountService userService,
                                SubscriptionDetailMapper itemService, SubscriptionDetailView view) {
        this.requisitionService = requisitionService;
        this.userService = userService;
        this.itemService = itemService;
        this.view = view;

        compositeDisposable = new fg.a_2();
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
     * The subscription detail, the current login response and the mapper are combined into the
     * list of fields.
     */
    private void loadItems(String requisitionId) {
        view.hideLoading();

        compositeDisposable.c(c_2.m(requisitionService.getSubscriptionDetail(requisitionId),
                c_2.M(userService.getLoginResponse()), itemService)
                .P(MainThreadScheduler.getInstance())
                .f0(ug.a_2.b())
                .c0(items -> RequisitionPresenter.this.onItemsLoaded(items),
                        e -> onItemsError(e)));
    }

    @Override
    public void onPause2() {
        this.compositeDisposable.e();
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        this.compositeDisposable.a();
    }

    @Override
    public void showText(String requisitionId) {
        loadItems(requisitionId);
    }

    /**
     * Unlike showText, this registers for bus events, so deleting a position reloads the details;
     * onDestroy unregisters.
     */
    @Override
    public void showError(String requisitionId) {
        EventBusHolder.getBus().register(this);
        loadItems(requisitionId);
    }

    @Subscribe
    public void onSubscriptionPositionDelete(BusEvents.SubscriptionPositionDeleteEvent event) {
        loadItems(event.getRequisitionId());
    }

    @Override
    public void trackScreen() {
    }
}
