/*
 * Presenter for a search screen. It subscribes to a debounced search stream from SearchService,
 * records the result count, and maps each response to a list of SearchDisplayItem. Before the list
 * reaches the view, it adds hint rows for empty results and catalog switches. Term and catalog
 * changes are posted as search events through triggerSearch. Taps on result rows are dispatched by
 * item type to tracking, navigation or a catalog change. Pause clears all subscriptions and
 * resubscribes at once, and a search error also resubscribes after showing an error row.
 */
package app.presenter;

import com.torlera.core.models.services.DoSearchResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.SearchEventModel;
import com.torlera.core.models.views.SearchDisplayItem;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.mapping.SearchDisplayItemMapper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.errors.ProductNotFoundException;
import app.errors.PackagingException;

import app.shop.CatalogHelper;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;

import app.remote.ConfigProvider;
import app.remote.RecommendationService;
import app.remote.SearchService;
import app.remote.ShoppingCartService;

import app.ui.SearchView;

import app.cart.ProductAddToCartPresenter;

import schedulers.SchedulerProvider;
import javax.inject.Inject;

public class SearchPresenter implements CatalogSearchView {

    private final SearchService searchService;
    private final RecommendationService searchHistory;
    private final ShoppingCartService tracker;
    private final ConfigProvider settings;
    private final SearchDisplayItemMapper mapper;
    private final SearchView view;
    private final CompositeDisposable disposables;
    private final ProductAddToCartPresenter productLoader;
    /**
     * The catalog the screen was opened with. Only showSearchMessage and showSearchTitle set it.
     */
    private String initialCatalogId;
    /**
     * The catalog currently searched. A type-6 row tap also changes it.
     */
    private String catalogId;
    /**
     * True between showSearchProgress and hideSearchProgress. Catalog changes post a new search
     * event only while it is set.
     */
    private boolean searchActive;
    private String searchTerm = "";
    /**
     * Result count of the latest response, written in mapResponse before the hop to the main
     * thread and sent with result taps for tracking.
     */
    private int resultCount;

    @Inject
    public SearchPresenter(final SearchService searchService, final RecommendationService searchHistory,
                           final ShoppingCartService tracker, final ConfigProvider settings, final SearchDisplayItemMapper mapper,
                           final SearchView view, final ProductAddToCartPresenter productLoader) {
        this.searchService = searchService;
        this.searchHistory = searchHistory;
        this.tracker = tracker;
        this.settings = settings;
        this.mapper = mapper;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.productLoader = productLoader;
    }

    /**
     * Adds up to two hint rows before showing the list, and modifies the mapper's list in place,
     * so that list must support add. Example: opened in catalog A, first catalog C, catalogId C,
     * term "x", no hits. The first block adds the plain type-0 no-results row; since the list is
     * then non-empty, the second inserts a type-6 row back to A at index 0. With catalogId B
     * instead, the empty list gets one type-6 row pointing to C and no back row.
     */
    private void showSearchResults(List<SearchDisplayItem> searchDisplayItems) throws Throwable {
        view.showSearchLoading();
        LoginResponse.Catalog currentCatalog = CatalogHelper.getFirstCatalog();
        final String currentCatalogId = currentCatalog != null ? currentCatalog.getId() : null;
        // An empty initial id counts as none, which turns off both catalog hints.
        final boolean hasInitialCatalog =
                initialCatalogId != null && !"".equals(initialCatalogId);
        // A blank or whitespace-only term never gets a no-results row, so the list may be shown
        // empty.
        if (searchDisplayItems.size() == 0 && SearchPresenter.this.searchTerm.trim().length() > 0) {

            // point to the current catalog if an initial catalog is configured
            if (hasInitialCatalog && currentCatalogId != null && !currentCatalogId.equals(catalogId)) {
                searchDisplayItems.add(createItem(MessageFormat.format(
                    Localizer.getString("search_catalog_no_results_error"),
                    CatalogHelper.getCatalogName(catalogId), currentCatalog.getName()),
                    6, currentCatalogId));
            } else {
                searchDisplayItems.add(
                    createItem(Localizer.getString("search_no_results"), 0,
                        null));
            }
        }

        if (hasInitialCatalog && currentCatalogId != null && currentCatalogId.equals(catalogId) &&
            !currentCatalogId.equals(initialCatalogId) && searchDisplayItems.size() > 0) {
            searchDisplayItems.add(0, createItem(
                MessageFormat.format(Localizer.getString("search_catalog_back_to_catalog"),
                    CatalogHelper.getCatalogName(initialCatalogId)),
                6, initialCatalogId));
        }

        view.showSearchResults(searchDisplayItems);
    }

    /**
     * Replaces the list with one type-0 error row. It then resubscribes, because the errored
     * stream has terminated and would deliver nothing more.
     */
    private void showSearchError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        view.showSearchLoading();
        List<SearchDisplayItem> searchDisplayItems = new ArrayList<>();
        searchDisplayItems
            .add(createItem(Localizer.getString("error_search"), 0,
                null));
        view.showSearchResults(searchDisplayItems);

