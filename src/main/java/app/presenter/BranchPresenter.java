/*
 * Drives a branch-finder screen in one of several modes, turning stored branches, the device
 * location, the cart and stock lookups into lists of display items for the view. init records the
 * mode and an id, registers for session and branch-service callbacks and subscribes the search
 * pipeline; start then asks for location permission and loads the nearby list through
 * updateBranches. Typed queries pass through a subject, are debounced, and are matched against
 * branch names or, if none match, geocoded into address suggestions. In the click-and-collect,
 * buy-box and product-detail modes, results also get cart-derived ids and a stock response before
 * a mapper builds the items.
 */
package app.presenter;

import com.google.common.base.Optional;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.BranchSearchSuggestion;
import com.torlera.core.models.presenters.Location;
import com.torlera.core.models.services.BranchStockResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GoogleMapsApiGeocodeResponse;
import com.torlera.core.models.views.BranchDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.mapping.BranchDisplayMapper;
import app.mapping.BranchListMapper;
import app.mapping.DefectiveBranchMapMapper;
import app.mapping.BranchSearchMapper;
import app.mapping.BranchSuggestionMapper;
import app.mapping.DefectiveBranchListMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.errors.LocationPickCancelledException;
import app.errors.NoLocationPermissionException;

import app.shop.AppConfig;
import app.shop.CartListener;
import app.shop.MainThreadScheduler;
import app.shop.ResultCallback;
import app.shop.SessionState;
import app.shop.Strings;
import app.shop.Tuple;

import app.contracts.DeviceInfo;
import app.contracts.PermissionManager;
import app.contracts.Preferences;

import app.remote.ConfigProvider;
import app.remote.BranchService;
import app.remote.BranchServiceImpl;
import app.remote.GeocodingApi;
import app.remote.LocationApi;
import app.remote.CartService;

import app.ui.BranchSearchView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.subjects.PublishSubject;
import javax.inject.Inject;

public class BranchPresenter implements BranchFinderView, ResultCallback, CartListener {
    /**
     * Receives every raw query from onSearchTextChanged; loadBranchFinderStats debounces and
     * filters it, so nothing is searched until something subscribes through refreshBranches.
     */
    private final PublishSubject<String> searchSubject = PublishSubject.create();
    private final BranchSearchView view;
    private final BranchService branchRepository;
    private final app.contracts.BranchRepository dataChecker;
    private final PermissionManager permissionManager;
    private final LocationApi locationProvider;
    private final app.remote.Analytics tracker;
    private final BranchListMapper combineFallback;
    private final BranchDisplayMapper emptyFallback;
    private final CartService cartRepository;
    private final Preferences preferences;
    private final ConfigProvider session;
    private final GeocodingApi geocodingService;
    private final BranchSuggestionMapper responseMapper;
    private final BranchSearchMapper workScheduler;
    private final DeviceInfo settings;
    private final DefectiveBranchMapMapper locationMapper;
    private final DefectiveBranchListMapper branchFilter;
    /**
     * The live search subscription made by refreshBranches, kept apart so onSuccess can drop it
     * from the composite before subscribing a new one.
     */
    private Disposable subscription;
    /**
     * Chosen in init and read on every load and click; CLICK_COLLECT, BUYBOX and PRODUCT_DETAIL
     * take the cart and stock path, and any other value, including null, takes the plain branch
     * list path.
     */
    protected BranchFinderView.BranchFinderAction mode;
    /**
     * Passed to the mappers as-is in PRODUCT_DETAIL mode, and in that mode it is also the only id
     * collected by fillCartProductIds.
     */
    protected String branchId;
    /**
     * The last location resolved in loadBranchesNear; fetchBranchesNear falls back to it when
     * isReady emits nothing.
     */
    protected Location location;
    /**
     * Set by onCartCleared in PRODUCT_DETAIL mode and used up by the next start call.
     */
    private boolean productDetailShown = false;
    /**
     * Only ever set from false to true here, by checkOtherArticleAvailability, once any loaded
     * item reports it.
     */
    private boolean otherArticleAvailable = false;

