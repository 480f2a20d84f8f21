/*
 * Provides the app's shopping-cart operations as RxJava Observables. Most public methods branch on
 * SessionState.hasSession(). With a session they build a Request for a REST endpoint, run it
 * through ApiClient and use a checker class to turn error status codes into exceptions. Without
 * one they work against the local CartRepository and wrap its boolean result in a response whose
 * status is "OK" or "ERROR_UNKNOWN". After deletes, additions and quote or order imports, the cart
 * is reloaded through getCartWithPrice, listeners get the new item count on the main-thread
 * scheduler, and work then moves back to the io scheduler. Loaded carts are kept in the cart field
 * and written as Gson JSON to SecureStorage, and the static refreshing flag links
 * getCartWithDiscount with refreshCart.
 */
package app.remote;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.torlera.core.models.database.Cart;
import com.torlera.core.models.presenters.MultiScanItem;
import com.torlera.core.models.services.CreateShoppingCartFromOrderRequest;
import com.torlera.core.models.services.CreateShoppingCartFromOrderResponse;
import com.torlera.core.models.services.CreateShoppingCartFromQuoteRequest;
import com.torlera.core.models.services.CreateShoppingCartFromQuoteResponse;
import com.torlera.core.models.services.CreateShoppingCartRequest;
import com.torlera.core.models.services.CreateShoppingCartResponse;
import com.torlera.core.models.services.DeleteShoppingCartItemRequest;
import com.torlera.core.models.services.DeleteShoppingCartItemResponse;
import com.torlera.core.models.services.DeleteShoppingCartRequest;
import com.torlera.core.models.services.DeleteShoppingCartResponse;
import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.services.GetShoppingCartRequest;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.UpdateShoppingCartItemRequest;
import com.torlera.core.models.services.UpdateShoppingCartItemResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.mapping.CartMapper;
import app.mapping.CartRowMapper;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.errors.AddQuoteException;
import app.errors.PackageDealFilteredException;
import app.errors.InvalidPackagingException;
import app.errors.NotLoggedInException;
import app.errors.CartItemNotFoundException;
import app.errors.ShoppingCartException;
import app.errors.FeatureNotAvailableException;
import app.errors.BasketUnavailableException;
import app.errors.InsufficientStockException;
import app.errors.UnknownErrorException;
import app.errors.InvalidMaterialNumberException;

import app.shop.CartTotals;
import app.shop.CartCountListener;
import app.shop.MainThreadScheduler;
import app.shop.SessionState;
import app.shop.Tuple;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;
import app.contracts.CartRepository;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected as a singleton, so the cart field and the preference keys are shared by every caller.
 * The listener set is static and so is shared across instances as well.
 */
@Singleton
public class CartServiceImpl implements CartService {

    /**
     * Set to true when a session-backed cart load starts in getCartWithDiscount, and cleared by
     * clearLoading in that chain's doFinally. refreshCart spins while it is true. It is volatile
     * so that the spinning thread sees a write made on another thread.
     */
    protected static volatile boolean refreshing = false;

    private final ShoppingCartService cartStore;
    private final DeviceInfo platformInfo;

    private final CartRepository api;
    private final SecureStorage preferences;

    /**
     * Holds the last cart that did not come from the storage cache. It is assigned only in
     * cacheCart. It stays null until the first load finishes, and until then findItem returns
     * null.
     */
    private GetShoppingCartResponse cart = null;

    private final RecommendationService itemStore;

    private final CartMapper dispatcher;
    private final CartRowMapper converter;
    private final ApiClient requestExecutor;

    /**
     * A HashSet, so adding the same listener twice keeps one entry. Every cart reload, delete or
     * add path iterates it to push the current item count.
     */
    private static final Set<CartCountListener> listeners = new HashSet<>();