        // restart the search
        runSearch();
    }

    /**
     * Posts the current term and catalog as a SearchEventModel. A non-empty term clears the view
     * first; an empty one calls showSearchLoading instead.
     */
    private void triggerSearch() {
        if (searchTerm.length() > 0) {
            view.clearSearch();
        } else {
            view.showSearchLoading();
        }
        searchService.postSearchEvent(
            new SearchEventModel().setSearchTerm(searchTerm).setCatalogId(catalogId));
    }

    /**
     * Subscribes to the debounced search on the io scheduler. Each response first stores its
     * result count, then goes through the mapper, and the items reach showSearchResults on the
     * main thread. Errors go to showSearchError, which subscribes again.
     */
    private void runSearch() {
        final Disposable disposable = searchService
            .searchDebounced(SchedulerProvider.io())
            .map(response -> this.mapResponse(response))
            .map(mapper)
            .observeOn(MainThreadScheduler.getInstance())
            .subscribeOn(SchedulerProvider.io())
            .subscribe((items) -> {
                this.showSearchResults(items);
            }, (error) -> {
                this.showSearchError(error);
            });
        disposables.add(disposable);
    }

    /**
     * Error callback of productLoader.addToCart in showSearchCategory. All three dialogs share the
     * heading and OK button and differ only in the message.
     */
    private void showProductError(Throwable error) throws Throwable {
        view.hideLoading();
        // ProductNotFoundException and PackagingException get their own messages. Any other error gets
        // the generic loading message.
        if (error instanceof ProductNotFoundException) {
            view.showDisplayDetails(Localizer.getString("dashboard_loading_error_heading"),
                Localizer.getString("model_detail_error_product_not_found"),
                Localizer.getString("common_ok"));
        } else if (error instanceof PackagingException) {
            view.showDisplayDetails(Localizer.getString("dashboard_loading_error_heading"),
                Localizer
                    .getString("model_detail_error_product_not_available"),
                Localizer.getString("common_ok"));
        } else {
            view.showDisplayDetails(Localizer.getString("dashboard_loading_error_heading"),
                Localizer.getString("model_detail_error_loading_product"),
                Localizer.getString("common_ok"));
        }
    }

    /**
     * Type codes used in this file: 0 for message rows without a value, and 6 for catalog rows
     * whose value is the catalog id. showSearchResultItem switches on the same codes.
     */
    private SearchDisplayItem createItem(final String title, final int type, final String value) {
        return new SearchDisplayItem().setTitle(title).setType(type).setValue(value);
    }

    /**
     * Pass-through step in runSearch that only stores the count for later tracking calls.
     */
    private DoSearchResponse mapResponse(DoSearchResponse response) throws Throwable {
        this.resultCount = response.getResultCount();
        return response;

    }

    /**
     * Clearing also cancels pending add-to-cart work. The search is then subscribed again right
     * away.
     */
    @Override
    public void onPause2() {
        disposables.clear();

        // restart the search
        runSearch();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void showSearchSuggestion(final SearchDisplayItem item) {
        view.showSearchError(item.getTitle());
    }

    @Override
    public void showSearchResultItem(final SearchDisplayItem item) {
        // selected a item from the search results
        searchService.saveSearchHistory(item.getSearchTerm());
        searchHistory.sendSearch(item.getSearchTerm());

        // Every tap has already been saved to history and sent to the recommendation service;
        // types other than 1, 2, 3 and 6 do nothing more.
        switch (item.getType()) {
            case 3:
                tracker.showOrderDetail(item.getSearchTerm(), item.getValue(),
                    "category", resultCount);
                view.showSearchFilters(item.getTitle(), null, null,
                    "SR001", item.getValue());
                break;
            case 1:
                tracker.showOrderDetail(item.getSearchTerm(), item.getValue(),
                    "product", resultCount);
                tracker.showTitle("product");
                view.showSearchHint(item.getValue(),
                    "SR001");
                break;
            case 2:
                view.showSearchError(item.getValue());
                break;
            case 6:
                // set the catalog
                catalogId = item.getValue();
                view.showCategoryNote(MessageFormat.format(
                    Localizer.getString("searchbar_search_in"),
                    CatalogHelper.getCatalogName(catalogId)));

                // trigger a new search with the updated catalog if the user is already searching
                if (searchActive) {
                    triggerSearch();
                }
                break;
        }
    }

    /**
     * Entry point. It sets both catalog ids, subscribes the search, passes a non-null title to the
     * view, and enables search unless the company config disables the scanner.
     */
    @Override
    public void showSearchMessage(final String title, final String catalogId) {
        this.initialCatalogId = catalogId;
        this.catalogId = catalogId;

        // show default search results
        runSearch();

        if (title != null) {
            view.showSearchError(title);
        }

        view.setSearchEnabled(!settings.getCurrentCompanyConfig().isDisableScanner());
    }

    /**
     * Saves the term, then asks productLoader to add the item's value to the cart. The returned
     * disposable is tracked so pause and destroy cancel it, and failures go to showProductError.
     */
    @Override
    public void showSearchCategory(final SearchDisplayItem item) {
        searchService.saveSearchHistory(item.getSearchTerm());

        disposables.add(productLoader
            .addToCart(item.getValue(), null, "search", throwable -> {
                showProductError(throwable);
            }));
    }

    /**
     * Unlike a type-6 tap, this also resets the initial catalog, so later back-to-catalog rows
     * refer to the new one.
     */
    @Override
    public void showSearchTitle(final String catalogId) {
        // set the current catalog
        this.initialCatalogId = catalogId;
        this.catalogId = catalogId;

        // trigger a search if the user is already searching
        if (searchActive) {
            triggerSearch();
        }
    }

    @Override
    public void showSearchError(final String searchTerm) {
        // The disposable joins the shared set, so pause and destroy cancel the add.
        disposables.add(productLoader.addArticleToCart(searchTerm));
    }

    @Override
    public void showSearchHint(final String hint) {
        // change the search term, trigger a search
        this.searchTerm = hint;
        triggerSearch();
    }

    @Override
    public void clearSearch() {
        view.showNoResults();
    }

    @Override
    public void showSearchProgress() {
        // ongoing search
        searchActive = true;
        view.showSearchError(searchTerm);

    }

    @Override
    public void hideSearchProgress() {
        searchActive = false;
    }
}