    /**
     * Holds both the search and the branch-list subscriptions; stopSearch clears them all, and
     * after destroy disposes it, any later add is disposed straight away by RxJava.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Inject
    public BranchPresenter(BranchSearchView view, BranchService branchRepository, app.contracts.BranchRepository dataChecker, PermissionManager permissionManager, LocationApi locationProvider, app.remote.Analytics tracker, BranchListMapper combineFallback, ConfigProvider session, GeocodingApi geocodingService, BranchSuggestionMapper responseMapper, BranchDisplayMapper emptyFallback, CartService cartRepository, Preferences preferences, BranchSearchMapper workScheduler, DeviceInfo settings, DefectiveBranchMapMapper locationMapper, DefectiveBranchListMapper branchFilter) {
        this.view = view;
        this.branchRepository = branchRepository;
        this.dataChecker = dataChecker;
        this.permissionManager = permissionManager;
        this.locationProvider = locationProvider;
        this.tracker = tracker;
        this.combineFallback = combineFallback;
        this.session = session;
        this.geocodingService = geocodingService;
        this.responseMapper = responseMapper;
        this.emptyFallback = emptyFallback;
        this.cartRepository = cartRepository;
        this.preferences = preferences;
        this.workScheduler = workScheduler;
        this.settings = settings;
        this.locationMapper = locationMapper;
        this.branchFilter = branchFilter;
    }

    /**
     * A suggestion built from a geocode hit carries the formatted address as its title and a
     * distance map, with no branch list; name matches use the opposite shape.
     */
    private static BranchSearchSuggestion toSuggestion(GoogleMapsApiGeocodeResponse.Result result, Map<Double, Branch> map) throws Throwable {
        return new BranchSearchSuggestion(result.getFormatted_address(), map, null);
    }

    /**
     * Asks for branches by distance from the hit's coordinates, passed as strings. A failure turns
     * into an empty map, so one bad hit still yields a suggestion, with no branches, instead of
     * failing the search.
     */
    private Observable<BranchSearchSuggestion> loadBranchesForResult(List<Branch> branches, GoogleMapsApiGeocodeResponse.Result result) throws Throwable {
        return this.branchRepository.getBranchesByDistance(0, -1.0d, branches, String.valueOf(result.getGeometry().getLocation().getLat()), String.valueOf(result.getGeometry().getLocation().getLng())).onErrorResumeNext(e -> toEmptyMap(e)).map(map -> toSuggestion(result, map));
    }

    /**
     * Fills the shared productIds list from the cart as a side effect, then re-emits the
     * suggestions unchanged; the next flatMap step reads that list.
     */
    private Observable<List<BranchSearchSuggestion>> withCartProducts(List<String> productIds, List<BranchSearchSuggestion> suggestions, GetShoppingCartResponse cart) throws Throwable {
        fillCartProductIds(productIds, cart);
        return Observable.just(suggestions);
    }

    private Observable<List<BranchSearchSuggestion>> applyCartToList(List<String> productIds, List<BranchSearchSuggestion> suggestions) throws Throwable {
        return this.cartRepository.getCartWithPrice(null).flatMap(cart -> withCartProducts(productIds, suggestions, cart));
    }

    private static Tuple stockTupleForSearch(List<BranchSearchSuggestion> lst, BranchStockResponse branchStockResponse) throws Throwable {
        return new Tuple(branchStockResponse, lst);
    }

    /**
     * Gathers the plant of each non-null branch in every suggestion's distance map, skipping
     * suggestions without a map, then pairs the stock response with the suggestions. The
     * productIds list must already be filled by applyCartToList, which the flatMap order upstream
     * ensures.
     */
    private Observable<Tuple> loadStockForBranches(List<String> plantIds, List<BranchSearchSuggestion> suggestions) throws Throwable {
        List<String> branches = new ArrayList<>();
        for (BranchSearchSuggestion suggestion : suggestions) {
            if (suggestion.getBranches() != null) {
                for (Map.Entry<Double, Branch> entry : suggestion.getBranches().entrySet()) {
                    if (entry.getValue() != null) {
                        branches.add(entry.getValue().getPlant());
                    }
                }
            }
        }
        return fetchBranchStock(branches, plantIds).map(response -> stockTupleForSearch(suggestions, response));
    }

    /**
     * Carries no stock despite its name: it wraps the suggestions with the app config and the
     * current company config so responseMapper can build items for the plain mode.
     */
    private Observable<Tuple> emitStockResponse(List<BranchSearchSuggestion> suggestions) throws Throwable {
        return Observable.just(new Tuple(suggestions, this.session.getConfig(), this.session.getCurrentCompanyConfig()));
    }

