/*
 * Loads the order history overview for the current filter event, maps the response together with
 * that filter, and shows the items with date and search-term hints, or an error row. hideLoading
 * is the entry point: it registers on the event bus, reads the stored filter and loads. Filter
 * events from the bus only record the filter and mark a reload as pending; the reload runs at the
 * next trackScreen through reloadIfPending. A pause during a running load also marks it pending,
 * so the cancelled request is restarted later.
 */
package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.GetOrderHistoryOverviewResponse;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.OrderHistoryOverviewDisplayItem;

import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.EventBusHolder;
import app.shop.OrderHistoryFilterHandler;
import app.shop.Localizer;

import app.cart.BuyBoxTokenPresenter;

import app.remote.OrderHistoryService;
import app.remote.ConfigProvider;
import app.remote.ShoppingCartService;

import app.mapping.OrderHistoryMapper;
import app.mapping.OrderHistoryLabels;

import app.ui.OrderHistoryOverviewView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class OrderHistoryPresenter implements OrderHistoryListView {

    private final OrderHistoryOverviewView view;
    private final OrderHistoryService orderService;
    private final ConfigProvider settings;
    private final ShoppingCartService tracker;
    private final BuyBoxTokenPresenter orderDetailsService;
    private final OrderHistoryFilterHandler filterStore;
    private final OrderHistoryMapper responseMapper;
    private final CompositeDisposable subscriptions;

    /**
     * Latest filter from the store or the bus; null means no filter.
     */
    private BusEvents.OrderHistoryFilterEvent filterEvent;
    private boolean filterPending;
    /**
     * True from the start of a request until its result or error, and read by onPause2.
     */
    private boolean ordersLoading;

    @Inject
    public OrderHistoryPresenter(OrderHistoryOverviewView view, OrderHistoryService orderService, ConfigProvider settings, ShoppingCartService tracker, BuyBoxTokenPresenter orderDetailsService, OrderHistoryFilterHandler filterStore, OrderHistoryMapper responseMapper) {
        this.view = view;
        this.orderService = orderService;
        this.settings = settings;
        this.tracker = tracker;
        this.orderDetailsService = orderDetailsService;
        this.filterStore = filterStore;
        this.responseMapper = responseMapper;
        this.subscriptions = new CompositeDisposable();
    }

    private void onOrdersError(Throwable ex) throws Throwable {
        ordersLoading = false;
        view.onOrderHistoryOverviewOpen();
        view.showOrderHistoryOverviewError(new ErrorText("web_warning", null, Localizer.getString("profile_order_history_unknown_error")));
    }

    private void loadOrders(BusEvents.OrderHistoryFilterEvent filter) {
        // Clearing the pending flag first means a later trackScreen does not repeat this load.
        filterPending = false;
        ordersLoading = true;
        view.onOrderHistoryOverviewClose();
        subscriptions.add(
                orderService.getOrderHistoryOverview(filter)
                        .map(response -> this.mapResponse(filter, response))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(orders -> showOrders(filter, orders), this::onOrdersError));
    }

    private List mapResponse(BusEvents.OrderHistoryFilterEvent filter, GetOrderHistoryOverviewResponse response) throws Throwable {
        return responseMapper.apply(response, filter);
    }

    private void reloadIfPending() {
        if (filterPending) {
            loadOrders(filterEvent);
        }
    }

    private void showOrders(BusEvents.OrderHistoryFilterEvent filter, List orders) throws Throwable {
        ordersLoading = false;
        view.onOrderHistoryOverviewOpen();
        view.showOrderHistoryOverviewHint(OrderHistoryLabels.dateOptionLabel(filter), OrderHistoryLabels.searchTermLabel(filter));
        // A filter calls clearOrderHistoryOverview and no filter calls hideOrderHistoryOverview.
        // The items are shown either way, and an empty list adds a no-orders error row.
        if (filter != null) {
            view.clearOrderHistoryOverview();
        } else {
            view.hideOrderHistoryOverview();
        }
        view.showOrderHistoryOverviewItems(orders);
        if (orders.size() == 0) {
            view.showOrderHistoryOverviewError(new ErrorText("sylarix_filter", null, Localizer.getString("order_history_error_no_orders")));
        }
    }

    @Override
    public void onPause2() {
        // clear cancels the running request, so marking it pending lets trackScreen start it again
        // with filterEvent.
        if (ordersLoading) {
            filterPending = true;
        }
        subscriptions.clear();
    }

    @Override
    public void showEmptyOrders() {
        view.onOrderHistoryFilterEvent(filterEvent);
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        subscriptions.dispose();
    }

    @Override
    public void showOrderDetail(OrderHistoryOverviewDisplayItem orderHistoryOverviewDisplayItem) {
        // The company config decides which view opens: the total view by order uuid and ERP
        // number, or the detail view that also needs the hmac.
        if (settings.getCurrentCompanyConfig().isOrderHistoryExtended()) {
            view.showOrderHistoryOverviewTotal(orderHistoryOverviewDisplayItem.getOrderUuid(), orderHistoryOverviewDisplayItem.getErpOrderNumber());
        } else {
            view.showOrderHistoryOverviewDetail(orderHistoryOverviewDisplayItem.getErpOrderNumber(), orderHistoryOverviewDisplayItem.getHmac(), orderHistoryOverviewDisplayItem.getOrderUuid());
        }
    }

    @Override
    public void showLoading() {
        // Drops the filter locally and in the store, then loads at once, since filterPending was
        // just set.
        filterPending = true;
        filterEvent = null;
        filterStore.setFilter(null);
        reloadIfPending();
    }

    @Override
    public void showOrderItem(OrderHistoryOverviewDisplayItem selectedItem) {
        subscriptions.add(orderDetailsService.requestBuyBoxToken(selectedItem.getErpOrderNumber()));
    }

    @Override
    public void hideLoading() {
        // Registering before the load means bus events are received from here on; onDestroy
        // unregisters.
        EventBusHolder.getBus().register(this);
        view.showTitle(Localizer.getString("profile_orders_and_tracing"));
        filterEvent = filterStore.getFilter();
        loadOrders(filterEvent);
    }

    @Subscribe
    public void onSearchApplied(BusEvents.OrderHistoryFilterEvent filterEvent) {
        // Does not load itself; the new filter is fetched at the next trackScreen.
        filterPending = true;
        this.filterEvent = filterEvent;
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("OrderHistory");
        reloadIfPending();
    }
}
