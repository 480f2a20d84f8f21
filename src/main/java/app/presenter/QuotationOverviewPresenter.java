/*
 * Shows the user's quotations, filters them and adds single quotations to the cart. loadQuotations
 * registers for bus events, restores the saved filter from QuotationFilterStore and loads the
 * list; every fetch asks QuotationApi with the current filter, checks each quote again with
 * matchesFilter, maps it and rejects an empty result. A QuotationFilterEvent only records the new
 * filter and a changed flag, and the next trackScreen reloads once. Selecting a quotation or
 * opening its details also adds its id to a seen list kept in Preferences.
 */
package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.services.CreateShoppingCartFromQuoteResponse;
import com.torlera.core.models.services.GetQuotesListResponse;
import com.torlera.core.models.views.QuotationOverviewDisplayItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.mapping.QuotationFilterLabels;
import app.mapping.QuoteOverviewMapper;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import app.errors.NoMatchingQuotationsException;
import app.errors.OfferException;
import app.errors.FeatureNotAvailableException;

import app.shop.EventBusHolder;
import app.shop.MainThreadScheduler;
import app.shop.QuotationFilterStore;
import app.shop.Strings;

import app.cart.SemicolonListUtils;

import app.contracts.Preferences;

import app.remote.Analytics;
import app.remote.QuotationApi;
import app.remote.CartService;


