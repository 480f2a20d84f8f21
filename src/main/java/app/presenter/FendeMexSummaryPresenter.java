/*
 * Presents the cart summary and runs the order transfer. onViewCreated reads the cart from the
 * store, maps it with the company config and shows the summaries. onDeleteClicked runs the
 * transfer as one Rx chain: it looks up the branch, optionally posts a STARTED status, checks
 * whether the store has a deactivator, and transfers the order only when it has none. The outcome
 * is then mapped to a receipt view on the main thread. Subscriptions live in one container that is
 * cleared on pause and disposed on destroy.
 */
package app.presenter;

import com.google.common.base.Optional;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.usecases.TransferFendeMexOrderResult;
import com.torlera.core.models.views.SummaryDisplayItem;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.mapping.FendeMexSummaryMapper;

import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.cart.units.FendeMexTransferUseCase;
import app.cart.units.StoreDeactivatorChecker;

import app.contracts.BranchRepository;
import app.contracts.FendeMexCartStore;

import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.FendeMexService;

import app.ui.FendeMexSummaryView;

import schedulers.SchedulerProvider;
import javax.inject.Inject;

/**
 * Shows the summary of the Scan &amp; Go cart and transfers the order.
 */
public class FendeMexSummaryPresenter implements FendeMexSummaryScreenView {
    private final FendeMexSummaryView view;
    private final Analytics tracker;
    private final FendeMexCartStore cartRepository;
    private final ConfigProvider sessionManager;
    private final FendeMexService fendeMexService;
    private final BranchRepository orderService;
    private final FendeMexSummaryMapper summaryMapper;
    private final StoreDeactivatorChecker branchService;
    private final FendeMexTransferUseCase transferService;
    private final CompositeDisposable subscriptions;

    @Inject
    public FendeMexSummaryPresenter(FendeMexSummaryView view, Analytics tracker, FendeMexCartStore cartRepository,
                                     ConfigProvider sessionManager, FendeMexService fendeMexService,
                                     BranchRepository orderService, FendeMexSummaryMapper summaryMapper,
                                     FendeMexTransferUseCase transferService,
                                     StoreDeactivatorChecker branchService) {
        this.view = view;
        this.tracker = tracker;
        this.cartRepository = cartRepository;
        this.sessionManager = sessionManager;
        this.fendeMexService = fendeMexService;
        this.orderService = orderService;
        this.summaryMapper = summaryMapper;
        this.transferService = transferService;
        this.branchService = branchService;
        this.subscriptions = new CompositeDisposable();
    }



    /**
     * Ignores the status value t and asks whether the store has a deactivator; true means the
     * transfer is skipped.
     */
    private ObservableSource<Boolean> fetchBranch(String storeId, String t) throws Throwable {
        return this.branchService.hasDeactivator(storeId);
    }

    private ObservableSource<? extends Optional<TransferFendeMexOrderResult>> fetchTransferOrder(String storeId, Boolean skipTransfer) throws Throwable {
        return this.createTransferRequest(skipTransfer, storeId);
    }

    /**
     * An absent result means the transfer was skipped and leads to showReceiptNote. A present
     * result is switched on its result type, and any type other than SUCCESS and
     * ERROR_TRANSFER_ORDER falls through to the generic error dialog.
     */
    private void handleTransferResult(String storeId, Optional result) throws Throwable {
        if (!result.isPresent()) {
            this.view.showReceiptNote(storeId);
        } else if (((TransferFendeMexOrderResult) result.get()).getResultType() == TransferFendeMexOrderResult.ResultType.SUCCESS) {
            this.view.showReceiptError(storeId);
        } else if (((TransferFendeMexOrderResult) result.get()).getResultType() == TransferFendeMexOrderResult.ResultType.ERROR_TRANSFER_ORDER) {
            this.view.showReceiptDetail(Strings.getString("scan_and_go_transfer_order_error_title"), ((TransferFendeMexOrderResult) result.get()).getErrorMessage());
        } else {
            this.showUnknownError();
        }
    }

    /**
     * Any failure in the chain, including from the branch lookup or status call, ends here after
     * being printed.
     */
    private void handleTransferError(Throwable error) throws Throwable {
        error.printStackTrace();
        this.showUnknownError();
    }

    /**
     * Only Sylarix24 branches get the STARTED status call. Other branches emit an empty string so
     * the chain still moves on. The next step ignores this value either way.
     */
    private ObservableSource<String> startTransfer(String storeId, Branch branch) throws Throwable {
        if (branch.isSylarix24()) {
            return this.fendeMexService.setStatus(storeId, "STARTED");
        }
        return Observable.just("");
    }

    @Override
    public void onPause2() {
        this.subscriptions.clear();
    }

    /**
     * Wraps the use-case result in Optional so that a skipped transfer can travel through the same
     * chain as Optional.absent.
     */
    ObservableSource<? extends Optional<TransferFendeMexOrderResult>> createTransferRequest(boolean skipTransfer, String storeId) {
        if (skipTransfer) {
            return Observable.just(Optional.absent());
        } else {
            return transferService.transferOrder(storeId).map(Optional::of);
        }
    }

    @Override
    public void onDestroy() {
        this.subscriptions.dispose();
    }



    @Override
    public void onViewCreated(String token) {
        view.showTitle(Strings.getString("scan_and_go_summary_title"));
        view.showReceiptHint(Strings.getString("STR_Approve"));

        // The cart is read synchronously on the calling thread, and the mapper also receives the
        // current company config.
        final List<FendeMexCartItem> cartItems = this.cartRepository.getItems();
        // Convert to summary display items
        final List<SummaryDisplayItem> summaries = this.summaryMapper.apply(cartItems, this.sessionManager.getCurrentCompanyConfig());
        this.view.showReceiptSummaries(summaries);

    }

    /**
     * Fires an analytical event in case the view is shown.
     */
    @Override
    public void onStart(final String barcode) {
        this.tracker.trackScreen("FendeMexSummary", barcode);
    }

    void showUnknownError() {
        this.view.showReceiptDetail(Strings.getString("scan_and_go_transfer_order_error_title"), Strings.getString("scan_and_go_transfer_order_unknown_error_message"));
    }

    @Override
    public void onDeleteClicked(String storeId) {
        this.view.showReceiptTitle(Strings.getString("applications_garneto_please_wait"));
        // Observable.just evaluates getBranch right away on the calling thread, before subscribeOn
        // moves the rest of the chain to the IO scheduler.
        this.subscriptions.add(Observable.just(this.orderService.getBranch(storeId))
                .flatMap(b -> this.startTransfer(storeId, b))
                .flatMap(t -> this.fetchBranch(storeId, t))
                .flatMap(s -> this.fetchTransferOrder(storeId, s))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .doFinally(this.view::onReceiptBack)
                .subscribe(result -> this.handleTransferResult(storeId, result),
                        error -> this.handleTransferError(error)));
    }

    @Override
    public void onCloseClicked() {
        this.view.dismiss();
    }
}
