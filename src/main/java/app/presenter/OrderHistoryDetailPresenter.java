/*
 * Loads one order's history detail for an order number, customer number and type, maps it with the
 * injected mapper and shows it. The mapped detail is kept in a field, and showArticles uses it to
 * open tracking. A load therefore has to succeed before showArticles is called. onPause2 clears
 * pending loads and leaves the composite usable, while onDestroy disposes it for good, so anything
 * added afterwards is disposed at once.
 */
package app.presenter;

import com.torlera.core.models.views.OrderHistoryDetailDisplayItem;

import app.mapping.OrderHistoryDetailMapper;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.Analytics;
import app.remote.OrderHistoryService;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class OrderHistoryDetailPresenter implements OrderHistoryDetailView {

    private final app.ui.OrderHistoryDetailView view;
    private final OrderHistoryService repository;
    private final Analytics analytics;
    private final OrderHistoryDetailMapper mapper;
    private final CompositeDisposable disposables;

    /**
     * Set only by showDetail; a failed or pending load leaves it null or holding the previous
     * order.
     */
    private OrderHistoryDetailDisplayItem orderHistoryDetail;

    @Inject
    public OrderHistoryDetailPresenter(app.ui.OrderHistoryDetailView view, OrderHistoryService repository,
                                       Analytics analytics, OrderHistoryDetailMapper mapper) {
        this.view = view;
        this.repository = repository;
        this.analytics = analytics;
        this.mapper = mapper;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Shows the no-delivery note when there are zero tracking URLs and the to-delivery title
     * otherwise, then shows the detail itself.
     */
    private void showDetail(OrderHistoryDetailDisplayItem detail) throws Throwable {
        this.orderHistoryDetail = detail;
        view.onOrderHistoryOpen();
        if (detail.getTrackingUrls().size() == 0) {
            view.showOrderHistoryNote(Strings.getString("mywuerth_No_Delivery_Url"));
        } else {
            view.showOrderHistoryTitle(Strings.getString("mywuerth_To_Delivery_Url"));
        }
        view.showOrderHistoryDetail(detail);
    }

    /**
     * Pairs with the onOrderHistoryClose in showOrderInfo, so the view is reopened whether the
     * load fails or succeeds.
     */
    private void showError(Throwable error) throws Throwable {
        error.printStackTrace();
        view.onOrderHistoryOpen();
        view.showOrderHistoryHint(Strings.getString("profile_order_history_detail_unknown_error"));
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void showTracking(OrderHistoryDetailDisplayItem.TrackingDisplayItem tracking) {
        view.showOrderHistoryError(tracking.getTrackingUrl());
        analytics.trackTrackingOpened();
    }

    @Override
    public void showOrderInfo(String orderNumber, String customerNumber, String type) {
        view.onOrderHistoryClose();
        final OrderHistoryDetailPresenter presenter = this;
        // subscribeOn applies to the whole upstream whatever its position, so both the request and
        // the mapping run on IO; results come back on the main thread.
        disposables.add(repository.getOrderHistoryDetail(orderNumber, customerNumber, type)
                .map(mapper)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(Schedulers.io())
                .subscribe(detail -> presenter.showDetail(detail), error -> presenter.showError(error)));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void showArticle(OrderHistoryDetailDisplayItem.ArticleDisplayItem article) {
        analytics.trackAction("product");
        view.showOrderHistoryWarning(article.getArticleNumber());
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("OrderHistoryDetail");
    }

    @Override
    public void showArticles() {
        // More than one tracking URL gives a list to pick from; exactly one opens it directly. The
        // else branch reads index 0, so it requires at least one URL.
        if (orderHistoryDetail.getTrackingUrls().size() > 1) {
            view.showTrackingItems(orderHistoryDetail.getTrackingUrls());
        } else {
            view.showOrderHistoryError(orderHistoryDetail.getTrackingUrls().get(0).getTrackingUrl());
            analytics.trackTrackingOpened();
        }
    }
}