    public static void addListener(CartCountListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(CartCountListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the live set itself rather than a copy, so changes made through it affect later
     * notifications.
     */
    public static Set<CartCountListener> getListeners() {
        return listeners;
    }

    /**
     * Only stores the collaborators; no request or storage access happens at construction.
     */
    @Inject
    public CartServiceImpl(CartRepository api, ShoppingCartService cartStore, SecureStorage preferences, ApiClient requestExecutor, CartMapper dispatcher, CartRowMapper converter, RecommendationService itemStore, DeviceInfo platformInfo) {
        this.api = api;
        this.cartStore = cartStore;
        this.preferences = preferences;
        this.requestExecutor = requestExecutor;
        this.dispatcher = dispatcher;
        this.converter = converter;
        this.itemStore = itemStore;
        this.platformInfo = platformInfo;
    }

    /**
     * Searches the flattened item list that CartTotals.collectItems builds from the cached cart
     * and returns the first item whose UUID matches. It returns null both when no cart is cached
     * yet and when nothing matches. itemUUID must be non-null because equals is called on it.
     */
    @Override
    public GetShoppingCartResponse.BaseItem findItem(String itemUUID) {
        if (this.cart == null) {
            return null;
        }

        List<GetShoppingCartResponse.BaseItem> items = CartTotals.collectItems(this.cart);
        for (GetShoppingCartResponse.BaseItem item : items) {
            if (itemUUID.equals(item.getItemUUID())) {
                return item;
            }
        }

        return null;
    }

    /**
     * Sends the single item through the same create-cart path used by addItems, with the server
     * merging it into the cart. Afterwards it records the item detail with the given cart and item
     * UUIDs.
     */
    @Override
    public Observable<Boolean> updateItem(GetShoppingCartResponse.Item updatedItem, String cartUuid, String cartItemUuid) {
        List<GetShoppingCartResponse.Item> items = Collections.singletonList(updatedItem);
        return submitCartItems(items).map(done -> this.recordItemAndReturn(updatedItem, cartItemUuid, cartUuid, done));
    }

    /**
     * Passes done through unchanged. The detail is recorded even when done is false.
     */
    private Boolean recordItemAndReturn(GetShoppingCartResponse.Item item, String cartItemUuid, String cartUuid, Boolean done) throws Throwable {
        cartStore.showCartItemDetail(item, cartItemUuid, cartUuid);
        return done;
    }

    @Override
    public Observable<Boolean> isCartEmpty() {
        // api.isEmpty() is evaluated when this method is called, not when the Observable is
        // subscribed, because Observable.just takes an already computed value.
        return Observable.just(api.isEmpty());
    }

    /**
     * With a session, posts the item to updateShoppingCartItem, and UpdateItemResponseChecker maps
     * error statuses to exceptions. Without a session, the item is converted and saved in the
     * repository, and the boolean result becomes "OK" or "ERROR_UNKNOWN". Neither branch reloads
     * the cart or notifies listeners, unlike the add and delete paths.
     */
    @Override
    public Observable<UpdateShoppingCartItemResponse> updateCartItem(GetShoppingCartResponse.BaseItem item) {

        if (SessionState.hasSession()) {
            UpdateShoppingCartItemRequest request = new UpdateShoppingCartItemRequest(item);

            Request<UpdateShoppingCartItemResponse> apiRequest = new Request<UpdateShoppingCartItemResponse>(UpdateShoppingCartItemResponse.class)
                    .setUrl("https://{domain}/EXT-REST-API/{company}/updateShoppingCartItem/{locale}/1.0;sid=")
                    .setRequestBody(request)
                    .setAuthenticationRequired(true)
                    .setErrorChecker(new UpdateItemResponseChecker());

            return requestExecutor.request(apiRequest);
        }

        // The cast requires offline callers to pass a GetShoppingCartResponse.Item. Any other
        // BaseItem subtype fails with ClassCastException.
        return Observable.just(api.saveCart(converter.apply(((GetShoppingCartResponse.Item) item)))).map(CartServiceImpl::toUpdateItemResponse);
    }

    /**
     * With a session, deletes the whole cart on the server. Without one, the repository's
     * emptiness is turned into a status: an empty cart gives "OK", a non-empty one gives
     * "ERROR_UNKNOWN". In both cases the cart is reloaded, listeners get the new count, and the
     * result is true only for an "OK" status.
     */
    @Override
    public Observable<Boolean> isReadyForCheckout() {

        Observable<DeleteShoppingCartResponse> deleteShoppingCartResponse;

        if (SessionState.hasSession()) {
            Request<DeleteShoppingCartResponse> apiRequest = new Request<DeleteShoppingCartResponse>(DeleteShoppingCartResponse.class)
                    .setUrl("https://{domain}/EXT-REST-API/{company}/deleteShoppingCart/{locale}/1.0;sid=")
                    .setRequestBody(new DeleteShoppingCartRequest())
                    .setAuthenticationRequired(true);

            deleteShoppingCartResponse = requestExecutor.request(apiRequest);
        } else {
            deleteShoppingCartResponse = isCartEmpty().map(CartServiceImpl::toDeleteCartResponse);
        }

        // The flatMap waits for the reload. notifyCartDeleted then runs on the main thread because
        // listeners are called there. The last observeOn hands downstream operators back to the io
        // scheduler.
        return deleteShoppingCartResponse.flatMap(this::afterDeleteCart).observeOn(MainThreadScheduler.getInstance()).map(CartServiceImpl::notifyCartDeleted).observeOn(Schedulers.io());
    }

    /**
     * The value passed as cartUuid goes into DeleteShoppingCartItemRequest. Offline, api.hasItem
     * gives "OK" when true and "ERROR_UNKNOWN" when false. Either way the cart is reloaded and
     * notifyItemDeleted reports the new count and status.
     */
    @Override
    public Observable<Boolean> removeItem(String cartUuid) {

        Observable<DeleteShoppingCartItemResponse> deleteShoppingCartItemResponse;

        if (SessionState.hasSession()) {
            Request<DeleteShoppingCartItemResponse> apiRequest = new Request<DeleteShoppingCartItemResponse>(DeleteShoppingCartItemResponse.class)
                    .setUrl("https://{domain}/EXT-REST-API/{company}/deleteShoppingCartItem/{locale}/1.0;sid=")
                    .setRequestBody(new DeleteShoppingCartItemRequest(cartUuid))
                    .setAuthenticationRequired(true);

            deleteShoppingCartItemResponse = requestExecutor.request(apiRequest);
        } else {
            deleteShoppingCartItemResponse = Observable.just(Boolean.valueOf(api.hasItem(cartUuid))).map(CartServiceImpl::toDeleteItemResponse);
        }

        return deleteShoppingCartItemResponse
                .flatMap(this::afterDeleteItem)
                .observeOn(MainThreadScheduler.getInstance()).map(this::notifyItemDeleted).observeOn(Schedulers.io());
    }

    /**
     * Reloads the cart after the quote import and emits the original response. The loaded cart is
     * not used; the reload is needed for its side effects on the cache and the listeners.
     */
    private ObservableSource<CreateShoppingCartFromQuoteResponse> createCartFromQuote2(CreateShoppingCartFromQuoteResponse response) throws Throwable {
        return getCartWithPrice(null).map(loadedCart -> keepQuoteResponse(response, loadedCart));
    }

    /**
     * Has no offline branch, so the request always requires authentication. QuoteResponseChecker
     * lets "OK" and "ERROR_TRANSFER_COST_UNITS_FAILED" through, and both reach the cart reload.
     */
    @Override
    public Observable<CreateShoppingCartFromQuoteResponse> createCartFromQuote(String quoteNumber, List<String> costCenter) {
        CreateShoppingCartFromQuoteRequest request = new CreateShoppingCartFromQuoteRequest(quoteNumber, costCenter);

        Request<CreateShoppingCartFromQuoteResponse> apiRequest = new Request<CreateShoppingCartFromQuoteResponse>(CreateShoppingCartFromQuoteResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/createShoppingCartFromQuote/{locale}/1.0;sid=")
                .setRequestBody(request)
                .setAuthenticationRequired(true)
                .setErrorChecker(new QuoteResponseChecker());

        return requestExecutor.request(apiRequest).flatMap(this::createCartFromQuote2);
    }

    private ObservableSource<CreateShoppingCartFromOrderResponse> createCartFromOrder2(CreateShoppingCartFromOrderResponse response) throws Throwable {
        return getCartWithPrice(null).map(loadedCart -> keepOrderResponse(response, loadedCart));
    }

    /**
     * Runs reorderArticle on each article the server added, collects the articles into a list only
     * to wait for all of them, and then emits the response unchanged. An empty added list still
     * emits once, because toList emits an empty list.
     */
    private ObservableSource<CreateShoppingCartFromOrderResponse> createCartFromOrder1(CreateShoppingCartFromOrderResponse response) throws Throwable {
        return Observable.fromIterable(response.getAddedToBasket()).doOnNext(this::reorderArticle).toList().toObservable().map(articles -> keepOrderResponseWithItems(response, articles));
    }

    /**
     * The reorder token is sent as the ERP order number. The flatMaps run in order: the added
     * articles are recorded first, and then the cart is reloaded.
     */
    @Override
    public Observable<CreateShoppingCartFromOrderResponse> createCartFromOrder(String orderUuid, String reorderToken) {
        CreateShoppingCartFromOrderRequest request = new CreateShoppingCartFromOrderRequest();
        request.setOrderUuid(orderUuid);
        request.setErpOrderNo(reorderToken);

        Request<CreateShoppingCartFromOrderResponse> apiRequest = new Request<CreateShoppingCartFromOrderResponse>(CreateShoppingCartFromOrderResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/createShoppingCartFromOrder/{locale}/1.0;sid=")
                .setRequestBody(request)
                .setAuthenticationRequired(true)
                .setErrorChecker(new OrderResponseChecker());

        return requestExecutor.request(apiRequest).flatMap(this::createCartFromOrder1).flatMap(this::createCartFromOrder2);
    }

    /**
     * Only acts without a session. It takes a snapshot of the repository carts, copies it into a
     * list and stores it as JSON under preferences_current_cart. The subscription runs at once on
     * the calling thread because no scheduler is applied.
     */
    @Override
    public void reset() {
        if (!SessionState.hasSession()) {
            Observable.just(api.getCarts()).map(CartServiceImpl::toCartList).subscribe(this::saveCurrentCart);
        }
    }

    /**
     * Builds a cart response from the repository carts through the mapper. getCartWithDiscount
     * uses this as its offline source.
     */
    @Override
    public Observable<GetShoppingCartResponse> getCart() {
        return Observable.just(dispatcher.apply(Arrays.asList(api.getCarts())));
    }

    /**
     * Returns the success flag computed in notifyCartUpdated. After that flag is known, each item
     * is recorded with supplier as its source.
     */
    @Override
    public Observable<Boolean> addItems(List<GetShoppingCartResponse.Item> items, String supplier) {
        return submitCartItems(items).map(done -> this.recordItems(items, supplier, done));
    }

    static class CartResponseChecker implements Function<GetShoppingCartResponse, GetShoppingCartResponse> {

        @Override
        public GetShoppingCartResponse apply(GetShoppingCartResponse response) {
            // A null status fails every equals check here and ends in UnknownErrorException,
            // because "OK".equals(null) is false.
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }

            if ("ERROR_AUTHENTICATION".equals(response.getStatusCode())) {
                throw new NotLoggedInException();
            }
            if ("ERROR_OBTAIN_BASKET".equals(response.getStatusCode())) {
                throw new BasketUnavailableException();
            }
            // "ERROR_POSITIONS" is passed on like "OK", so callers still get the cart.
            // Authentication and basket errors map to their own exceptions, and any other status
            // to UnknownErrorException.
            if ("ERROR_POSITIONS".equals(response.getStatusCode())) {
                return response;
            }

            throw new UnknownErrorException();
        }
    }

    /**
     * observeOn(io) moves refreshCart, and its wait on the refreshing flag, off the subscribing
     * thread. priceInCents becomes the request's delivery amount; the internal reloads pass null.
     */
    @Override
    public Observable<GetShoppingCartResponse> getCartWithPrice(Float priceInCents) {
        return Observable.just(true).observeOn(Schedulers.io()).flatMap(done -> this.refreshCart(priceInCents, done));
    }

    /**
     * May return null before the first successful load. It never returns the copy read from
     * storage, because cacheCart does not assign cached carts.
     */
    @Override
    public GetShoppingCartResponse getCachedCart() {
        return cart;
    }

    /**
     * done is a one-element array, so the lambdas below can clear a flag that is created fresh on
     * each call. It starts true. It becomes false when any scanned article is not "OK" (offline)
     * or when the server reports missed articles (with a session). source is used only on the
     * offline path, where it becomes the supplier passed to addItems.
     */
    @Override
    public Observable<Boolean> addMultiScanItems(List<MultiScanItem> items, String source) {
        boolean[] done = new boolean[]{true};

        return Observable.just(items).compose(scanned -> processScanResults3(done, source, scanned));
    }

    /**
     * Runs on the main thread. Each listener gets the item count computed by
     * CartTotals.countItems(cart, true), and the cart is returned unchanged for the next map.
     */
    private static GetShoppingCartResponse notifyCartListeners(GetShoppingCartResponse cart) throws Throwable {
        for (CartCountListener listener : getListeners()) {
            listener.onIndexSelected(CartTotals.countItems(cart, true));
        }
        return cart;
    }

    /**
     * The result is the scan flag alone, so it is false when any scanned article was not "OK",
     * even if addItems reported success for the rest.
     */
    private static Observable<Boolean> retrieveFlag4(boolean[] done, Boolean added) throws Throwable {
        return Observable.just(done[0]);
    }

    /**
     * With a session, all scanned items go into one createShoppingCart request, and then the cart
     * is reloaded and checked for missed articles. Listeners get the count, and the result is the
     * flag. Without a session, each item first passes through pred, which may clear the flag.
     * toOptionalCartItem then drops the non-"OK" articles, and the rest go through addItems as one
     * batch.
     */
    private ObservableSource<Boolean> processScanResults3(boolean[] done, String idempotencyKey, Observable<List<MultiScanItem>> scanned) {
        if (SessionState.hasSession()) {
            return scanned.flatMap(this::submitScannedItems).flatMap(response -> this.verifyMissedArticles(done, response)).observeOn(MainThreadScheduler.getInstance()).map(loadedCart -> retrieveFlag(done, loadedCart)).observeOn(Schedulers.io());
        }

        // Example: three scans, one with a non-"OK" article. pred sets done[0] to false, the
        // Optional filter leaves two items for addItems, and retrieveFlag4 emits false.
        return scanned.flatMapIterable(CartServiceImpl::asIterable).map(scanItem -> pred(done, scanItem)).map(CartServiceImpl::toOptionalCartItem).filter(Optional::isPresent).map(Optional::get).toList().toObservable().flatMap(cartItems -> addScannedItems7(idempotencyKey, cartItems)).flatMap(added -> retrieveFlag4(done, added));
    }

    private ObservableSource<Boolean> addScannedItems7(String key, List<GetShoppingCartResponse.Item> cartItems) throws Throwable {
        return addItems(cartItems, key);
    }

    /**
     * Only missed articles are checked here. Non-null error articles have already raised
     * ShoppingCartException in CreateCartResponseChecker. A null or empty missed list leaves the
     * flag unchanged.
     */
    private static GetShoppingCartResponse checkMissingOrInvalidPositions(CreateShoppingCartResponse response, boolean[] done, GetShoppingCartResponse loadedCart) throws Throwable {
        if (response.getMissedArticles() != null && response.getMissedArticles().size() > 0) {
            done[0] = false;
        }
        return loadedCart;
    }

    private Observable<GetShoppingCartResponse> verifyMissedArticles(boolean[] done, CreateShoppingCartResponse response) throws Throwable {
        return getCartWithPrice(null).map(loadedCart -> checkMissingOrInvalidPositions(response, done, loadedCart));
    }

    /**
     * Builds one request cart entry per scan, taking the count, EAN, article number as SKU, and
     * position text. Merge is set to "merge", so the server adds the entries to the existing cart.
     * getPositionMetaData() and getArticle() must be non-null for every scan.
     */
    private Observable<CreateShoppingCartResponse> submitScannedItems(List<MultiScanItem> scannedItems) throws Throwable {
        CreateShoppingCartRequest createShoppingCartRequest = new CreateShoppingCartRequest();
        List<CreateShoppingCartRequest.Cart> cartList = new ArrayList<>();

        for (MultiScanItem scanItem : scannedItems) {
            CreateShoppingCartRequest.Cart userCart = new CreateShoppingCartRequest.Cart();
            userCart.setCount(scanItem.getAmount());
            userCart.setEan(scanItem.getEan());
            userCart.setSku(scanItem.getArticleNumber());
            userCart.setText1(scanItem.getPositionMetaData().getPositionText());

            // This is a length > 0 test. An empty cost center sends neither the cost unit nor its
            // type.
            if (scanItem.getPositionMetaData().getCostCenter() != null && !(scanItem.getPositionMetaData().getCostCenter().length() <= 0)) {
                userCart.setCostUnit(scanItem.getPositionMetaData().getCostCenter());
                userCart.setCostUnitType(scanItem.getPositionMetaData().getCostUnitType());
            }

            cartList.add(userCart);

            GetShoppingCartResponse.Item recorded = new GetShoppingCartResponse.Item();
            recorded.setName(scanItem.getArticle().getName());
            recorded.setProduct(scanItem.getArticle().getProduct());
            recorded.setCount(scanItem.getAmount());

            // Recording happens while the request is being built, before it is sent, so each scan
            // is recorded whether or not the request later succeeds.
            cartStore.showCartItemDetail(recorded, null, "scan-multi");
        }

        createShoppingCartRequest.setCart(cartList);
        createShoppingCartRequest.setOs(platformInfo.getPlatform().getName());
        createShoppingCartRequest.setMerge("merge");

        Request<CreateShoppingCartResponse> apiRequest = new Request<CreateShoppingCartResponse>(CreateShoppingCartResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/createShoppingCart/{locale}/1.0;sid=")
                .setRequestBody(createShoppingCartRequest)
                .setAuthenticationRequired(true)
                .setErrorChecker(new CreateCartResponseChecker());

        return requestExecutor.request(apiRequest);
    }

    /**
     * Does the same listener update as notifyCartListeners, but returns the scan flag instead of
     * the cart.
     */
    private static Boolean retrieveFlag(boolean[] done, GetShoppingCartResponse loadedCart) throws Throwable {
        for (CartCountListener listener : getListeners()) {
            listener.onIndexSelected(CartTotals.countItems(loadedCart, true));
        }
        return done[0];
    }

    /**
     * Only articles with status "OK" become cart items, and everything else becomes
     * Optional.absent. The status must be non-null; pred calls equals on it earlier and would
     * already fail. Unlike the session path, the cost unit is copied even when it is empty or
     * null.
     */
    private static Optional<GetShoppingCartResponse.Item> toOptionalCartItem(MultiScanItem scanItem) throws Throwable {
        GetMultipleProductDataResponse.MultipleProductArticle article = scanItem.getArticle();

        if (article.getStatusCode().equals("OK")) {
            GetShoppingCartResponse.Item item = new GetShoppingCartResponse.Item();
            item.setArticle(article.getNumber());
            item.setProduct(article.getProduct());
            item.setEan(article.getEan());
            item.setPu((int) article.getPu());
            item.setDesignation(article.getDesignation());
            item.setName(article.getName());
            item.setCount(scanItem.getAmount());
            item.setImageUrl(article.getImageUrl());

            item.setCostUnit(scanItem.getPositionMetaData().getCostCenter());
            item.setCostUnitType(scanItem.getPositionMetaData().getCostUnitType());
            item.setText1(scanItem.getPositionMetaData().getPositionText());

            return Optional.of(item);
        }

        return Optional.absent();
    }

    /**
     * Adapter for flatMapIterable; it returns the same list, so items are emitted in list order.
     */
    private static Iterable<MultiScanItem> asIterable(List<MultiScanItem> list) throws Throwable {
        return list;
    }

    /**
     * Passes the scan through unchanged. Its only effect is clearing the shared flag, and it runs
     * before toOptionalCartItem drops the same item.
     */
    private static MultiScanItem pred(boolean[] done, MultiScanItem scanItem) throws Throwable {
        if (!scanItem.getArticle().getStatusCode().equals("OK")) {
            done[0] = false;
        }

        return scanItem;
    }

    /**
     * With a session, marks refreshing and requests getShoppingCart version 1.1 with the delivery
     * amount and the platform name. Without a session, it returns the repository cart. Every
     * emitted cart goes through listener notification and then cacheCart. doFinally resets
     * refreshing on completion, error or disposal.
     */
    @Override
    public Observable<GetShoppingCartResponse> getCartWithDiscount(Float priceInCents, boolean caching) {

        Observable<GetShoppingCartResponse> cart;

        if (SessionState.hasSession()) {
            refreshing = true;

            GetShoppingCartRequest request = new GetShoppingCartRequest();
            request.setDeliveryAmount(priceInCents);
            request.setOs(platformInfo.getPlatform().getName());

            Request<GetShoppingCartResponse> apiRequest = new Request<GetShoppingCartResponse>(GetShoppingCartResponse.class)
                    .setUrl("https://{domain}/EXT-REST-API/{company}/getShoppingCart/{locale}/1.1;sid=")
                    .setRequestBody(request)
                    .setAuthenticationRequired(true)
                    .setErrorChecker(new CartResponseChecker());

            cart = requestExecutor.request(apiRequest);

            // Example: caching is true and the stored JSON holds a cart with 3 items. The
            // subscriber first gets that copy, marked fromCache, and then the server cart. If the
            // stored string is empty or the cart counts 0 items, only the server cart is emitted.
            if (caching) {
                String content = preferences.get("preferences_cart_cache", "");

                if (content.length() > 0) {
                    GetShoppingCartResponse cartResponse = new Gson().fromJson(content, GetShoppingCartResponse.class);
                    int count = CartTotals.countItems(cartResponse, true);

                    if (count > 0) {
                        cartResponse.setFromCache(true);
                        cart = cart.startWithItem(cartResponse);
                    }
                }
            }
        } else {
            cart = getCart();
        }

        // subscribeOn(io) runs the request off the caller's thread. Listeners are notified on the
        // main thread, and then cacheCart runs on io, so storage writes stay off the main thread.
        return cart.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).map(CartServiceImpl::notifyCartListeners).observeOn(Schedulers.io()).map(this::cacheCart).doFinally(CartServiceImpl::clearLoading);
    }

    /**
     * Expects the Tuple built by afterDeleteItem2: the response at index 0 and an Integer count at
     * index 1. When the cart becomes empty, the stored unloading and receiving points are cleared.
     * Listeners are told the count whatever the status, and the result is true only for "OK".
     */
    private Boolean notifyItemDeleted(Tuple tuple) throws Throwable {
        DeleteShoppingCartItemResponse response = ((DeleteShoppingCartItemResponse) tuple.get(0));
        int count = ((Integer) tuple.get(1));
        if (count == 0) {
            preferences.put("preferences_unloading_point", "");
            preferences.put("preferences_receiving_point", "");
        }
        for (CartCountListener listener : getListeners()) {
            listener.onIndexSelected(count);
        }
        return "OK".equals(response.getStatusCode());
    }

    private static Tuple afterDeleteItem2(DeleteShoppingCartItemResponse response, GetShoppingCartResponse loadedCart) throws Throwable {
        return new Tuple(response, CartTotals.countItems(loadedCart, true));
    }

    /**
     * Reloads the cart even when the delete status is not "OK", so listeners always see the
     * server's current count.
     */
    private Observable<Tuple> afterDeleteItem(DeleteShoppingCartItemResponse response) throws Throwable {
        return getCartWithPrice(null).map(loadedCart -> afterDeleteItem2(response, loadedCart));
    }

    /**
     * This and the two keep methods below return the response unchanged. Their second argument
     * only makes the chain wait for the preceding step.
     */
    private static CreateShoppingCartFromOrderResponse keepOrderResponseWithItems(CreateShoppingCartFromOrderResponse response, List articles) throws Throwable {
        return response;
    }

    private static CreateShoppingCartFromOrderResponse keepOrderResponse(CreateShoppingCartFromOrderResponse response, GetShoppingCartResponse loadedCart) throws Throwable {
        return response;
    }

    private static CreateShoppingCartFromQuoteResponse keepQuoteResponse(CreateShoppingCartFromQuoteResponse response, GetShoppingCartResponse loadedCart) throws Throwable {
        return response;
    }

    /**
     * true becomes "OK" and false becomes "ERROR_UNKNOWN", so offline results pass the same status
     * checks that server responses pass.
     */
    private static DeleteShoppingCartItemResponse toDeleteItemResponse(Boolean success) throws Throwable {
        DeleteShoppingCartItemResponse response = new DeleteShoppingCartItemResponse();
        response.setStatusCode(success ? "OK" : "ERROR_UNKNOWN");
        return response;
    }

    private static Tuple afterDeleteCart2(DeleteShoppingCartResponse response, GetShoppingCartResponse loadedCart) throws Throwable {
        return new Tuple(response, CartTotals.countItems(loadedCart, true));
    }

    private Observable<Tuple> afterDeleteCart(DeleteShoppingCartResponse response) throws Throwable {
        return getCartWithPrice(null).map(loadedCart -> afterDeleteCart2(response, loadedCart));
    }

    /**
     * Same Tuple layout as notifyItemDeleted, but an empty cart here does not clear the unloading
     * or receiving point.
     */
    private static Boolean notifyCartDeleted(Tuple tuple) throws Throwable {
        DeleteShoppingCartResponse response = ((DeleteShoppingCartResponse) tuple.get(0));
        int count = ((Integer) tuple.get(1));
        for (CartCountListener listener : getListeners()) {
            listener.onIndexSelected(count);
        }
        return "OK".equals(response.getStatusCode());
    }

    private static DeleteShoppingCartResponse toDeleteCartResponse(Boolean success) throws Throwable {
        DeleteShoppingCartResponse response = new DeleteShoppingCartResponse();
        response.setStatusCode(success ? "OK" : "ERROR_UNKNOWN");
        return response;
    }

    /**
     * After the wait, it always loads with caching off. Because of that, internal reloads never
     * emit the stored copy first, and the map steps after each reload see only a single fresh
     * cart.
     */
    private Observable<GetShoppingCartResponse> refreshCart(Float priceInCents, Boolean started) throws Throwable {
        // Waits until a cart request that is already running has finished
        while (refreshing) {
        }
        return getCartWithDiscount(priceInCents, false);
    }

    /**
     * The switch on a String throws NullPointerException for a null status before any case is
     * matched.
     */
    static class QuoteResponseChecker implements Function<CreateShoppingCartFromQuoteResponse, CreateShoppingCartFromQuoteResponse> {

        @Override
        public CreateShoppingCartFromQuoteResponse apply(CreateShoppingCartFromQuoteResponse response) {
            String status = response.getStatusCode();

            switch (status) {
                case "OK":
                case "ERROR_TRANSFER_COST_UNITS_FAILED":
                    return response;
                case "ERROR_AUTHENTICATION":
                    throw new NotLoggedInException();
                case "QUOTES_INACTIVE":
                    throw new FeatureNotAvailableException();
                case "ERROR_PACKAGE_DEAL_FILTERED":
                    throw new PackageDealFilteredException();
                case "ERROR_ADDQUOTE":
                    throw new AddQuoteException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }

    /**
     * A non-"OK" status becomes UnknownErrorException. An "OK" status with any non-null error
     * article list, even an empty one, becomes ShoppingCartException carrying both lists. Missed
     * articles alone pass through, and checkMissingOrInvalidPositions handles them.
     */
    static class CreateCartResponseChecker implements Function<CreateShoppingCartResponse, CreateShoppingCartResponse> {

        @Override
        public CreateShoppingCartResponse apply(CreateShoppingCartResponse response) {
            if (!"OK".equals(response.getStatusCode())) {
                throw new UnknownErrorException();
            }

            if (response.getErrorArticles() != null) {
                throw new ShoppingCartException(response.getErrorArticles(), response.getMissedArticles());
            }

            return response;
        }
    }

    /**
     * Called from doFinally in getCartWithDiscount, which lets refreshCart stop waiting.
     */
    private static void clearLoading() throws Throwable {
        refreshing = false;
    }

    /**
     * Only "OK" passes. Authentication errors map to NotLoggedInException and everything else to
     * UnknownErrorException.
     */
    static class OrderResponseChecker implements Function<CreateShoppingCartFromOrderResponse, CreateShoppingCartFromOrderResponse> {

        @Override
        public CreateShoppingCartFromOrderResponse apply(CreateShoppingCartFromOrderResponse response) {
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }

            if ("ERROR_AUTHENTICATION".equals(response.getStatusCode())) {
                throw new NotLoggedInException();
            }

            throw new UnknownErrorException();
        }
    }

    static class UpdateItemResponseChecker implements Function<UpdateShoppingCartItemResponse, UpdateShoppingCartItemResponse> {

        @Override
        public UpdateShoppingCartItemResponse apply(UpdateShoppingCartItemResponse response) {

            // Each known error status maps to its own exception type. Any unlisted non-"OK" status
            // becomes UnknownErrorException.
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }

            if ("ERROR_AUTHENTICATION".equals(response.getStatusCode())) {
                throw new NotLoggedInException();
            }

            if ("ERROR_FIND_ITEM".equals(response.getStatusCode())) {
                throw new CartItemNotFoundException();
            }

            if ("ERROR_PACKAGING".equals(response.getStatusCode())) {
                throw new InvalidPackagingException();
            }

            // Unlike the create checker, this throws ShoppingCartException without any article
            // lists.
            if ("ERROR_COST_UNIT".equals(response.getStatusCode())) {
                throw new ShoppingCartException();
            }

            if ("ERROR_MAT_NO".equals(response.getStatusCode())) {
                throw new InvalidMaterialNumberException();
            }

            if ("ERROR_INSUFFICIENT_STOCK".equals(response.getStatusCode())) {
                throw new InsufficientStockException();
            }

            throw new UnknownErrorException();
        }
    }

    /**
     * The comparison with the previous cart must come before the assignment below; after it, the
     * two would always be equal. A fresh cart that differs from the last one gets a new random
     * order token, and only with a session. Every non-cached cart, including offline ones,
     * replaces the cart field and the stored JSON that the next caching load reads back.
     */
    private GetShoppingCartResponse cacheCart(GetShoppingCartResponse loadedCart) throws Throwable {
        if (SessionState.hasSession() && (!loadedCart.isFromCache() && !loadedCart.equals(cart))) {
            preferences.put("preferences_order_token", UUID.randomUUID().toString());
        }

        if (!loadedCart.isFromCache()) {
            cart = loadedCart;
            preferences.put("preferences_cart_cache", new Gson().toJson(loadedCart));
        }

        return loadedCart;
    }

    /**
     * Each element is cast to GetShoppingCartResponse.Item and recorded with no item UUID. done is
     * returned unchanged, and the items are recorded even when it is false.
     */
    private Boolean recordItems(List items, String supplier, Boolean done) throws Throwable {
        for (Object item : items) {
            cartStore.showCartItemDetail(((GetShoppingCartResponse.Item) item), null, supplier);
        }

        return done;
    }

    private static UpdateShoppingCartItemResponse toUpdateItemResponse(Boolean success) throws Throwable {
        UpdateShoppingCartItemResponse response = new UpdateShoppingCartItemResponse();
        response.setStatusCode(success ? "OK" : "ERROR_UNKNOWN");

        return response;
    }

    /**
     * Copies the array into a new ArrayList, which Gson then serializes in saveCurrentCart.
     */
    private static List toCartList(Cart[] carts) throws Throwable {
        return new ArrayList<>(Arrays.asList(carts));
    }

    /**
     * Reads the Tuple from pairCreateResult: a Boolean success at index 0 and the reloaded cart at
     * index 1. It runs on the main thread. On success, each item is sent as its own one-element
     * basket view and listeners get the new count. On failure nothing is sent.
     */
    private Boolean notifyCartUpdated(List items, Tuple tuple) throws Throwable {
        boolean success = ((Boolean) tuple.get(0));
        GetShoppingCartResponse loadedCart = ((GetShoppingCartResponse) tuple.get(1));
        if (success) {
            for (Object item : items) {
                itemStore.sendBasketView(new GetShoppingCartResponse.Item[]{(GetShoppingCartResponse.Item) item});
            }
            for (CartCountListener listener : getListeners()) {
                listener.onIndexSelected(CartTotals.countItems(loadedCart, true));
            }
        }
        return success;
    }

    /**
     * Hands the reloaded cart to cartStore only when the add succeeded, and passes the Tuple on
     * for notifyCartUpdated.
     */
    private Tuple storeCartResult(Tuple tuple) throws Throwable {
        boolean success = ((Boolean) tuple.get(0));
        GetShoppingCartResponse loadedCart = ((GetShoppingCartResponse) tuple.get(1));
        if (success) {
            cartStore.onCartLoaded(loadedCart);
        }
        return tuple;
    }

    /**
     * The status is "OK" if at least one element is true. For example, [false, true, false] gives
     * "OK", while an empty list or all false gives "ERROR_UNKNOWN".
     */
    private static CreateShoppingCartResponse toCreateCartResponse(List results) throws Throwable {
        CreateShoppingCartResponse response = new CreateShoppingCartResponse();
        boolean anyAdded = false;
        for (Object result : results) {
            if ((Boolean) result) {
                anyAdded = true;
                break;
            }
        }
        response.setStatusCode(anyAdded ? "OK" : "ERROR_UNKNOWN");

        return response;
    }

    /**
     * Calls equals on the status, so the response must carry a non-null status. The checker and
     * the offline path both ensure one.
     */
    private static Tuple pairCreateResult(CreateShoppingCartResponse response, GetShoppingCartResponse loadedCart) throws Throwable {
        boolean success = response.getStatusCode().equals("OK");
        return new Tuple(success, loadedCart);
    }

    /**
     * Reloads the cart whatever the create outcome, so the count and cache are refreshed after
     * partial or failed adds too.
     */
    private Observable<Tuple> checkCreateResult(CreateShoppingCartResponse response) throws Throwable {
        return getCartWithPrice(null).map(loadedCart -> pairCreateResult(response, loadedCart));
    }

    private Boolean addToBasket(GetShoppingCartResponse.Item item) throws Throwable {
        return api.removeCart(converter.apply(item));
    }

    /**
     * Writes a fresh random order token before anything else, on every call and whatever the
     * outcome. With a session, each item becomes a request entry with its count, EAN, media code
     * and text, plus the cost unit and type only when the cost unit is non-empty. Without a
     * session, each item goes to the repository, and the booleans become one status. Both paths
     * then reload, store and notify.
     */
    private Observable<Boolean> submitCartItems(List<GetShoppingCartResponse.Item> items) {
        Observable<CreateShoppingCartResponse> response;
        String shoppingCartToken = UUID.randomUUID().toString();

        preferences.put("preferences_order_token", shoppingCartToken);

        if (SessionState.hasSession()) {
            CreateShoppingCartRequest request = new CreateShoppingCartRequest();
            request.setOs(platformInfo.getPlatform().getName());

            List<CreateShoppingCartRequest.Cart> newItems = new ArrayList<>();

            for (GetShoppingCartResponse.Item origItem : items) {
                CreateShoppingCartRequest.Cart item = new CreateShoppingCartRequest.Cart();
                item.setCount(origItem.getCount());
                item.setEan(origItem.getEan());
                item.setMediaCode(origItem.getMediaCode());
                item.setText1(origItem.getText1());
                if (origItem.getCostUnit() != null && origItem.getCostUnit().length() > 0) {
                    item.setCostUnit(origItem.getCostUnit());
                    item.setCostUnitType(origItem.getCostUnitType());
                }
                newItems.add(item);
            }

            request.setCart(newItems);
            request.setMerge("merge");

            Request<CreateShoppingCartResponse> apiRequest = new Request<CreateShoppingCartResponse>(CreateShoppingCartResponse.class)
                    .setUrl("https://{domain}/EXT-REST-API/{company}/createShoppingCart/{locale}/1.0;sid=")
                    .setRequestBody(request)
                    .setAuthenticationRequired(true)
                    .setErrorChecker(new CreateCartResponseChecker());

            response = requestExecutor.request(apiRequest);
        } else {
            // Items are handled one by one in list order. toList waits until every item has been
            // processed before the status is built.
            response = Observable.fromIterable(items).map(this::addToBasket).toList().toObservable().map(CartServiceImpl::toCreateCartResponse);
        }

        return response.flatMap(this::checkCreateResult).map(this::storeCartResult).observeOn(MainThreadScheduler.getInstance()).map(result -> notifyCartUpdated(items, result)).observeOn(Schedulers.io());
    }

    /**
     * Records the converted article under its model id with the source "reorder", and sends one
     * basket view for it.
     */
    private void reorderArticle(CreateShoppingCartFromOrderResponse.Article order) throws Throwable {
        GetShoppingCartResponse.Item base = toCartItem(order);
        cartStore.showCartItemDetail(base, order.getModelId(), "reorder");
        itemStore.sendBasketView(new GetShoppingCartResponse.Item[]{base});
    }

    /**
     * The count is expressed in packaging units. For example, 24 pieces with a pu of 6 gives a
     * count of 4.
     */
    private GetShoppingCartResponse.Item toCartItem(CreateShoppingCartFromOrderResponse.Article order) {
        GetShoppingCartResponse.Item item = new GetShoppingCartResponse.Item();
        item.setProduct(order.getProduct());
        item.setName(order.getName());
        item.setEan(order.getEan());
        item.setPu(order.getPu());
        item.setCount(order.getQuantityInPieces() / order.getPu());

        return item;
    }

    /**
     * Overwrites preferences_current_cart with the JSON of the carts.
     */
    private void saveCurrentCart(List carts) throws Throwable {
        String content = new Gson().toJson(carts);
        preferences.put("preferences_current_cart", content);
    }

}
