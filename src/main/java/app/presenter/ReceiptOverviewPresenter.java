/*
 * Runs a receipt list screen. onViewReady registers on the event bus, builds a default query (OPEN
 * receipts, with sort from SecureStorage), hands it to the view and loads. The view then passes
 * that same query object back with each type or sort choice, and the presenter mutates it in
 * place. Loading zips the repository call with a timer, maps the response to display items and
 * sorts them by the query before showing them. Sort choices are persisted and applied locally to
 * the current items. Selecting a receipt starts a PDF download once storage permission is held or
 * granted.
 */
package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.presenters.GetReceiptsQuery;
import com.torlera.core.models.presenters.ReceiptSortType;
import com.torlera.core.models.presenters.ReceiptType;
import com.torlera.core.models.presenters.SortDirection;
import com.torlera.core.models.services.GetReceiptOverviewResponse;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.ReceiptOverviewDisplayItem;
import com.torlera.core.models.views.ReceiptTypeOption;
import com.torlera.core.models.views.SortOption;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.ReceiptOverviewMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.errors.MissingInvoiceRightException;
import app.errors.NoReceiptsException;

import app.shop.EventBusHolder;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.ReceiptSorter;

import app.contracts.PermissionManager;
import app.contracts.SecureStorage;

import app.remote.Analytics;
import app.remote.ReceiptService;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ReceiptOverviewPresenter implements ReceiptsOverviewView {
    private final Analytics tracker;
    private final PermissionManager permissionHelper;
    private final ReceiptService receiptRepository;
    private final ReceiptOverviewMapper responseScheduler;
    private final CompositeDisposable disposables;
    private final app.ui.ReceiptsOverviewView view;
    private final SecureStorage preferences;
    /**
     * Minimum time in milliseconds before a load result is shown, since zip waits for the timer.
     * The field is not final and is visible within the package.
     */
    int timeoutMillis = 500;
    /**
     * Set by the bus event and consumed by trackScreen, which clears it and reloads once.
     */
    private boolean receiptsUnlocked;

    @Inject
    public ReceiptOverviewPresenter(app.ui.ReceiptsOverviewView view,
                                    Analytics tracker,
                                    ReceiptService receiptRepository,
                                    ReceiptOverviewMapper responseScheduler,
                                    PermissionManager permissionHelper,
                                    SecureStorage preferences) {
        this.view = view;
        this.tracker = tracker;
        this.receiptRepository = receiptRepository;
        this.responseScheduler = responseScheduler;
        this.permissionHelper = permissionHelper;
        this.preferences = preferences;
        disposables = new CompositeDisposable();
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("ReceiptOverview");

        // The reload uses a fresh default query, so the receipt type is OPEN and the sort comes
        // from the stored preferences.
        if (receiptsUnlocked) {
            receiptsUnlocked = false;
            loadReceipts(createDefaultQuery());
        }
    }

    @Override
    public void onViewReady() {
        // Registering is what lets onReceiptsUnlocked receive events; onDestroy unregisters.
        EventBusHolder.getBus().register(this);

        // This query object is the one the view hands back in later callbacks, which mutate it in
        // place.
        GetReceiptsQuery query = createDefaultQuery();
        view.applyReceiptsQuery(query);

        view.showTitle(Localizer.getString("profile_receipts"));
        view.showReceiptTypes(buildReceiptTypeOptions());
        view.showSortOptions(Localizer.getString("receipt_filter_sort_type_title"), buildSortOptions(query));

        loadReceipts(query);
    }

    @Override
    public void onStop() {
        // Clearing cancels running loads and sorts but leaves the container usable; onDestroy
        // disposes it for good.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        disposables.dispose();
    }

    @Override
    public void onRetryClicked() {
        view.showReceiptsLoading();
    }

    @Override
    public void onItemClicked(ReceiptOverviewDisplayItem displayItem) {
    }

    @Override
    public void onReceiptTypeSelected(ReceiptType type, GetReceiptsQuery query) {
        // Selecting the type that is already active does nothing, so no reload happens.
        if (type == query.getReceiptType()) return;

        // Cancels any running load or sort first, so a result for the previous type cannot arrive
        // after the new one.
        disposables.clear();

        query.setReceiptType(type);
        view.applyReceiptsQuery(query);

        loadReceipts(query);
    }

    @Override
    public void onSortOptionSelected(ReceiptSortType sortType, GetReceiptsQuery query, List<ReceiptOverviewDisplayItem> items) {
        // Choosing the active sort while it is DESC flips it to ASC. Every other choice sets DESC,
        // whether that is the active sort while ASC or a different sort. For example, from
        // RECEIPT_DATE DESC, tapping RECEIPT_DATE gives ASC, tapping it again gives DESC, and
        // tapping VALUE gives DESC.
        if (query.getSortType() == sortType && query.getSortDirection() == SortDirection.DESC) {
            query.setSortDirection(SortDirection.ASC);
        } else {
            query.setSortDirection(SortDirection.DESC);
        }

        query.setSortType(sortType);

        // Persisted so that createDefaultQuery starts with the last choice on the next load or
        // unlock reload.
        preferences.put("preferences_receipt_sort_type", sortType.name());
        preferences.put("preferences_receipt_sort_direction", query.getSortDirection().name());

        view.applyReceiptsQuery(query);

        view.showSortOptions(Localizer.getString("receipt_filter_sort_type_title"), buildSortOptions(query));

        // Re-sorts the items the view already holds instead of reloading. The just(true) value
        // only triggers the work, which is subscribed on the io scheduler.
        disposables.add(
                Observable.just(true)
                        .map(b -> sortReceiptsForSelection(items, sortType, query, b))
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribeOn(Schedulers.io())
                        .subscribe(view::showReceiptList)
        );
    }

    @Override
    public void onItemSelected(ReceiptOverviewDisplayItem displayItem) {
        // Spaces in the title become underscores, so the title "Receipt 12" gives
        // "Receipt_12.pdf".
        String fileName = displayItem.getTitle().replace(" ", "_") + ".pdf";
        if (permissionHelper.hasPermission(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE)) {
            tracker.trackDownload(displayItem.getReceiptNo(), "receiptoverview");
            view.showReceiptsTotal(displayItem.getDownloadUrl(), fileName);
        } else {
            // Without the permission, the download continues only from the permission callback.
            requestStoragePermission(displayItem.getDownloadUrl(), fileName, displayItem.getReceiptNo());
        }
    }

    @Subscribe
    public void onReceiptsUnlocked(BusEvents.UnlockReceiptsEvent unlock) {
        receiptsUnlocked = true;
    }

    /**
     * Always starts with OPEN; only the sort type and direction come from preferences.
     */
    GetReceiptsQuery createDefaultQuery() {
        return new GetReceiptsQuery(ReceiptType.OPEN, loadSortType(), loadSortDirection());
    }

    /**
     * Builds the three sort options in a fixed order. The one matching the query's sort type is
     * marked selected and given the query's direction; at most one is marked, since the types
     * differ.
     */
    List<SortOption<ReceiptSortType>> buildSortOptions(GetReceiptsQuery query) {
        List<SortOption<ReceiptSortType>> res = new ArrayList<>();
        res.add(new SortOption<>(ReceiptSortType.RECEIPT_DATE, Localizer.getString("receipt_filter_sort_type_receipt_date")));
        res.add(new SortOption<>(ReceiptSortType.DUE_DATE, Localizer.getString("receipt_filter_sort_type_due_date")));
        res.add(new SortOption<>(ReceiptSortType.VALUE, Localizer.getString("receipt_detail_sum")));

        for (SortOption<ReceiptSortType> sort : res) {
            if (sort.getSortType() == query.getSortType()) {
                sort.setSelected(true);
                sort.setSortDirection(query.getSortDirection());
            }
        }

        return res;
    }

    List<ReceiptTypeOption> buildReceiptTypeOptions() {
        List<ReceiptTypeOption> res = new ArrayList<>();
        res.add(new ReceiptTypeOption(ReceiptType.OPEN, Localizer.getString("receipt_filter_receipt_type_open")));
        res.add(new ReceiptTypeOption(ReceiptType.ALL, Localizer.getString("receipt_filter_receipt_type_all")));
        return res;
    }

    /**
     * The explanation text is shown with the request, and the lambda keeps the receipt number, URL
     * and file name for onStoragePermissionResult.
     */
    void requestStoragePermission(final String receiptUrl, final String fileName, final String receiptNo) {
        permissionHelper.requestPermission(
                Localizer.getString("downloads_extstorage_perm_expl_message"),
                PermissionManager.Permission.WRITE_EXTERNAL_STORAGE,
                result -> onStoragePermissionResult(receiptNo, receiptUrl, fileName, result)
        );
    }

    /**
     * Granted runs the same tracking and download as the direct path in onItemSelected; denied
     * shows the explanation title and message.
     */
    private void onStoragePermissionResult(String receiptNo, String url, String fileName, boolean granted) {
        if (granted) {
            tracker.trackDownload(receiptNo, "receiptoverview");
            view.showReceiptsTotal(url, fileName);
        } else {
            view.showReceiptsRange(Localizer.getString("downloads_extstorage_perm_expl_title"),
                    Localizer.getString("downloads_extstorage_perm_expl_message"));
        }
    }

    /**
     * Reached for any error in the load chain, including repository, mapper and sort failures.
     */
    private void showError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();

        view.showLoading();
        view.showReceiptsError(toErrorText(throwable));

        // A MissingInvoiceRightException (shown as the missing-rights error) skips showReceiptsEmpty. Every
        // other error calls it as well.
        if (!(throwable instanceof MissingInvoiceRightException)) {
            view.showReceiptsEmpty();
        }
    }

    /**
     * Makes the same two view calls as the error path before showing the list.
     */
    private void showReceipts(List<ReceiptOverviewDisplayItem> display) throws Throwable {
        view.showLoading();
        view.showReceiptsEmpty();
        view.showReceiptList(display);
    }

    void loadReceipts(GetReceiptsQuery query) {
        // zip pairs the first response with the timer's single tick, so each load shows at most
        // one result. The mapper and sort run before observeOn, on whichever thread zip emits
        // from; only the subscriber callbacks run on the main thread. Any failure ends the whole
        // chain in showError.
        view.hideLoading();

        // the timer makes the result arrive no earlier than timeoutMillis
        disposables.add(
                Observable.zip(
                        receiptRepository.getReceiptOverview(query.getReceiptType()),
                        Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS),
                        (response, timer) -> passThroughResponse(response, timer))
                        .map(responseScheduler)
                        .map(receipts -> sortReceipts(query, receipts))

                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribeOn(Schedulers.io())

                        .subscribe(this::showReceipts, this::showError));
    }

    /**
     * MissingInvoiceRightException maps to the missing-rights text with a button title, NoReceiptsException maps
     * to no receipts, and anything else maps to an unknown error.
     */
    ErrorText toErrorText(Throwable e) {
        if (e instanceof MissingInvoiceRightException) {
            return new ErrorText("web_warning",
                    Localizer.getString("receipt_overview_error_title_missing_right"),
                    Localizer.getString("receipt_overview_error_description_missing_right"),
                    Localizer.getString("receipt_overview_error_button_title_missing_right"));

        } else if (e instanceof NoReceiptsException) {
            return new ErrorText("sylarix_filter",
                    Localizer.getString("receipt_overview_error_title_no_receipts"),
                    Localizer.getString("receipt_overview_error_description_no_receipts"));

        } else {
            return new ErrorText("web_warning",
                    Localizer.getString("receipt_overview_error_title_unknown"),
                    Localizer.getString("receipt_overview_error_description_unknown"));
        }
    }

    /**
     * A missing preference yields the default name. A stored name that is not an enum constant
     * makes valueOf throw IllegalArgumentException, which also falls back to RECEIPT_DATE.
     */
    ReceiptSortType loadSortType() {
        try {
            String sortType = preferences.get("preferences_receipt_sort_type", ReceiptSortType.RECEIPT_DATE.name());
            return ReceiptSortType.valueOf(sortType);
        } catch (IllegalArgumentException e) {
            return ReceiptSortType.RECEIPT_DATE;
        }
    }

    /**
     * Same fallback scheme, with DESC as the default.
     */
    SortDirection loadSortDirection() {
        try {
            String sortDir = preferences.get("preferences_receipt_sort_direction", SortDirection.DESC.name());
            return SortDirection.valueOf(sortDir);
        } catch (IllegalArgumentException e) {
            return SortDirection.DESC;
        }
    }

    /**
     * zip combiner that keeps the response and discards the timer tick.
     */
    private static GetReceiptOverviewResponse passThroughResponse(GetReceiptOverviewResponse response, Long timer) throws Throwable {
        return response;
    }

    /**
     * The Boolean trigger is unused. The direction comes from the query, which
     * onSortOptionSelected has already updated.
     */
    private static List sortReceiptsForSelection(List<ReceiptOverviewDisplayItem> items, ReceiptSortType sortType, GetReceiptsQuery query, Boolean b) throws Throwable {
        return ReceiptSorter.sortReceipts(items, sortType, query.getSortDirection());
    }

    /**
     * The query is read when the mapping runs, so any in-place change made to it before then is
     * seen.
     */
    private static List sortReceipts(GetReceiptsQuery query, List<ReceiptOverviewDisplayItem> receipts) throws Throwable {
        return ReceiptSorter.sortReceipts(receipts, query.getSortType(), query.getSortDirection());
    }
}