    /**
     * Turns every geocode hit into one suggestion and collects them into a single list. The cart
     * and stock modes then add cart ids and stock, and combine the result through workScheduler
     * with either the priced cart (click-and-collect, buy-box) or branchId (product detail).
     * combineLatest emits again each time the cart source emits.
     */
    private Observable<List<DisplayItem>> loadBranchesForLocation(Observable<GoogleMapsApiGeocodeResponse> geocode, List<Branch> branches, Boolean bool) throws Throwable {
        Observable observable;
        Observable<List<BranchSearchSuggestion>> distinct = geocode.flatMap(response -> toGeocodeResults(response)).flatMap(result -> loadBranchesForResult(branches, result)).toList().toObservable();
        if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX || this.mode == BranchFinderAction.PRODUCT_DETAIL) {
            // One list per pipeline, cleared and refilled by fillCartProductIds on each cart
            // emission and read by the stock step that follows.
            List<String> arrayList = new ArrayList<>();
            observable = distinct.flatMap(list -> applyCartToList(arrayList, list)).flatMap(list -> loadStockForBranches(arrayList, list));
            if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX) {
                observable = Observable.combineLatest(this.cartRepository.getCartWithPrice(null), observable, this.workScheduler);
            } else {
                observable = Observable.combineLatest(Observable.just(this.branchId), observable, this.workScheduler);
            }
        } else {
            observable = distinct.flatMap(list -> emitStockResponse(list)).map(this.responseMapper);
        }
        return observable;
    }

    /**
     * Branches whose names match the query win. They are shown as a single suggestion titled with
     * the branches string, and the cached cart is used instead of a fresh priced one. With no name
     * matches, the search falls back to geocoding.
     */
    private Observable<List<DisplayItem>> loadBranchesOrSuggest(Observable<GoogleMapsApiGeocodeResponse> geocode, List<Branch> branches, List<Branch> suggestions) throws Throwable {
        if (suggestions.size() > 0) {
            Observable observable;
            if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX || this.mode == BranchFinderAction.PRODUCT_DETAIL) {
                List<String> arrayList = new ArrayList<>();
                observable = Observable.just(Collections.singletonList(new BranchSearchSuggestion(Strings.getString("dashboard_branches"), null, suggestions))).flatMap(list -> loadCartForList(arrayList, list)).flatMap(list -> loadStockForSuggestions(arrayList, list));
                if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX) {
                    observable = Observable.combineLatest(Observable.just(this.cartRepository.getCachedCart()), observable, this.workScheduler);
                } else {
                    observable = Observable.combineLatest(Observable.just(this.branchId), observable, this.workScheduler);
                }
            } else {
                observable = Observable.just(Collections.singletonList(new BranchSearchSuggestion(Strings.getString("dashboard_branches"), null, suggestions))).flatMap(list -> emitBranchStock(list)).map(this.responseMapper);
            }
            return observable;
        }
        // Wrapping the call in flatMap builds the fallback pipeline at subscription time, so
        // anything it throws arrives as an onError on the stream instead of escaping from the
        // method.
        return Observable.just(Boolean.valueOf(true)).flatMap(b -> loadBranchesForLocation(geocode, branches, b));
    }

    /**
     * The geocode observable is only built here; it is subscribed only when no branch name
     * matches. Name matching is a case-insensitive substring test, so "berl" matches "Berlin
     * Mitte".
     */
    private Observable<List<DisplayItem>> searchBranches(List<Branch> branches, String query) throws Throwable {
        Observable<GoogleMapsApiGeocodeResponse> geocode = geocodeAddress(query);
        // switchMap drops the inner work for a stale emission if a newer one arrives.
        return Observable.fromIterable(branches).filter(branch -> matchesQuery(query, branch)).toList().toObservable().switchMap(matching -> loadBranchesOrSuggest(geocode, branches, matching));
    }

    /**
     * A geocode failure becomes zero results. An error reaching the search stream would end it,
     * and searching would then stop until stopSearch.
     */
    private static ObservableSource<GoogleMapsApiGeocodeResponse> emptyGeocodeResponse(Throwable e) throws Throwable {
        e.printStackTrace();
        GoogleMapsApiGeocodeResponse response = new GoogleMapsApiGeocodeResponse();
        response.setResults(new ArrayList<>());
        return Observable.just(response);
    }

    /**
     * The ready value is not used; isReady only gates when the location is requested.
     */
    private ObservableSource<Optional<Location>> getLocationOptional(Boolean hasData) throws Throwable {
        return this.locationProvider.getLocation().map(Optional::of);
    }

    /**
     * An absent location yields an empty map, so no distance lookup is made. Otherwise the
     * location is stored for later fallback, and the nearest branches are fetched and reshaped by
     * locationMapper.
     */
    private Observable<Map<Double, Branch>> loadBranchesNear(List<Branch> branches, Optional<Location> optional) throws Throwable {
        if (!optional.isPresent()) {
            return Observable.just(new HashMap<>());
        }
        Location current = this.location = optional.get();
        return this.branchRepository.getBranchesByDistance(5, -1.0d, branches, current.getLatitude(), this.location.getLongitude()).map(this.locationMapper);
    }

    // Failures are reported as a single entry without a branch
    private static Map<Double, Branch> errorToMap(Throwable t) throws Throwable {
        Map<Double, Branch> empty = new HashMap<>();
        if (t instanceof LocationPickCancelledException) {
            empty.put(-1.0d, null);
        } else if (t instanceof NoLocationPermissionException) {
            empty.put(-2.0d, null);
        }
        return empty;
    }

    private Observable<Map<Double, Branch>> withCartProductsForMap(List<String> productIds, Map<Double, Branch> branches, GetShoppingCartResponse cart) throws Throwable {
        fillCartProductIds(productIds, cart);
        return Observable.just(branches);
    }

    private Observable<Map<Double, Branch>> applyCartToMap(List<String> productIds, Map<Double, Branch> branches) throws Throwable {
        return this.cartRepository.getCartWithPrice(null).flatMap(cart -> withCartProductsForMap(productIds, branches, cart));
    }

    private static Tuple stockTupleForMap(Map<Double, Branch> branches, BranchStockResponse branchStockResponse) throws Throwable {
        return new Tuple(branchStockResponse, branches);
    }

    /**
     * Collects the plants of non-null branches only, which skips the key-only entries that
     * errorToMap produces for a cancelled pick or a missing permission.
     */
    private Observable<Tuple> loadStockForMap(List<String> productIds, Map<Double, Branch> branches) throws Throwable {
        List<String> plants = new ArrayList<>();
        for (Map.Entry<Double, Branch> entry : branches.entrySet()) {
            if (entry.getValue() != null) {
                plants.add(entry.getValue().getPlant());
            }
        }
        return fetchBranchStock(plants, productIds).map(response -> stockTupleForMap(branches, response));
    }

    /**
     * Casts every element to BranchDisplayItem, so a list holding another type fails here and
     * reaches the error handler in updateBranches. The list is returned unchanged.
     */
    private List checkOtherArticleAvailability(List items) throws Throwable {
        if (!this.otherArticleAvailable) {
            for (Object item : items) {
                if (((BranchDisplayItem) item).isOtherArticleWouldBeAvailable()) {
                    this.otherArticleAvailable = true;
                    break;
                }
            }
        }
        return items;
    }

    /**
     * Shows the items, then restores the header.
     */
    private void showSearchResults(List<DisplayItem> items) throws Throwable {
        this.view.showCartDisplayItems(items);
        this.view.showCartHeader();
    }

    /**
     * Logs the error and restores the header, so the screen leaves its searching state.
     */
    private void onSearchError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        this.view.showCartHeader();
    }

    /**
     * Stores the picked branch with a fresh random order token, so each selection gets a new
     * token, then closes the screen.
     */
    private void saveCheckoutBranch(String branch) {
        this.preferences.put("preferences_checkout_branch", branch);
        this.preferences.put("preferences_order_token", UUID.randomUUID().toString());
        this.view.onCartClosed();
    }

    /**
     * In the cart and stock modes, or when the company config shows only its own branches, the
     * branch lookup is limited to the current company's id; otherwise null is passed. The branch
     * list is read once here, so refreshBranches must be called again for later data to be
     * searched.
     */
    private Observable<List<DisplayItem>> loadBranchFinderStats() {
        List<String> companyIds = null;
        if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX || this.mode == BranchFinderAction.PRODUCT_DETAIL || this.session.getCurrentCompanyConfig().isShowOnlyMyBranches()) {
            companyIds = new ArrayList<>();
            companyIds.add(this.session.getCurrentCompanyConfig().getCompanyID());
        }
        List<Branch> branches1 = this.branchRepository.getBranchesById(companyIds, this.mode == BranchFinderAction.BUYBOX);
        List<Branch> branches = this.branchFilter.apply(branches1);
        // Waits until typing pauses for 250 ms and ignores empty text. Errors are caught inside
        // switchMap and replaced with an empty result, so a failed query does not end the subject
        // subscription and later queries still run.
        return this.searchSubject.debounce(250L, TimeUnit.MILLISECONDS, Schedulers.io()).filter(query -> isNotEmpty(query)).switchMap(query -> searchBranches(branches, query).observeOn(MainThreadScheduler.getInstance()).onErrorResumeNext(e -> {
            onSearchError(e);
            return Observable.<List<DisplayItem>>empty();
        }));
    }

    /**
     * Clears the list first, so a second cart emission replaces the ids instead of appending. In
     * click-and-collect and buy-box it gets the product of each cart item; in any other mode it
     * gets branchId alone.
     */
    private void fillCartProductIds(List<String> productIds, GetShoppingCartResponse cart) {
        productIds.clear();
        if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX) {
            for (GetShoppingCartResponse.Item item : cart.getCart().getItems()) {
                productIds.add(item.getProduct());
            }
            return;
        }
        productIds.add(this.branchId);
    }

    /**
     * Never fails and never completes empty: an error becomes an empty stream, and an empty stream
     * becomes a default response, so the zip and combineLatest steps downstream always receive a
     * stock value.
     */
    private Observable<BranchStockResponse> fetchBranchStock(List<String> branchIds, List<String> plantIds) {
        return this.branchRepository.getBranchStock(branchIds, plantIds).onErrorResumeWith(Observable.empty()).switchIfEmpty(Observable.just(new BranchStockResponse())).subscribeOn(Schedulers.io());
    }

    /**
     * Runs on the IO scheduler. A failure becomes a response with no results, so the search yields
     * an empty list instead of an error.
     */
    private Observable<GoogleMapsApiGeocodeResponse> geocodeAddress(String query) {
        return this.geocodingService.geocodeAddress(query).subscribeOn(Schedulers.io()).onErrorResumeNext(e -> emptyGeocodeResponse(e));
    }

    /**
     * Waits for the branch service to be ready before asking for the location. If isReady
     * completes without a value, the last stored location, possibly absent, is used. Any error
     * becomes a marker map from errorToMap instead of ending the zip in updateBranches.
     */
    private Observable<Map<Double, Branch>> fetchBranchesNear(List<Branch> branches) {
        return this.branchRepository.isReady().flatMap(ready -> getLocationOptional(ready)).defaultIfEmpty(Optional.fromNullable(this.location)).flatMap(optional -> loadBranchesNear(branches, optional)).onErrorReturn(e -> errorToMap(e));
    }

    /**
     * Label for the tracker call in start; a null or unlisted mode gives "Branches".
     */
    private String modeName(BranchFinderAction mode) {
        return mode == BranchFinderAction.CLICK_COLLECT ? "ClickAndCollect" : mode == BranchFinderAction.BUYBOX ? "BuyBox" : mode == BranchFinderAction.PRODUCT_DETAIL ? "ProductBranchAvailability" : "Branches";
    }

    /**
     * Permission callback: the list reloads only on a grant, so a denial leaves the current list
     * shown.
     */
    private void refreshIfGranted(boolean granted) {
        if (granted) {
            updateBranches();
        }
    }

    private static boolean isNotEmpty(String query) throws Throwable {
        return query != null && query.length() > 0;
    }

    private static boolean matchesQuery(String query, Branch branch) throws Throwable {
        return branch.getBranch().toLowerCase().contains(query.toLowerCase());
    }

    /**
     * Same as withCartProducts, but used with the cached cart on the name-match path.
     */
    private Observable<List<BranchSearchSuggestion>> withCachedCartProducts(List<String> productIds, List<BranchSearchSuggestion> suggestions, GetShoppingCartResponse cart) throws Throwable {
        fillCartProductIds(productIds, cart);
        return Observable.just(suggestions);
    }

    private Observable<List<BranchSearchSuggestion>> loadCartForList(List<String> productIds, List<BranchSearchSuggestion> suggestions) throws Throwable {
        return Observable.just(this.cartRepository.getCachedCart()).flatMap(cart -> withCachedCartProducts(productIds, suggestions, cart));
    }

    private static Tuple stockTupleForList(List<BranchSearchSuggestion> lst, BranchStockResponse branchStockResponse) throws Throwable {
        return new Tuple(branchStockResponse, lst);
    }

    /**
     * Reads each suggestion's branch list, which name-match suggestions carry in place of a
     * distance map, and looks up stock for those plants.
     */
    private Observable<Tuple> loadStockForSuggestions(List<String> plantIds, List<BranchSearchSuggestion> suggestions) throws Throwable {
        List<String> branches = new ArrayList<>();
        for (BranchSearchSuggestion suggestion : suggestions) {
            if (suggestion.getBranchList() != null) {
                for (Branch branch : suggestion.getBranchList()) {
                    branches.add(branch.getPlant());
                }
            }
        }
        return fetchBranchStock(branches, plantIds).map(response -> stockTupleForList(suggestions, response));
    }

    /**
     * Carries no stock; wraps the suggestions with both configs for responseMapper, like
     * emitStockResponse.
     */
    private Observable<Tuple> emitBranchStock(List<BranchSearchSuggestion> suggestions) throws Throwable {
        return Observable.just(new Tuple(suggestions, this.session.getConfig(), this.session.getCurrentCompanyConfig()));
    }

    private static Observable<GoogleMapsApiGeocodeResponse.Result> toGeocodeResults(GoogleMapsApiGeocodeResponse geocode) throws Throwable {
        return Observable.fromIterable(geocode.getResults());
    }

    /**
     * A failed distance lookup becomes an empty map.
     */
    private static ObservableSource<Map<Double, Branch>> toEmptyMap(Throwable e) throws Throwable {
        e.printStackTrace();
        return Observable.just(new HashMap<>());
    }

    /**
     * Click-and-collect and buy-box save the branch and close. Product detail ignores the click.
     * Any other mode opens the branch, tagged with the overview source.
     */
    @Override
    public void onClickCollectSelected(String id) {
        if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX) {
            saveCheckoutBranch(id);
        } else if (this.mode != BranchFinderAction.PRODUCT_DETAIL) {
            this.view.showCartError(id, "branch-overview");
        }
    }

    /**
     * Clearing disposes every subscription in the composite, the branch list included, and then
     * only the search pipeline is subscribed again.
     */
    @Override
    public void stopSearch() {
        this.subscriptions.clear();
        refreshBranches();
    }

    /**
     * Only takes effect in PRODUCT_DETAIL mode; the flag makes the next start open the cart view
     * instead of reloading.
     */
    @Override
    public void onCartCleared() {
        if (this.mode != null && this.mode.equals(BranchFinderAction.PRODUCT_DETAIL)) {
            this.productDetailShown = true;
        }
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse cart, GetShoppingCartResponse oldCart) {
        this.view.showCartResponse(cart, oldCart);
    }

    @Override
    public void onPlacesClicked() {
        this.view.hideCart();
    }

    /**
     * Non-empty text switches the view into its search state, and empty text restores the header.
     * Every value is pushed to the subject, but empty ones are filtered out later and trigger no
     * search.
     */
    @Override
    public void onSearchTextChanged(String query) {
        if (query.length() > 0) {
            view.onCheckout();
        } else {
            view.showCartHeader();
        }
        this.searchSubject.onNext(query);
    }

    /**
     * Unregisters from both callback sources before disposing, so no later callback re-subscribes
     * into a live composite.
     */
    @Override
    public void destroy() {
        SessionState.removeListener(this);
        this.subscriptions.dispose();
        BranchServiceImpl.removeListener(this);
    }

    @Override
    public void showShopHint() {
        view.showCartLine(Strings.getString("sylarix24_hint_dialog_title"), Strings.getString("sylarix24_hint_dialog_description"), Strings.getString("STR_Approve"), Strings.getString("STR_Cancel"));
    }

    @Override
    public void onDialogPositive() {
        preferences.put("preferences_sylarix24_hint_closed", "1");
        view.showCartEmpty();
    }

    /**
     * The current time is taken before the request and stored as the last update only on success.
     * On failure, every registered callback gets onFailure, which includes this presenter once
     * init has run.
     */
    @Override
    public void reload() {
        view.showCartFooter();
        view.showCartMessage(Strings.getString("branch_updating_branches"));
        long startMs = (new Date()).getTime();
        subscriptions.add(branchRepository.hasBranchesSince(startMs)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(status -> {
                    preferences.put("preferences_last_branch_update", "" + startMs);
                }, throwable -> {
                    throwable.printStackTrace();
                    for (ResultCallback listener : BranchServiceImpl.getListeners()) {
                        listener.onFailure();
                    }
                }));
    }

    /**
     * Called back after a branch data update. The old search subscription is removed, which
     * disposes it, before a new one is made so the search works on fresh branches; the branch list
     * is then reloaded.
     */
    @Override
    public void onSuccess() {
        if (subscription != null) {
            subscriptions.remove(subscription);
        }
        refreshBranches();
        updateBranches();
        this.view.onCartRefresh();
    }

    @Override
    public void onCartRefreshed() {
    }

    /**
     * Any value other than "0" under the downloading key, which defaults to "0", shows only the
     * updating message. With no stored branches, an error with a retry action is shown. Otherwise
     * the branch list is built for the current mode.
     */
    public void updateBranches() {
        if (!"0".equals(this.preferences.get("preferences_branches_currently_downloading", "0"))) {
            System.out.println("StartPresenter - displayLoading");
            this.view.showCartMessage(Strings.getString("branch_updating_branches"));
        } else if (this.dataChecker.getBranches(true, SessionState.getPlantId2()).length > 0) {
            List<String> companyIds = null;
            if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX || this.mode == BranchFinderAction.PRODUCT_DETAIL || this.session.getCurrentCompanyConfig().isShowOnlyMyBranches()) {
                companyIds = new ArrayList<>();
                companyIds.add(this.session.getCurrentCompanyConfig().getCompanyID());
            }
            // The same company restriction as loadBranchFinderStats; buy-box mode also passes true
            // as the second argument.
            List<Branch> branches = this.branchRepository.getBranchesById(companyIds, this.mode == BranchFinderAction.BUYBOX);
            Observable companyConfig = Observable.just(this.session.getCurrentCompanyConfig());
            DeviceInfo.Platform platform = this.settings.getPlatform();
            Observable<List> zip;
            if (mode == BranchFinderAction.CLICK_COLLECT || mode == BranchFinderAction.BUYBOX || mode == BranchFinderAction.PRODUCT_DETAIL) {
                List<String> productIds = new ArrayList<>();
                // Cart and stock modes: find nearby branches, collect the cart-derived ids into
                // productIds, then fetch stock for those branches. The flatMap order makes sure
                // the ids are filled before the stock request reads them.
                Observable<Tuple> stockObservable = fetchBranchesNear(branches).flatMap(map -> applyCartToMap(productIds, map)).flatMap(map -> loadStockForMap(productIds, map));
                if (mode == BranchFinderAction.CLICK_COLLECT || mode == BranchFinderAction.BUYBOX) {
                    // Every other zip source is a single just value, so zip emits at most one
                    // item. Click-and-collect and buy-box add the priced cart, and product detail
                    // adds branchId.
                    zip = Observable.zip(Observable.just(platform), companyConfig, stockObservable, this.cartRepository.getCartWithPrice(null), this.emptyFallback);
                } else {
                    zip = Observable.zip(Observable.just(platform), companyConfig, stockObservable, Observable.just(this.branchId), this.emptyFallback);
                }
            } else {
                Observable countries = this.branchRepository.getBranchCountries(AppConfig.getMarket(), AppConfig.isDebug());
                Observable<Map<Double, Branch>> branchesNearLocation = fetchBranchesNear(branches);
                // The plain mode combines nearby branches, the company config and the market's
                // country list through combineFallback, with no cart or stock lookup.
                zip = Observable.zip(Observable.just(platform), branchesNearLocation, Observable.just(this.session.getCurrentCompanyConfig()), countries, this.combineFallback);
            }
            // Work runs on the IO scheduler and results are delivered on the main thread. Errors
            // are only logged, so the view keeps whatever it last showed.
            this.subscriptions.add(zip.map(list -> checkOtherArticleAvailability(list)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).subscribe(this.view::showCartBranches, Throwable::printStackTrace));

        } else {
            this.view.showCartTotal(Strings.getString("error_branches_updating"), "web_warning", Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN"));
        }
    }

    /**
     * Each call makes a new subscription; callers other than onSuccess do not dispose the previous
     * one first, and stopSearch clears the whole composite before calling this.
     */
    public void refreshBranches() {
        subscription = loadBranchFinderStats().subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).subscribe(items -> showSearchResults(items),
                                                                                                                                  e -> onSearchError(e));
        this.subscriptions.add(subscription);
    }

    /**
     * Ends the refresh indicator and shows the update error with a retry action.
     */
    @Override
    public void onFailure() {
        this.view.onCartRefresh();
        this.view.showCartTotal(Strings.getString("error_branches_updating"), "web_warning", Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN"));
    }

    /**
     * Only items of the branch type react, with the same mode rules as onClickCollectSelected but
     * tagged as coming from search.
     */
    @Override
    public void onDisplayItemClicked(DisplayItem item) {
        if (item.getType().equals(DisplayItem.TYPE.BRANCH)) {
            if (this.mode == BranchFinderAction.CLICK_COLLECT || this.mode == BranchFinderAction.BUYBOX) {
                saveCheckoutBranch(item.getIdentifier1());
            } else if (this.mode != BranchFinderAction.PRODUCT_DETAIL) {
                this.view.showCartError(item.getIdentifier1(), "branch-overview-search");
            }
        }
    }

    /**
     * Must run before start, since start and every load read the mode and branchId stored here.
     * The cart modes show a loading state; other modes clear the view.
     */
    @Override
    public void init(BranchFinderView.BranchFinderAction mode, String branchId) {
        this.mode = mode;
        this.branchId = branchId;
        SessionState.addListener(this);
        if (mode == BranchFinderAction.CLICK_COLLECT || mode == BranchFinderAction.BUYBOX || mode == BranchFinderAction.PRODUCT_DETAIL) {
            this.view.showCartLoading();
        } else {
            view.clearCart();
        }
        BranchServiceImpl.addListener(this);
        refreshBranches();
    }

    /**
     * Asks only when coarse location is not yet granted; when it is already granted, start's own
     * updateBranches call loads the list.
     */
    public void requestLocationPermission() {
        PermissionManager.Permission p = PermissionManager.Permission.ACCESS_COARSE_LOCATION;
        if (!this.permissionManager.hasPermission(p)) {
            this.permissionManager.requestPermission(Strings.getString("branch_location_perm_expl_message"), p, granted -> refreshIfGranted(granted));
        }
    }

    /**
     * Country items open that country's branches. The hint item opens the current company's
     * branches with a single filter value. Message items hide the matching message by identifier.
     * Types not listed do nothing.
     */
    @Override
    public void onBranchClicked(BranchDisplayItem item) {
        switch (item.getType()) {
            case TYPE_COUNTRYS:
                this.view.showCartItems(item.getIdentifier(), item.getCountryISO(), null);
                return;
            case TYPE_CLICKCOLLECT:
                String i = item.getIdentifier();
                onClickCollectSelected(i);
                return;
            case TYPE_SYLARIX24_HINT:
                this.view.showCartItems(this.session.getCurrentCompanyConfig().getCompanyID(), this.session.getCurrentCompanyConfig().getCountryISO(), new String[]{"sylarix24"});
                return;
            case TYPE_MESSAGE_WITH_TITLE:
                String str = item.getIdentifier();
                switch (str) {
                    case "identifier_no_permission":
                        this.view.hideCartMessage();
                        return;
                    case "no_location_found":
                    case "no_locationservice_enabled":
                        this.view.hideCartEmptyState();
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Reports the mode to the tracker first. If onCartCleared set the flag, it opens the cart
     * view, clears the flag and skips the reload; otherwise it asks for permission and loads
     * branches.
     */
    @Override
    public void start() {
        this.tracker.applyCoupons(modeName(this.mode));
        if (this.productDetailShown) {
            this.view.onCartOpened();
            this.productDetailShown = false;
            return;
        }
        requestLocationPermission();
        updateBranches();
    }

    /**
     * Retry re-runs the full load, including the downloading-flag and stored-branch checks.
     */
    @Override
    public void onRetry() {
        updateBranches();
    }
}