import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class QuotationOverviewPresenter implements QuotationOverviewView {

    private final app.ui.QuotationOverviewView view;
    private final QuotationApi quotationApi;
    private final Analytics tracker;
    private final QuoteOverviewMapper quoteOverviewMapper;
    private final QuotationFilterLabels filterLabels;
    private final QuotationFilterStore filterStore;
    private final CartService cartRepository;
    private final Preferences preferences;
    private final CompositeDisposable disposables;
    /**
     * Null means no filter; the full-load handlers pass whether it is non-null to the view.
     */
    private QuotationFilterEvent filterEvent;
    /**
     * Several filter changes before the next check cause a single reload, since
     * reloadIfFiltersChanged clears this flag.
     */
    private boolean filterChanged;

    @Inject
    public QuotationOverviewPresenter(app.ui.QuotationOverviewView view,
                                      QuotationApi quotationApi,
                                      Analytics tracker,
                                      QuoteOverviewMapper quoteOverviewMapper,
                                      QuotationFilterLabels filterLabels,
                                      QuotationFilterStore filterStore,
                                      CartService cartRepository,
                                      Preferences preferences) {
        this.view = view;
        this.quotationApi = quotationApi;
        this.tracker = tracker;
        this.quoteOverviewMapper = quoteOverviewMapper;
        this.cartRepository = cartRepository;
        this.filterLabels = filterLabels;
        this.filterStore = filterStore;
        this.preferences = preferences;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onQuotationSelected(QuotationOverviewDisplayItem displayItem) {
        view.showOverviewTitle(displayItem.getQuotationId());
        markQuotationSeen(displayItem.getQuotationId());
    }

    @Override
    public void showQuotation(QuotationOverviewDisplayItem displayItem) {
        String quotationId = displayItem.getQuotationId();
        // The row shows LOADING first; the handlers then set SUCCESS or FAILED for the same id, so
        // several rows can load at once.
        view.showAddToCartState(quotationId, QuotationOverviewDisplayItem.AddToCartState.LOADING);

        disposables.add(cartRepository.createCartFromQuote(quotationId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe((response) -> onAddToCartSuccess(quotationId, response),
                        (e) -> onAddToCartError(quotationId, e)));
    }

    @Override
    public void showQuotationDetails(QuotationOverviewDisplayItem displayItem) {
        // The quotation counts as seen as soon as its details open, before anything is confirmed.
        markQuotationSeen(displayItem.getQuotationId());
        String title = Strings.getString("quotes_add_to_cart_title");
        String description = Strings.getString("quotes_add_to_cart_description");
        String addToCartButton = Strings.getString("common_ok");
        String cancelButton = Strings.getString("camera_error_dismiss");
        view.showOverviewDetails(displayItem, title, description, addToCartButton, cancelButton);
    }

    @Override
    public void showNoQuotations() {
        // Hands the current filter, possibly null, to the view.
        view.applyOverviewFilter(filterEvent);
    }

    @Override
    public void hideNoQuotations() {
        // The filter is cleared here and in the store, and the flag is set so the reload below
        // runs at once instead of waiting for trackScreen.
        filterChanged = true;
        filterEvent = null;
        filterStore.saveFilter(filterEvent);
        reloadIfFiltersChanged();
    }

    @Override
    public void loadQuotations() {
        // Registration comes first so later filter events are recorded; the stored filter is read
        // before the first fetch so that fetch uses it.
        EventBusHolder.getBus().register(this);
        view.showTitle(Strings.getString("profile_quotations"));
        view.hideLoading();
        filterEvent = filterStore.loadFilter();
        reloadQuotations();
    }

    @Override
    public void refresh() {
        // Unlike the initial load this allows tracking and appends: success goes to
        // appendQuotations, errors to onAppendError.
        fetchQuotations(filterEvent, true,
                overview -> appendQuotations(overview),
                e -> onAppendError(e));
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("QuotationOverview");
        // Applies any filter change recorded since the last reload.
        reloadIfFiltersChanged();
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        disposables.dispose();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Subscribe
    public void onApplyFilters(QuotationFilterEvent event) {
        filterChanged = true;
        filterEvent = event;
    }

    private void reloadIfFiltersChanged() {
        if (filterChanged) {
            // Reset before reloading, so a repeat call without a new change does nothing.
            filterChanged = false;
            view.hideLoading();
            reloadQuotations();
        }
    }

    private void reloadQuotations() {
        fetchQuotations(filterEvent, false,
                overview -> showQuotations(overview),
                e -> onQuotationsError(e));
    }

    /**
     * The lambda uses this parameter, not the field, so a filter event during the request does not
     * change how this response is filtered.
     */
    private void fetchQuotations(final QuotationFilterEvent filterEvent,
                                 boolean trackingAllowed,
                                 Consumer<List<QuotationOverviewDisplayItem>> onSuccess,
                                 Consumer<Throwable> onError) {
        // extractQuotes splits the response into single quotes, each kept only if
        // filterStore.matchesFilter accepts it. requireNonEmpty turns an empty result into
        // NoMatchingQuotationsException, which showQuotationsError shows as the filter no-results message.
        disposables.add(quotationApi.getQuotesList(filterEvent, trackingAllowed)
                .flatMap(response -> extractQuotes(response))
                .filter(quote -> filterStore.matchesFilter(quote, filterEvent))
                .map(quoteOverviewMapper)
                .toList()
                .map(list -> requireNonEmpty(list))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(onSuccess, onError));
    }


    /**
     * Seen ids are read from Preferences, empty when absent, the id is added only if missing, and
     * the list is always written back; e.g. stored q1,q2 with q3 gives q1,q2,q3, while q2 leaves
     * it unchanged. Every call also calls resetQuotationFilter on the API.
     */
    private void markQuotationSeen(String quotationId) {
        String preferencesSeenQuotes = "preferences_seen_quotes";
        List<String> quotationList = SemicolonListUtils.split(preferences.get(preferencesSeenQuotes, ""));
        if (!quotationList.contains(quotationId)) {
            quotationList.add(quotationId);
        }
        preferences.put(preferencesSeenQuotes, SemicolonListUtils.join(quotationList));
        quotationApi.resetQuotationFilter();
    }

    private void showQuotationsError(Throwable e) {
        // OfferException shows the empty-list message and FeatureNotAvailableException shows the
        // feature-unavailable message. NoMatchingQuotationsException, also raised for an empty result, shows
        // the no-results hint. Anything else shows the unknown error.
        if (e instanceof OfferException) {
            view.showOverviewDate("sylarix_information", Strings.getString("quotations_empty_message"));
        } else if (e instanceof FeatureNotAvailableException) {
            view.showOverviewDate("web_warning", Strings.getString("quotations_feature_not_available"));
        } else if (e instanceof NoMatchingQuotationsException) {
            view.showOverviewDate("sylarix_filter", Strings.getString("error_filter_no_results"));
        } else {
            view.showOverviewDate("web_warning", Strings.getString("quotations_unknown_error"));
        }
    }

    /**
     * Emits each quote separately so filtering and mapping apply per quote before toList gathers
     * them again.
     */
    private static ObservableSource<GetQuotesListResponse.Quote> extractQuotes(GetQuotesListResponse response) throws Throwable {
        return Observable.fromIterable(response.getQuotes());
    }

    /**
     * Fires both when the response holds no quotes and when matchesFilter rejects all of them.
     */
    private static List<QuotationOverviewDisplayItem> requireNonEmpty(List<QuotationOverviewDisplayItem> quotes)
            throws Throwable {
        if (quotes.size() == 0) {
            throw new NoMatchingQuotationsException();
        } else {
            return quotes;
        }
    }

    /**
     * A full load redraws the filter row from the current filter; appendQuotations leaves the row
     * alone.
     */
    private void showQuotations(List<QuotationOverviewDisplayItem> quotations) throws Throwable {
        view.showLoading();
        view.showOverviewRow(filterLabels.searchText(filterEvent),
                filterLabels.periodText(filterEvent),
                filterLabels.activityText(filterEvent),
                filterEvent != null);
        view.showQuotationOverview(quotations);
    }

    private void appendQuotations(List<QuotationOverviewDisplayItem> quotations) throws Throwable {
        view.showOverviewEmpty();
        view.showQuotationOverview(quotations);
    }

    /**
     * Full-load errors redraw the same filter row as a success, so the active filter stays shown
     * next to the message.
     */
    private void onQuotationsError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.showLoading();
        view.showOverviewRow(filterLabels.searchText(filterEvent),
                filterLabels.periodText(filterEvent),
                filterLabels.activityText(filterEvent),
                filterEvent != null);
        showQuotationsError(e);
    }

    /**
     * Append errors skip the filter row, as appendQuotations does.
     */
    private void onAppendError(Throwable e) throws Throwable {
        view.showOverviewEmpty();
        showQuotationsError(e);
    }

    private void onAddToCartSuccess(String quotationId, CreateShoppingCartFromQuoteResponse response) throws Throwable {
        // This status code shows a hint, yet the row still ends in SUCCESS.
        if ("ERROR_TRANSFER_COST_UNITS_FAILED".equals(response.getStatusCode())) {
            view.showOverviewTotals(Strings.getString("general_hint"),
                    Strings.getString("add_quote_to_cart_error_transfer_cost_units_description"),
                    Strings.getString("STR_OK"));
        }
        view.showAddToCartState(quotationId, QuotationOverviewDisplayItem.AddToCartState.SUCCESS);
    }

    /**
     * Any failure marks only this quotation's row as FAILED.
     */
    private void onAddToCartError(String quotationId, Throwable e) throws Throwable {
        e.printStackTrace();
        view.showAddToCartState(quotationId, QuotationOverviewDisplayItem.AddToCartState.FAILED);
    }

}
