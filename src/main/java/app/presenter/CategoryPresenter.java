/*
 * Loads either a category tree or a compressed search result into the injected view, and lets the
 * user re-sort the first section's items by title or restore the order the mapper produced.
 * loadCategories stores its five arguments as state that retry and the click handlers reuse, then
 * takes one of two reactive paths. The category path combines the category request with company
 * config, filter and accent color through the section mapper, sorts, then shows. The search path
 * feeds search results into an optional recommendation request and maps both. All requests share
 * one CompositeDisposable, and cart callbacks only raise pendingReload, which trackScreen checks
 * later.
 */
package app.presenter;

import com.torlera.core.models.presenters.RecommendationParameter;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.DoSearchResponse;
import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.CategorySectionDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import app.mapping.CatalogMapper;
import app.mapping.CategorySectionMapper;
import app.mapping.SearchResultMapper;

import app.errors.CategoryErrorException;
import app.errors.NoCategoryException;
import app.errors.NotVisibleException;

import app.shop.CartListener;
import app.shop.CatalogHelper;
import app.shop.MainThreadScheduler;
import app.shop.SessionState;
import app.shop.Strings;

import app.contracts.DeviceInfo;
import app.contracts.Preferences;
import app.contracts.ThemeColors;

import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.UserAccountService;
import app.remote.CategoryService;
import app.remote.RecommendationService;
import app.remote.SearchService;

