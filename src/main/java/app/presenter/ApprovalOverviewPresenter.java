/*
 * Fetches the approval orders, maps them with the injected mapper and shows them in the detail
 * view, with a localized placeholder row when there are none and a generic error row on failure.
 * trackScreen sets the title and starts each load; onPause2 cancels a running request while
 * keeping the container reusable, and onDestroy disposes it for good.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

import app.mapping.ApprovalOrdersOverviewMapper;

import app.remote.ApprovalService;
import app.remote.ShoppingCartService;

import app.shop.Localizer;
import app.shop.MainThreadScheduler;

import app.ui.DisplayItemDetailView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ApprovalOverviewPresenter implements ApprovalOverviewView {
    private final DisplayItemDetailView view;
    private final ApprovalService approvalService;
    private final ShoppingCartService tracker;
    private final ApprovalOrdersOverviewMapper approvalMapper;
    private final CompositeDisposable subscriptions;

    @Inject
    public ApprovalOverviewPresenter(DisplayItemDetailView view, ApprovalService approvalService, ShoppingCartService tracker, ApprovalOrdersOverviewMapper approvalMapper) {
        this.view = view;
        this.approvalService = approvalService;
        this.tracker = tracker;
        this.approvalMapper = approvalMapper;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * The request and the mapping run on the io scheduler and the callbacks run on the main-thread
     * scheduler, because they touch the view. The disposable goes into subscriptions so pause and
     * destroy can cancel it.
     */
    private void loadApprovals() {
        view.hideLoading();
        subscriptions.add(
                approvalService.getApprovalOrders()
                        .map(approvalMapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(this::onApprovalsLoaded, this::onApprovalsError));
    }

    private void onApprovalsLoaded(List approvals) throws Throwable {
        view.showLoading();
        // An empty result shows a title and message row instead of an empty list.
        if (approvals.size() == 0) {
            view.showDetailRow(
                    Localizer.getString("approval_overview_no_order_to_approval_title"),
                    Localizer.getString("approval_overview_no_order_to_approval_message"));
        } else {
            view.showDetailItems(approvals);
        }
    }

    private void onApprovalsError(Throwable ex) throws Throwable {
        view.showLoading();
        view.showDetailRow("", Localizer.getString("wuerthapp_error_unknown"));
    }

    @Override
    public void onPause2() {
        // clear disposes pending work but, unlike dispose, lets later trackScreen calls add new
        // requests.
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
    }

    @Override
    public void onItemSelected(DisplayItem material3) {
        view.showDetailTitle(material3.getIdentifier1());
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("ApprovalOverview");
        view.showTitle(Localizer.getString("approval_order_mywuerth_title"));
        loadApprovals();
    }
}