import io.reactivex.rxjava3.core.Observable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class CategoryPresenter implements CategoryView, CartListener {
    private final CategoryService categoryRepository;
    private final SearchService searchRepository;
    private final RecommendationService recommendationService;
    /**
     * The screen this presenter drives, typed app.ui.CategoryView, not the CategoryView interface
     * the class itself implements.
     */
    private final app.ui.CategoryView view;
    private final CategorySectionMapper categorySectionMapper;
    private final SearchResultMapper searchResultMapper;
    private final Analytics analytics;
    /**
     * Supplies the current company config: the reco flag and default sort read here, and one input
     * to the section mapper.
     */
    private final ConfigProvider accountRepository;
    private final Preferences preferences;
    private final ThemeColors themeColors;
    /**
     * Source of login state and of the logged-in user's catalog list, which decides titles, the
     * catalog picker and the reload check.
     */
    private final UserAccountService cartRepository;
    private final CatalogMapper catalogMapper;
    private final DeviceInfo deviceInfo;

    /**
     * Assigned only on the first filtered load, together with originalItems, and not replaced by
     * later loads; both re-sort paths edit and show its first section.
     */
    private List<CategorySectionDisplayItem> sections;
    /**
     * The first section's items in the order the mapper produced them, before any title sort;
     * resortCategoryItems sorts a copy and applyCategoryItems puts this list back.
     */
    private List<CategorySectionDisplayItem.CategoryDisplayItem> originalItems;
    /**
     * These four hold the last loadCategories arguments for retry and the click handlers; the
     * category path turns a null catalog or filter into an empty string, and may swap the catalog
     * for one from the user's list.
     */
    private String catalogId = null;
    private String categoryFilter = null;
    private String parentCategoryId = null;
    private String searchQuery = null;
    private String searchText = "";
    /**
     * Sort key last read from preferences at load time or chosen in the sort dialog; trackScreen
     * compares it with the stored value and leaves it unchanged.
     */
    private String sortOrder;
    /**
     * Raised by the cart refresh and clear callbacks; trackScreen resets it only when there is no
     * filter and catalogId is non-null, so otherwise it stays raised.
     */
    private boolean pendingReload = false;
    /**
     * Holds every running request; clear cancels them and keeps the composite usable, while
     * dispose in onDestroy also makes later additions dispose at once.
     */
    private final CompositeDisposable disposables;

    @Inject
    public CategoryPresenter(CategoryService categoryRepository, SearchService searchRepository,
                             RecommendationService recommendationService, app.ui.CategoryView view,
                             CategorySectionMapper categorySectionMapper, SearchResultMapper searchResultMapper,
                             Analytics analytics, ConfigProvider accountRepository, Preferences preferences,
                             ThemeColors themeColors, UserAccountService cartRepository, CatalogMapper catalogMapper,
                             DeviceInfo deviceInfo) {
        this.categoryRepository = categoryRepository;
        this.searchRepository = searchRepository;
        this.recommendationService = recommendationService;
        this.view = view;
        this.categorySectionMapper = categorySectionMapper;
        this.searchResultMapper = searchResultMapper;
        this.analytics = analytics;
        this.accountRepository = accountRepository;
        this.preferences = preferences;
        this.themeColors = themeColors;
        this.cartRepository = cartRepository;
        this.catalogMapper = catalogMapper;
        this.deviceInfo = deviceInfo;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void trackScreen() {
        // A non-empty filter is logged as a category view named by that filter; anything else is
        // logged as a search view.
        if (categoryFilter != null && categoryFilter.length() > 0) {
            analytics.trackView("Category", categoryFilter);
        } else {
            analytics.trackView("Search");
        }
        String savedSort = preferences.get("preferences_category_sort", "alphabetic");
        // Re-apply sort if it changed while filter is active
        if (categoryFilter != null && !categoryFilter.isEmpty()) {
            // sortOrder is null before the first load, so nothing is re-applied then. Example:
            // stored alphabeticDesc with sortOrder alphabetic re-sorts descending here.
            if (sortOrder != null && !savedSort.equals(sortOrder)) {
                if ("reco".equals(savedSort)) {
                    applyCategoryItems();
                } else {
                    // Any stored value other than reco and alphabetic sorts descending.
                    resortCategoryItems(!"alphabetic".equals(savedSort));
                }
            }
        }
        // The user's catalogs may have changed with the cart, so the current catalog is checked
        // again.
        if (pendingReload) {
            boolean hasActiveFilter = categoryFilter != null && !categoryFilter.isEmpty();
            // After a category load catalogId is at least the empty string, so this branch runs
            // whenever no filter is active.
            if (!hasActiveFilter && catalogId != null) {
                boolean belongsToCatalog = false;
                // A logged-out user matches no catalog, so the root is always reloaded for them.
                if (cartRepository.isLoggedIn()) {
                    List<LoginResponse.Catalog> catalogs = cartRepository.getLoginResponse().getUser().getCatalogs();
                    if (catalogs != null && catalogs.size() > 0) {
                        for (LoginResponse.Catalog catalog : catalogs) {
                            if (catalogId.equals(catalog.getId())) {
                                belongsToCatalog = true;
                                break;
                            }
                        }
                    }
                }
                if (!belongsToCatalog) {
                    // Reset to root — this will also call SessionState.addListener
                    loadCategories(null, "", "", null, null);
                }
                // Cleared whether or not a reload ran, so one cart event causes at most one check.
                pendingReload = false;
            }
        }
    }

    @Override
    public void selectCategoryItem(DisplayItem searchViewItem) {
        // Cancels any running load or search first, so a late result from the old request cannot
        // overwrite the new one.
        disposables.clear();
        analytics.trackSearchSelected(searchViewItem.getIdentifier1());
        // The item's first identifier becomes the catalog. A null searchText makes loadCategories
        // title the header from the login catalogs, and the null filter becomes empty, so the root
        // of that catalog loads. With exactly one login catalog, that catalog's id replaces this
        // one.
        loadCategories(null, searchViewItem.getIdentifier1(), null, null, null);
    }

    @Override
    public void onIconClicked() {
        if (cartRepository.isLoggedIn()) {
            List<LoginResponse.Catalog> catalogs = cartRepository.getLoginResponse().getUser().getCatalogs();
            // Nothing is shown to logged-out users or to users with zero or one catalog.
            if (catalogs != null && catalogs.size() > 1) {
                List<DisplayItem> items = catalogMapper.apply(catalogs);
                view.showCategorySection(Strings.getString("category_catalog_selection"), items);
            }
        }
    }

    @Override
    public void selectDialogItem(DisplayItem sortItem) {
        // Track sort
        String oldSort = mapSortKey(sortOrder);
        // Both keys go to analytics under mapped names, e.g. alphabeticDesc is sent as za.
        String newSort = mapSortKey(sortItem.getIdentifier1());
        analytics.trackSort(categoryFilter, oldSort, newSort);

        // The choice is persisted so later loads and trackScreen use it; any identifier other than
        // reco or alphabetic is treated as alphabeticDesc.
        if ("reco".equals(sortItem.getIdentifier1())) {
            preferences.put("preferences_category_sort", "reco");
            sortOrder = "reco";
            // Relevance shows the mapper's order again instead of sorting.
            applyCategoryItems();
        } else if ("alphabetic".equals(sortItem.getIdentifier1())) {
            preferences.put("preferences_category_sort", "alphabetic");
            sortOrder = "alphabetic";
            resortCategoryItems(false);
        } else {
            preferences.put("preferences_category_sort", "alphabeticDesc");
            sortOrder = "alphabeticDesc";
            resortCategoryItems(true);
        }
    }

    @Override
    public void retry() {
        // Replays the stored values, which after a category load already have empty strings for a
        // null filter or catalog, and may hold a catalog picked from the user's list. Nothing is
        // cleared first, so a request still running keeps going.
        loadCategories(searchText, catalogId, categoryFilter, parentCategoryId, searchQuery);
    }

    @Override
    public void onSectionButtonClicked(CategorySectionDisplayItem section) {
        // The filter is reset first; a finder type not listed below leaves only this reset.
        view.resetCategoryFilter();
        switch (section.getFindertype()) {
            case ALL:
                view.onCategoryRefresh();
                break;
            case DOWEL:
                view.hideCategories();
                break;
            case EAR:
                view.hideCategoryLoading();
                break;
            case WIPER:
                view.showCategoryEmpty();
                break;
            case GLUE:
                view.showCategoryLoading();
                break;
        }
    }

    @Override
    public void onCategoryClicked(CategorySectionDisplayItem.CategoryDisplayItem categoryItem) {
        view.resetCategoryFilter();
        // The category type picks the action: 1 calls showCategoryPromo, 2 showCategoryFooter or
        // showCategoryError and tracks "model", 3 showCategoryWarning and tracks "product", and 4
        // reports a recommendation click; any other type only resets the filter.
        if (categoryItem.getCategoryType() == 1) {
            // The title labels the node, falling back to the category id when the title is null.
            String catalogNode = categoryItem.getTitle() != null ? categoryItem.getTitle() : categoryItem.getCategoryId();
            view.showCategoryPromo(catalogNode, catalogId, categoryItem.getCategoryId(), parentCategoryId);

            if (categoryFilter != null && categoryFilter.equals("")) {

            }
        } else if (categoryItem.getCategoryType() == 2) {
            // The presenter's catalog wins; the item's own catalog is used only while the
            // presenter's is null.
            String catalog = catalogId != null ? catalogId : categoryItem.getCatalogId();
            // Inside a parent category all three ids go to showCategoryFooter; at the top level
            // showCategoryError gets catalog and category only.
            if (parentCategoryId != null) {
                view.showCategoryFooter(catalog, categoryItem.getCategoryId(), parentCategoryId);
            } else {
                view.showCategoryError(catalog, categoryItem.getCategoryId());
            }
            analytics.trackSelection("model");
        } else if (categoryItem.getCategoryType() == 3) {
            view.showCategoryWarning(categoryItem.getCategoryId());
            analytics.trackSelection("product");
        } else if (categoryItem.getCategoryType() == 4) {
            // The click is sent to the recommendation service before any navigation.
            recommendationService.sendClick(categoryItem.getIdentifier1(), categoryItem.getIdentifier3(),
                    categoryItem.getIdentifier4());
            // searchQuery is non-null only after a search-path load, so the code passed depends on
            // which path filled the list.
            if (searchQuery != null) {
                view.showCategoryFooter("", categoryItem.getIdentifier1(), "CS009");
            } else {
                view.showCategoryFooter("", categoryItem.getIdentifier1(), "CS008");
            }
            analytics.trackSelection("model");
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        // Unregisters from SessionState, which each loadCategories call registers with.
        SessionState.removeListener(this);
    }

    @Override
    public void cancelRequests() {
        // Unlike onDestroy, the composite stays usable, so a later load can add new requests.
        disposables.clear();
    }

    @Override
    public void onHeaderClicked() {
        List<DisplayItem> sortItems = new ArrayList<>();
        ConfigResponse.CompanyConfig config = accountRepository.getCurrentCompanyConfig();
        // Relevance appears only when the company has reco enabled: first when reco is the company
        // default, last otherwise. Example: reco on with default alphabetic gives A–Z, Z–A,
        // relevance.
        if (config.isReco() && "reco".equals(config.getCategorySortDefault())) {
            sortItems.add(new DisplayItem().setTitle(Strings.getString("category_sort_relevance")).setIdentifier1("reco"));
        }
        // The identifiers are the same sort keys that selectDialogItem and mapSortKey handle.
        sortItems.add(new DisplayItem().setTitle(Strings.getString("category_sort_alphabetic_asc")).setIdentifier1("alphabetic"));
        sortItems.add(new DisplayItem().setTitle(Strings.getString("category_sort_alphabetic_desc")).setIdentifier1("alphabeticDesc"));
        if (config.isReco() && !"reco".equals(config.getCategorySortDefault())) {
            sortItems.add(new DisplayItem().setTitle(Strings.getString("category_sort_relevance")).setIdentifier1("reco"));
        }
        view.showCategoryItems(sortItems, Strings.getString("STR_Cancel"));
    }

    @Override
    public void loadCategories(final String searchText, String catalogId, final String categoryFilter, final String parentCategoryId, String searchQuery) {
        // Arguments are stored before any request starts, so retry and the click handlers see this
        // load's context even before results arrive.
        this.catalogId = catalogId;
        this.categoryFilter = categoryFilter;
        this.parentCategoryId = parentCategoryId;
        this.searchQuery = searchQuery;
        this.searchText = searchText;
        view.onCategoryBack();
        // A null searchQuery selects the category path; any non-null value, even empty, runs a
        // search.
        if (searchQuery == null) {
            // Only a null searchText sets the header from the login catalogs; a non-empty one
            // becomes the title later, in showCategories.
            if (searchText == null) {
                if (!cartRepository.isLoggedIn()) {
                    view.showTitle(Strings.getString("category_complete_catalog"));
                } else {
                    List<LoginResponse.Catalog> catalogs = cartRepository.getLoginResponse().getUser().getCatalogs();
                    // With several catalogs the header names the catalog, and the first one
                    // becomes the default when none was given; with exactly one, that catalog is
                    // used whatever the argument was.
                    if (catalogs != null && catalogs.size() > 1) {
                        String catalog = CatalogHelper.getCatalogName(catalogId);
                        if (catalogId == null) {
                            this.catalogId = catalogs.get(0).getId();
                        }
                        view.showCategoryNote(MessageFormat.format(Strings.getString("searchbar_search_in"), catalog));
                        view.showCategoryLink(Strings.getString("category_catalogselection_heading"), catalog);
                    } else if (catalogs == null || catalogs.size() == 0) {
                        view.showTitle(Strings.getString("category_complete_catalog"));
                    } else {
                        this.catalogId = catalogs.get(0).getId();
                        view.showTitle(catalogs.get(0).getName());
                    }
                }
            }
            // An empty stored sort counts as unset and is seeded from the company default, so that
            // default matters only until a sort is stored.
            if ("".equals(preferences.get("preferences_category_sort", ""))) {
                ConfigResponse.CompanyConfig config = accountRepository.getCurrentCompanyConfig();
                preferences.put("preferences_category_sort", config.getCategorySortDefault());
            }
            sortOrder = preferences.get("preferences_category_sort", "alphabetic");
            // Null filter and catalog are normalized to "" so the length checks and the request
            // never see null. The normalized values are what retry reuses.
            if (this.categoryFilter == null) {
                this.categoryFilter = "";
            }
            if (this.catalogId == null) {
                this.catalogId = "";
            }
            view.showCategoryHint(this.catalogId);
            // A filtered load reports the category view to recommendations and hides the filter;
            // clearCategories runs on every unfiltered load but only on iOS for filtered ones.
            if (this.categoryFilter.length() > 0) {
                recommendationService.sendCategoryView(this.categoryFilter);
                view.hideCategoryFilter();
                if (deviceInfo.getPlatform() == DeviceInfo.IOS) {
                    view.clearCategories();
                }
            } else {
                view.clearCategories();
            }
            // The normalized filter is captured in a final local, so sortCategories sees this
            // load's filter even if a later load changes the field.
            final String uuid = this.categoryFilter;
            // combineLatest emits once every source has emitted; the three just sources emit one
            // value each, so the mapper runs once per category response. Config and accent color
            // are read now, when the chain is built, not when the response arrives.
            Observable<List<CategorySectionDisplayItem>> categorySections = Observable.combineLatest(
                    categoryRepository.getCategory(this.catalogId, this.categoryFilter),
                    Observable.just(accountRepository.getCurrentCompanyConfig()),
                    Observable.just(this.categoryFilter),
                    Observable.just(themeColors.accentColor()),
                    categorySectionMapper
            );

            // The request is subscribed on the io scheduler, and because observeOn comes before
            // map, sortCategories and both callbacks run on the main-thread scheduler.
            disposables.add(categorySections
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .map(cs -> sortCategories(uuid, cs))
                    .subscribe(cs -> showCategories(searchText, cs),
                            this::showCategoriesError));
        } else {
            this.searchQuery = searchQuery;
            view.hideCategoryFilter();
            // The raw catalogId argument is sent, since only the category path turns null into an
            // empty string.
            Observable<DoSearchResponse> searchResults = searchRepository.searchCompressed(searchQuery, catalogId);
            // Emitting this empty response first lets combineLatest show search results without
            // waiting for recommendations; a real recommendation response triggers a second
            // mapping, and when none is requested the same empty instance is emitted again.
            final GetRecommendationsResponse initialResponse = new GetRecommendationsResponse();
            Observable<GetRecommendationsResponse> recommendations = searchResults
                    .flatMap(searchResponse -> buildRecommendationRequest(initialResponse, searchResponse))
                    .startWithItem(initialResponse);
            disposables.add(Observable.combineLatest(
                    searchResults,
                    recommendations,
                    Observable.just("searchresult"),
                    searchResultMapper
            ).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance())
                    .subscribe(this::showSearchResults, this::showSearchError));
        }
        // Registers for cart callbacks on both paths; onDestroy removes it.
        SessionState.addListener(this);
    }

    /**
     * Translates stored sort keys into analytics names: alphabetic to az, reco to relevance,
     * alphabeticDesc to za; other values pass through unchanged.
     */
    private String mapSortKey(String sortId) {
        switch (sortId) {
            case "alphabetic": return "az";
            case "reco": return "relevance";
            case "alphabeticDesc": return "za";
            default: return sortId;
        }
    }

    /**
     * An empty filter returns the sections untouched. Otherwise the first section's items are
     * copied and sorted by title per sortOrder, while reco or any other key keeps the mapper's
     * order. With no sections at all, get(0) throws and the subscription routes that to
     * showCategoriesError.
     */
    private List sortCategories(final String uuid, List<CategorySectionDisplayItem> sections) throws Throwable {
        if (uuid.length() > 0) {
            List<CategorySectionDisplayItem.CategoryDisplayItem> originalList = sections.get(0).getCategoryModelDisplayItems();
            // Sorting a copy keeps originalList in the mapper's order, which applyCategoryItems
            // later restores.
            List<CategorySectionDisplayItem.CategoryDisplayItem> copy = new ArrayList<>(originalList);

            if ("alphabetic".equals(sortOrder)) {
                Collections.sort(copy, (item1, item2) -> compareAscending(item1, item2));
            } else if ("alphabeticDesc".equals(sortOrder)) {
                Collections.sort(copy, (item1, item2) -> compareDescending(item1, item2));
            }
            // otherwise the original order is kept

            if (this.sections == null) {
                this.sections = sections;
                originalItems = originalList;
            }
            // The sorted copy replaces the section's items in place, so when this.sections is the
            // same list it also holds the sorted order.
            sections.get(0).setCategoryModelDisplayItems(copy);
        }
        return sections;
    }

    private void showCategories(String searchText, List sections) throws Throwable {
        view.onCategorySelected();
        view.showCategorySections(sections);
        // A non-empty searchText replaces the header set in loadCategories with the typed text.
        if (searchText != null && searchText.length() > 0) {
            view.showTitle(searchText);
            view.showCategoryTitle("editorial_ascending", Strings.getString("category_sort"));
            view.clearCategories();
        }
    }

    private void showCategoriesError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.onCategorySelected();
        String title = Strings.getString("services_error_loading_categories");
        String message = Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN");
        // The three listed exception types and any other error all produce the same warning, title
        // and retry message.
        if (e instanceof CategoryErrorException) {
            view.showCategoryDetail("web_warning", title, message);
        } else if (e instanceof NoCategoryException) {
            view.showCategoryDetail("web_warning", title, message);
        } else if (e instanceof NotVisibleException) {
            view.showCategoryDetail("web_warning", title, message);
        } else {
            view.showCategoryDetail("web_warning", title, message);
        }
    }

    /**
     * Joins the values of every result, of any type, into a comma list, but asks for
     * recommendations only when the first result's type is CATEGORY. Example: values 12 and 34
     * with a CATEGORY first result request searchresult_app with itemids "12,34". With no results,
     * or a non-category first result, the passed-in response is emitted again.
     */
    private Observable<GetRecommendationsResponse> buildRecommendationRequest(GetRecommendationsResponse recommendations, DoSearchResponse searchResults) throws Throwable {
        StringBuilder list = new StringBuilder();
        List<RecommendationParameter> params = new ArrayList<>();
        if (searchResults.getSearchResult() != null) {
            for (DoSearchResponse.SearchResult result : searchResults.getSearchResult()) {
                if (list.length() > 0) {
                    list.append(",");
                }
                list.append(result.getValue());
            }
            if (searchResults.getSearchResult().size() > 0 &&
                    "CATEGORY".equals(searchResults.getSearchResult().get(0).getResultType())) {
                RecommendationParameter param = new RecommendationParameter();
                param.setName("itemids");
                param.setValue(list.toString());
                param.setType("CATEGORY");
                params.add(param);
            }
        }
        if (params.size() > 0) {
            return recommendationService.getRecommendations("searchresult_app", params);
        }
        return Observable.just(recommendations);
    }

    private void showSearchResults(List sections) throws Throwable {
        view.onCategorySelected();
        // An empty mapped list shows the no-results message instead of empty sections.
        if (sections.size() == 0) {
            view.showCategoryDetail("web_warning", Strings.getString("search_no_results"), Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN"));
        } else {
            view.showCategorySections(sections);
        }
    }

    private void showSearchError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.onCategorySelected();
        // Any search failure gets the error_search title, unlike the category path's loading-error
        // title.
        view.showCategoryDetail("web_warning", Strings.getString("error_search"),
                Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN"));
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse oldCart, GetShoppingCartResponse newCart) {
        // no-op
    }

    @Override
    public void onCartRefreshed() {
        // Only raises the flag; the catalog check waits for the next trackScreen call.
        pendingReload = true;
    }

    @Override
    public void onCartCleared() {
        pendingReload = true;
    }

    /**
     * Does nothing before a filtered load has stored originalItems. newSections is a new list
     * holding the same section objects, so setting the sorted copy also changes the stored
     * sections.
     */
    private void resortCategoryItems(boolean descending) {
        if (originalItems != null) {
            List<CategorySectionDisplayItem.CategoryDisplayItem> copy = new ArrayList<>();
            copy.addAll(originalItems);

            Collections.sort(copy, (item1, item2) -> compareByTitleOrdered(descending, item1, item2));

            List<CategorySectionDisplayItem> newSections = new ArrayList<>();
            newSections.addAll(sections);
            newSections.get(0).setCategoryModelDisplayItems(copy);
            view.showCategorySections(newSections);
        }
    }

    /**
     * Like resortCategoryItems, does nothing until a filtered load has stored the sections.
     */
    private void applyCategoryItems() {
        if (originalItems == null) {
            return;
        }
        List<CategorySectionDisplayItem.CategoryDisplayItem> original = originalItems;
        // The stored list object itself goes back; every sort works on a copy, so it stays in the
        // mapper's order.
        sections.get(0).setCategoryModelDisplayItems(original);
        view.showCategorySections(sections);
    }

    /**
     * String.compareTo is case-sensitive: "Zinc" sorts before "anchor" because uppercase letters
     * have lower code points. An item without a title sorts after the titled ones, and before them
     * in descending order.
     */
    private static final Comparator<String> TITLE_ORDER = Comparator.nullsLast(Comparator.naturalOrder());

    /**
     * With titles "b", null and "A", ascending gives A, b, null and descending gives null, b, A.
     */
    private static int compareAscending(CategorySectionDisplayItem.CategoryDisplayItem categoryDisplayItem,
                                         CategorySectionDisplayItem.CategoryDisplayItem o1) {
        return TITLE_ORDER.compare(categoryDisplayItem.getTitle(), o1.getTitle());
    }

    private static int compareDescending(CategorySectionDisplayItem.CategoryDisplayItem i1,
                                          CategorySectionDisplayItem.CategoryDisplayItem i2) {
        return TITLE_ORDER.compare(i2.getTitle(), i1.getTitle());
    }

    /**
     * The same two orders as the comparators above, chosen by a flag for resortCategoryItems.
     */
    private static int compareByTitleOrdered(boolean desc,
                                              CategorySectionDisplayItem.CategoryDisplayItem i1,
                                              CategorySectionDisplayItem.CategoryDisplayItem i2) {
        return desc ? TITLE_ORDER.compare(i2.getTitle(), i1.getTitle()) : TITLE_ORDER.compare(i1.getTitle(), i2.getTitle());
    }
}
