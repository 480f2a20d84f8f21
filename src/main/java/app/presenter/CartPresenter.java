/*
 * Drives the shopping-cart screen. User actions from CartView become calls on the cart, coupon,
 * favorites, fast-entry, cost-unit and budget services, and the results are rendered back into the
 * view. Rendering runs through one long-lived refresh chain built in onStart. Most handlers that
 * change the cart finish by pushing a Boolean into refreshTrigger instead of redrawing themselves,
 * and showCart then stores the cart, favorites and encore responses for later actions. One-off
 * requests go into viewSubscriptions, which onPause2 clears and onDestroy disposes. Checkout
 * passes gates in order (login, terms, then framed-price, cost-unit, budget and order-limit
 * checks), and pending flags bring the user back into startCheckout after each gate.
 */
package app.presenter;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.torlera.core.models.presenters.CartCouponState;
import com.torlera.core.models.presenters.CartInfo;
import com.torlera.core.models.presenters.GetCartFlow;
import com.torlera.core.models.presenters.OrderLimitError;
import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.AddFavoriteResponse;
import com.torlera.core.models.services.CreateOrderTemplateResponse;
import com.torlera.core.models.services.CreateShoppingCartResponse;
import com.torlera.core.models.services.DeleteShoppingCartCouponResponse;
import com.torlera.core.models.services.DoSearchResponse;
import com.torlera.core.models.services.EncoreActionsResponse;
import com.torlera.core.models.services.FastEntryResponse;
import com.torlera.core.models.services.GetBudgetRemainingResponse;
import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.RemoveFavoritesResponse;
import com.torlera.core.models.services.UpdateShoppingCartItemResponse;
import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.usecases.GetCostUnitSelectionParams;
import com.torlera.core.models.usecases.GetCostUnitSelectionResult;
import com.torlera.core.models.usecases.GetPackagingUnitsParams;
import com.torlera.core.models.usecases.SaveCostUnitToCartItemParams;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FastEntryConfig;
import com.torlera.core.models.views.SearchDisplayItem;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import app.mapping.CartDisplayBuilder;
import app.mapping.CartInfoMapper;
import app.mapping.EncoreActionsBuilder;
import app.mapping.ScalePriceInfoMapper;
import app.mapping.SearchDisplayItemMapper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.errors.CouponGeneralException;
import app.errors.ArticleErrorException;
import app.errors.NotAuthorizedException;
import app.errors.ProductNotFoundException;
import app.errors.InvalidCouponException;
import app.errors.NoOrderTemplateRightException;
import app.errors.OrderTemplateExistsException;
import app.errors.InsufficientStockException;
import app.errors.UnknownErrorException;
import app.errors.OrderQuantityException;

import app.shop.EventBusHolder;
import app.shop.CostUnitUtils;
import app.shop.CouponGate;
import app.shop.CouponStateHolder;
import app.shop.EncoreHelper;
import app.shop.MainThreadScheduler;
import app.shop.OrderLimitValidator;
import app.shop.PriceDisplay;
import app.shop.Localizer;
import app.shop.ValidationItemList;
import app.shop.CartListener;
import app.shop.AmountPickerUtils;
import app.shop.CartTotals;
import app.shop.Refreshable;
import app.shop.ScalePriceFormatter;
import app.shop.Tuple;
import app.shop.UpdateCallback;

import app.cart.units.CostUnitSelectionUseCase;
import app.cart.units.PackagingUnitLoader;
import app.cart.units.UpdateCostUnitUseCase;

import app.contracts.SecureStorage;

import app.remote.BudgetApi;
import app.remote.CartCouponService;
import app.remote.CartService;
import app.remote.DeliveryAddressRepository;
import app.remote.EncoreActionsApi;
import app.remote.FastEntryService;
import app.remote.FavoritesService;
import app.remote.OrderTemplateService;
import app.remote.SearchService;
import app.remote.ConfigProvider;
import app.remote.ShoppingCartService;
import app.remote.UserAccountService;

import app.ui.CartView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import javax.inject.Inject;

public class CartPresenter implements CartTabView, CartListener, UpdateCallback, Refreshable {
    private final CartView view;
    private final CartService cartService;
    private final UserAccountService sessionManager;
    private final BudgetApi budgetService;
    private final ShoppingCartService tracker;
    private final OrderTemplateService orderTemplateService;
    private final ConfigProvider settingsStore;
    private final EncoreActionsApi encoreService;
    private final FavoritesService favoritesService;
    private final SecureStorage preferences;
    private final CartDisplayBuilder cartItemsBuilder;
    private final EncoreActionsBuilder encoreActionBuilder;
    private final CartInfoMapper cartInfoBuilder;
    private final SearchService searchService;
    private final CartCouponService couponService;
    private final SearchDisplayItemMapper searchResultMapper;
    private final ScalePriceInfoMapper configStore;
    private final CouponGate displayConfig;
    private final ValidationItemList cartLog;
    private final CouponStateHolder couponDisplay;
    private final FastEntryService fastEntryService;
    private final PackagingUnitLoader packagingUnitService;
    private final OrderLimitValidator orderLimitService;
    private final CostUnitSelectionUseCase costUnitService;
    private final UpdateCostUnitUseCase costUnitSaveService;
    private final DeliveryAddressRepository settingsValidator;
    /**
     * Holds only the refresh chain added in onStart, so it survives onPause2 and is disposed only
     * in onDestroy.
     */
    private final CompositeDisposable lifecycleSubscriptions;
    /**
     * Holds the search subscription and every one-off request. onPause2 clears it and the bag
     * stays usable. onDestroy disposes it, and after that CompositeDisposable disposes anything
     * added to it at once.
     */
    private final CompositeDisposable viewSubscriptions;
    // Keeps the last trigger: onStart subscribes on an io thread, after trackScreen may have pushed it.
    private final BehaviorSubject<Boolean> refreshTrigger;
    /**
     * Cart of the last rendered load, assigned in this class only by showCart. Checkout
     * validation, order-template creation and trackScreen read it, so it is null before the first
     * successful load.
     */
    public GetShoppingCartResponse cartResponse;
    /**
     * This and the encore response below are kept from the last render, so onValidationDone can
     * rebuild the list without a reload. The encore response also tells submitCode and
     * onEncoreSelected whether encore values are coupons or articles.
     */
    private GetFavoritesResponse favoritesResponse;
    private EncoreActionsResponse encoreActionsResponse;
    /**
     * Created lazily by updateFastEntryConfig after a cart is shown. onCartCleared resets it to
     * null, so the next showCart recreates it with search type 0 and the article placeholder.
     */
    private FastEntryConfig fastEntryConfig;
    /**
     * Display list last handed to the view. It stays null until the first showCart builds it,
     * which indexOfItemType checks for.
     */
    private List<CartDisplayItem> cartItems;
    /**
     * Set when checkout should resume: after login, after terms acceptance, or via refresh().
     * trackScreen consumes it and calls startCheckout again.
     */
    private boolean refreshPending = false;
    /**
     * Set when startCheckout sends the user to login. onCartRefreshed later turns it into
     * refreshPending and clears the coupon input.
     */
    private boolean loginPending = false;
    /**
     * True while the terms dialog opened by startCheckout awaits an answer. Only then does
     * onUpdate count as acceptance.
     */
    private boolean gtcPending = false;
    /**
     * Lets startCheckout skip the terms dialog once accepted. onStart resets it, so terms are
     * asked again after every start.
     */
    private boolean gtcAccepted = false;
    /**
     * Set by refresh(). Once true, onValidationDone opens checkout even when the login settings
     * require a delivery address. onStart does not reset it.
     */
    private boolean addressChanged = false;
    /**
     * Set by trackScreen so that toCartFlow reports the next successfully loaded cart to the
     * tracker exactly once.
     */
    private boolean cartSyncPending = false;
    /**
     * Set after a fast-entry add succeeds. showCart then shows the added toast and resets the
     * input after the reload that follows.
     */
    private boolean productAddedPending = false;
    /**
     * Last text typed into fast entry. setSearchType2 reruns it when switching back to articles,
     * and showSearchResults checks it before adding the no-results row.
     */
    private String searchText = "";

    /**
     * Stores the injected collaborators and creates both subscription bags and the refresh
     * subject. Nothing is subscribed until onStart.
     */
    @Inject
    public CartPresenter(CartView view, CartService cartService, UserAccountService sessionManager, BudgetApi budgetService, ShoppingCartService tracker, OrderTemplateService orderTemplateService, ConfigProvider settingsStore, EncoreActionsApi encoreService, FavoritesService favoritesService, SecureStorage preferences, CartDisplayBuilder cartItemsBuilder, EncoreActionsBuilder encoreActionBuilder, CartInfoMapper cartInfoBuilder, SearchService searchService, CartCouponService couponService, SearchDisplayItemMapper searchResultMapper, ScalePriceInfoMapper configStore, CouponGate displayConfig, ValidationItemList cartLog, CouponStateHolder couponDisplay, FastEntryService fastEntryService, PackagingUnitLoader packagingUnitService, OrderLimitValidator orderLimitService, CostUnitSelectionUseCase costUnitService, UpdateCostUnitUseCase costUnitSaveService, DeliveryAddressRepository settingsValidator) {
        this.view = view;
        this.cartService = cartService;
        this.sessionManager = sessionManager;
        this.budgetService = budgetService;
        this.tracker = tracker;
        this.orderTemplateService = orderTemplateService;
        this.settingsStore = settingsStore;
        this.encoreService = encoreService;
        this.favoritesService = favoritesService;
        this.preferences = preferences;
        this.cartItemsBuilder = cartItemsBuilder;
        this.encoreActionBuilder = encoreActionBuilder;
        this.cartInfoBuilder = cartInfoBuilder;
        this.searchService = searchService;
        this.couponService = couponService;
        this.searchResultMapper = searchResultMapper;
        this.configStore = configStore;
        this.displayConfig = displayConfig;
        this.cartLog = cartLog;
        this.couponDisplay = couponDisplay;
        this.fastEntryService = fastEntryService;
        this.packagingUnitService = packagingUnitService;
        this.orderLimitService = orderLimitService;
        this.costUnitService = costUnitService;
        this.costUnitSaveService = costUnitSaveService;
        this.settingsValidator = settingsValidator;
        this.lifecycleSubscriptions = new CompositeDisposable();
        this.viewSubscriptions = new CompositeDisposable();
        this.refreshTrigger = BehaviorSubject.create();
    }

    @Override
    public void onStart() {
        // Only the checkout gate flags are reset on each start. addressChanged, cartSyncPending
        // and productAddedPending keep their values.
        this.refreshPending = false;
        this.loginPending = false;
        this.gtcPending = false;
        this.gtcAccepted = false;
        // Registers for bus events and for callbacks from the terms and shipping-address
        // presenters. onDestroy undoes all three registrations.
        EventBusHolder.getBus().register(this);
        TermsOfServicePresenter.addListener(this);
        ShippingAddressPresenter.addListener(this);
        // The indicator stays up until a trigger flows through the chain below. onStart itself
        // pushes none; trackScreen and the action handlers do.
        this.view.showLoading();
        loadSearchResults();
        // Every refresh runs through this one long-lived chain. The Boolean pushed into
        // refreshTrigger reaches getCartWithDiscount as refreshServerData. switchMap drops an
        // earlier load when a newer trigger arrives, so only the latest request updates the view.
        // Load failures arrive here as an UNKNOWN_ERROR flow state, not as an error on this
        // subscription.
        lifecycleSubscriptions.add(this.refreshTrigger.switchMap(this::loadCart).map(this::toCartFlow).switchMap(this::loadFavorites).switchMap(this::loadEncoreActions).switchMap(this::checkEncoreRemoval).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadScheduler.getInstance()).subscribe(
                this::showCart, this::onCartLoadError
        ));
    }

    @Override
    public void onPause2() {
        // clear() disposes the search subscription and any running request but keeps the bag open,
        // so loadSearchResults can subscribe again right away. The refresh chain lives in the
        // other bag and keeps running.
        viewSubscriptions.clear();
        loadSearchResults();
    }

    @Override
    public void onDestroy() {
        // Disposing both bags stops the refresh chain and any pending request.
        viewSubscriptions.dispose();
        lifecycleSubscriptions.dispose();
        EventBusHolder.getBus().unregister(this);
        TermsOfServicePresenter.removeListener(this);
        ShippingAddressPresenter.removeListener(this);
    }

    @Override
    public void refresh() {
        // Marks the delivery address as handled and arms a checkout resume on the next
        // trackScreen. It does not reload the cart itself.
        addressChanged = true;
        refreshPending = true;
    }

    @Override
    public void onUpdate() {
        // Counts as terms acceptance only while the dialog from startCheckout is pending. Checkout
        // then resumes on the next trackScreen.
        if (gtcPending) {
            gtcPending = false;
            gtcAccepted = true;
            refreshPending = true;
        }
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse oldResponse, GetShoppingCartResponse newResponse) {
        view.updateCart(oldResponse, newResponse);
    }

    @Override
    public void onCartCleared() {
        // Forces updateFastEntryConfig to build a new config, which drops a chosen material search
        // type.
        fastEntryConfig = null;
    }

    @Override
    public void onCartRefreshed() {
        // Acts only after a login that startCheckout started. Checkout resumes on the next
        // trackScreen and any typed coupon code is cleared.
        if (loginPending) {
            loginPending = false;
            refreshPending = true;
            couponDisplay.setCouponInput("");
        }
    }

    @Override
    public void startCheckout() {
        // Each gate returns early and sets a flag, so a later trackScreen re-enters here. A
        // missing login sets loginPending; unconfirmed terms set gtcPending.
        if (!sessionManager.isLoggedIn()) {
            loginPending = true;
            view.openLogin();
            return;
        }
        LoginResponse response = sessionManager.getLoginResponse();
        // Terms are asked only when the login settings require confirmation and no acceptance has
        // been recorded since onStart.
        if (response.getSettings().isDoGTCConfirmation() && !gtcAccepted) {
            gtcAccepted = false;
            gtcPending = true;
            view.showTermsDialog(Localizer.getString("agb_message_title"), Localizer.getString("agb_message_content"));
            return;
        }
        view.showLoading();
        // Filled in place by the three checks below and read by onValidationDone. Its order is
        // framed-price errors, then cost-unit errors, then the budget error, then order-limit
        // errors.
        List<CartDisplayItem> validationItems = new ArrayList<>();
        // The checks run on an io thread against cartResponse: checkFramedPrices, then
        // checkCostUnits (which also fetches the remaining budget), then checkBudget. Only the
        // final Boolean and the shared list reach onValidationDone. Any error in the chain goes to
        // onBudgetError.
        viewSubscriptions.add(Observable.just(cartResponse).map(cartData -> checkFramedPrices(response, validationItems, cartData)).flatMap(v -> checkCostUnits(response, validationItems, v)).map(budgetOpt -> checkBudget(validationItems, response, budgetOpt)).observeOn(MainThreadScheduler.getInstance()).subscribeOn(SchedulerProvider.io()).subscribe(b -> onValidationDone(validationItems, response, b), this::onBudgetError));
    }

    @Override
    public void showOrderActions() {
        view.openOrderActions();
    }

    @Override
    public void scrollToEncoreItem() {
        // Looks for the first display row of type 4 in cartItems. Nothing scrolls before the first
        // load or when no such row exists.
        int pos = indexOfItemType(4);
        if (pos >= 0) {
            view.scrollToPosition(pos);
        }
    }

    @Override
    public void openProductDetail(CartDisplayItem.CartItem item) {
        // Encore articles open nothing. Other items are tracked and opened by identifier2, whereas
        // the menu entry in onItemMenuSelected opens by the cart Item's EAN.
        if (item.isEncoreArticle()) {
            return;
        }
        tracker.showTitle("product");
        view.openProduct(item.getIdentifier2());
    }

    @Override
    public void showItemMenu(CartDisplayItem.CartItem item) {
        // The labels are localized strings that onItemMenuSelected matches back by equality, so
        // both methods must use the same keys. Favorite and cost-unit entries need a login. The
        // cost-unit entry also needs CostUnitUtils.isItemCostUnitSelectable to accept the
        // cost-unit settings.
        List<String> actions = new ArrayList<>();
        if (!item.isDisabled()) {
            if (!item.isEncoreArticle() && !item.isSupplementarySupplierItem()) {
                actions.add(Localizer.getString("cart_item_show_article"));
            }
            if (this.sessionManager.isLoggedIn()) {
                if (item.isFavorite()) {
                    actions.add(Localizer.getString("cart_remove_favorite"));
                } else {
                    actions.add(Localizer.getString("cart_add_favorite"));
                }
            }
            if (!this.settingsStore.getCurrentCompanyConfig().isDisablePositionTexts()) {
                actions.add(Localizer.getString("cart_item_change_positiontext"));
            }
            if (!item.isEncoreArticle()) {
                actions.add(Localizer.getString("cart_item_change_amount"));
            }
            if (this.sessionManager.isLoggedIn() && CostUnitUtils.isItemCostUnitSelectable(this.sessionManager.getLoginResponse().getSettings().getCostUnitSettings())) {
                actions.add(Localizer.getString("cart_item_costcenter"));
            }
        }
        // Delete is offered for every item, so a disabled item gets only this entry.
        actions.add(Localizer.getString("cart_item_delete"));
        view.showItemActions(actions, item);
    }

    @Override
    public void setCouponCodeInput(String code) {
        // The typed code lives in couponDisplay. Several paths reset it to an empty string, such
        // as an empty cart in showCart, onCouponRemoved and onCartRefreshed after login.
        couponDisplay.setCouponInput(code);
    }

    @Override
    public void onCostUnitEntered(String value, String identifier, String costUnitType) {
        // Result of the free-text cost-unit input: the typed value is saved against the item
        // identifier together with the cost unit type from the selection result.
        saveCostUnit(identifier, value, costUnitType);
    }

    @Override
    public void onCostUnitChosen(DisplayItem costUnitChoice, String inputText, CartDisplayItem.CartItem item) {
        // identifier2 of the chosen entry carries the input type. COST_UNIT_LIST opens a nested
        // selection, using identifier1 as the selected cost unit type. Any other choice is saved
        // directly with identifier1 and the entered text.
        String inputType = costUnitChoice.getIdentifier2();
        if (GetCostUnitSelectionResult.InputType.COST_UNIT_LIST.name().equals(inputType)) {
            showCostUnitSelection(item, costUnitChoice.getIdentifier1());
        } else {
            saveCostUnit(item.getIdentifier(), costUnitChoice.getIdentifier1(), inputText);
        }
    }

    @Override
    public void onRefreshRequested() {
        // Pushes TRUE as refreshServerData. showCart or showCartLoadError hides the loading
        // indicator at the end of the chain.
        view.showLoading();
        refreshTrigger.onNext(Boolean.TRUE);
    }

    @Override
    public void trackScreen() {
        // Arms the one-time cart report in toCartFlow before pushing the trigger whose load will
        // produce it.
        cartSyncPending = true;
        tracker.applyCoupons("Cart");
        GetShoppingCartResponse cart = this.cartResponse;
        // The indicator is shown only when the last rendered cart has items by
        // CartTotals.countItems(…, true). A first visit relies on the indicator shown in onStart.
        if (cart != null && cart.getCart() != null && CartTotals.countItems(this.cartResponse, true) > 0) {
            view.showLoading();
        }
        refreshTrigger.onNext(Boolean.TRUE);
        // A checkout interrupted by login, terms or refresh() resumes here, after the reload has
        // already been requested.
        if (refreshPending) {
            refreshPending = false;
            startCheckout();
        }
    }

    @Override
    public void setSearchType2(int searchType) {
        // Needs fastEntryConfig, which exists once a cart has been shown. Type 0 searches articles
        // and reruns the last text. Any other value (1 is the material type used in
        // onFastEntrySubmit) switches to material lookup, which offers no suggestions.
        fastEntryConfig.setSearchType(searchType);
        view.setFastEntryConfig(fastEntryConfig, isMaterialNumberActive());
        if (searchType == 0) {
            fastEntryConfig.setPlaceholder(Localizer.getString("fast_entry_placeholder_article"));
            onSearchTextChanged(searchText);
        } else {
            fastEntryConfig.setPlaceholder(Localizer.getString("fast_entry_placeholder_material"));
            view.setSearchSuggestions(new ArrayList<>());
        }
        // The placeholder is pushed separately because the config was handed to the view before
        // the placeholder changed.
        view.setFastEntryPlaceholder(fastEntryConfig.getPlaceholder());
    }

    @Override
    public void onSearchTextChanged(String text) {
        this.searchText = text;
        // Suggestions are requested only for article search; with no config yet, or with material
        // type 1, the list is cleared. The spinner shows only for non-blank text, yet the term is
        // posted either way. Results arrive through the subscription made in loadSearchResults.
        if (fastEntryConfig != null && fastEntryConfig.getSearchType() != 1) {
            view.setSearchLoading(text.trim().length() > 0);
            searchService.postSearchTerm(text);
        } else {
            view.setSearchSuggestions(new ArrayList<>());
        }
    }

    @Override
    public void onEncoreSelected(CartDisplayItem.EncoreActionsItem encoreActionsItem) {
        // A single encore value is submitted at once. Several values are offered as a selection
        // list, where identifier1 holds each value. Reward type coupon picks the coupon title, and
        // any other reward type picks the article title.
        if (encoreActionsItem.getEncoreItems().size() == 1) {
            CartDisplayItem.EncoreItem item = encoreActionsItem.getEncoreItems().get(0);
            submitCode(item.getValue());
        } else {
            List<DisplayItem> displayItems = new ArrayList<>();
            for (CartDisplayItem.EncoreItem encoreItem : encoreActionsItem.getEncoreItems()) {
                displayItems.add(new DisplayItem()
                        .setTitle(encoreItem.getName())
                        .setIdentifier1(encoreItem.getValue())
                );
            }
            String titleKey = "coupon".equals(encoreActionsResponse.getRewardType()) ? "select_encore_article_coupon" : "select_encore_article";
            view.showSelectionList(displayItems, Localizer.getString("STR_Cancel"), Localizer.getString(titleKey));
        }
    }

    @Override
    public void submitCode(String code) {
        // For reward type coupon the value is applied with source encore, so an error appears as a
        // dialog rather than a cart validation row. Otherwise the value is added as an article
        // number through fast entry.
        if ("coupon".equals(encoreActionsResponse.getRewardType())) {
            applyCoupon(code, "encore");
        } else {
            addArticle(code);
        }
    }

    @Override
    public void removeCoupon(String code) {
        // After the server delete, saveCouponToPreferences stores an empty Coupon's JSON as the
        // checkout coupon, and then onCouponRemoved reloads with FALSE.
        view.showLoading();
        viewSubscriptions.add(couponService.deleteCoupon(code).map(this::saveCouponToPreferences).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadScheduler.getInstance()).subscribe(
                data -> onCouponRemoved(code, data),
                this::onRequestError
        ));
    }

    @Override
    public void applyCoupon(String couponCode, String source) {
        // source goes to tracking and decides in onCouponError whether an error becomes a cart row
        // (cart) or a dialog (anything else).
        view.showLoading();
        viewSubscriptions.add(couponService.createCart(couponCode)
                .onErrorResumeNext(err -> recoverCoupon(couponCode, err))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(data -> onCouponApplied(source, data), err -> onCouponError(couponCode, source, err))
        );
    }

    /**
     * Mutates the cached cart item from cartService.findItem and then sends it. A getPu() of -1
     * keeps the article unchanged. Otherwise the unit whose EAN matches the selection supplies the
     * article number, plus packaging size and EAN on the Item subtype. With no matching EAN, a
     * fresh PackagingUnit with its default values is used. Success reloads the priced cart and
     * ends in onCartItemUpdated; failures go to onAmountError.
     */
    private void onAmountSelected(CartDisplayItem.CartItem item, List<PackagingUnit> packagingUnits, AmountSelection selection) {
        int amount = selection.getAmount();
        String ean = selection.getEan();
        if (amount > 0) {
            GetShoppingCartResponse.BaseItem cartItem = cartService.findItem(item.getIdentifier());
            cartItem.setCount(amount);
            if (selection.getPu() != -1) {
                PackagingUnit packaging = new PackagingUnit();
                for (PackagingUnit unit : packagingUnits) {
                    if (ean != null && ean.equals(unit.getEan())) {
                        packaging = unit;
                        break;
                    }
                }
                cartItem.setArticle(packaging.getNumber());
                if (cartItem instanceof GetShoppingCartResponse.Item) {
                    GetShoppingCartResponse.Item castedItem = ((GetShoppingCartResponse.Item) cartItem);
                    castedItem.setPu(packaging.getPackagingSize());
                    castedItem.setEan(packaging.getEan());
                }
            }
            view.showLoading();
            viewSubscriptions.add(cartService.updateCartItem(cartItem)
                    .flatMap(x -> reloadCartAfterUpdate(x))
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(
                            data -> onCartItemUpdated(item, data),
                            this::onAmountError
                    ));
        } else {
            // an amount of zero or less is rejected and the cart is reloaded
            view.showMessage(Localizer.getString("STR_ProductView_Amount_Incorrect_Title"), Localizer.getString("STR_ProductView_Amount_Incorrect_Text"));
            refreshTrigger.onNext(Boolean.TRUE);
        }
    }

    @Override
    public void onFastEntrySubmit(String input) {
        // Null input becomes an empty code, and surrounding spaces are dropped, so " 123 " is
        // looked up as "123".
        String code = input == null ? "" : input.trim();
        String referenceType = 1 == fastEntryConfig.getSearchType() ? "material" : "article";
        Observable<FastEntryResponse> articleRequest = fastEntryService.findFastEntryByCode(code, null);
        // Search type 1 passes the code as the second argument (material number); any other type
        // uses the first argument (article number). referenceType records which one for tracking.
        Observable<FastEntryResponse> request = 1 == fastEntryConfig.getSearchType() ? fastEntryService.findFastEntryByCode(null, code) : articleRequest;
        view.showLoading();
        viewSubscriptions.add(request
                .compose(this::checkFastEntryFound)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(
                        arg -> onFastEntrySuccess(referenceType, code, arg),
                        err -> onFastEntryError(referenceType, code, err)
                ));
    }

    @Override
    public void showCreateOrderTemplateDialog() {
        // The dialog calls createOrderTemplate back with the entered name and description.
        view.showOrderTemplateInput(Localizer.getString("order_template_create"), Localizer.getString("order_template_create_description"), Localizer.getString("STR_Shipping_Name1_Placeholder"), Localizer.getString("category_product_description"), Localizer.getString("STR_OK"), Localizer.getString("STR_Cancel"), this::createOrderTemplate);
    }

    /**
     * The localized no-cost-unit label on an item is not a real value, so it is sent as a null
     * current value. parentVALUE is null from the item menu and a cost unit type when drilling
     * into a list. The result reaches showCostUnitInput through onCostUnitSelected.
     */
    private void showCostUnitSelection(CartDisplayItem.CartItem item, final String parentVALUE) {
        String current = Localizer.getString("cart_item_no_costunit").equals(item.getCostCenter()) ? null : item.getCostCenter();
        view.showLoadingMessage(Localizer.getString("applications_garneto_please_wait"));
        GetCostUnitSelectionParams params = new GetCostUnitSelectionParams()
                .setIdentifier(item.getIdentifier())
                .setCurrentValue(current)
                .setSelectedCostUnitType(parentVALUE)
                .setSourceType(GetCostUnitSelectionParams.SourceType.ITEM);
        viewSubscriptions.add(costUnitService.selectCostUnit(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(result -> onCostUnitSelected(item, result), this::onCostUnitError));
    }

    /**
     * The three arguments go to SaveCostUnitToCartItemParams in the order received. A true result
     * reloads the cart, false only hides the loading indicator, and errors show the cost-center
     * message.
     */
    private void saveCostUnit(String reference, final String costUnitType, final String identifier2) {
        SaveCostUnitToCartItemParams params = new SaveCostUnitToCartItemParams(
                reference, costUnitType, identifier2);
        view.showLoading();
        viewSubscriptions.add(costUnitSaveService
                .saveCost(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onCostUnitSaved, this::onCostCenterError));
    }

    /**
     * Adding is keyed by product number, while removal uses the item's favorite item id. Both end
     * by reloading the cart so that favorite flags are rebuilt.
     */
    void addToFavorites(CartDisplayItem.CartItem item) {
        view.showLoadingMessage(Localizer.getString("cart_add_favorite_loading"));
        viewSubscriptions.add(favoritesService.addFavorite(item.getProductNo())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> onFavoriteAdded(item, response), this::onRequestError));
    }

    void removeFromFavorites(CartDisplayItem.CartItem item) {
        view.showLoadingMessage(Localizer.getString("cart_remove_favorite_loading"));
        viewSubscriptions.add(favoritesService.removeFavorite(item.getFavoriteItemId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> onFavoriteRemoved(item, response), this::onRequestError));
    }

    @Override
    public void removeItem(CartDisplayItem.CartItem item) {
        // The index is taken before the request, because onItemRemoved reports this position to
        // the tracker and a later showCart replaces cartItems. Errors from the removal or the
        // reload go to onDeleteItemError.
        int indexOfView = cartItems.indexOf(item);
        view.showLoading();
        viewSubscriptions.add(cartService.removeItem(item.getIdentifier())
                .flatMap(removed -> onItemRemoved(item, indexOfView, removed))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(
                        this::onCartReloaded,
                        this::onDeleteItemError
                ));
    }

    @Override
    public void changeAmount(CartDisplayItem.CartItem item) {
        // Encore articles keep their amount. Supplementary-supplier items skip the packaging-unit
        // lookup and open the picker with null units. Other items load their units first, and an
        // empty list after filtering ends in onAmountLoadError.
        if (item.isEncoreArticle()) {
            return;
        }
        if (item.isSupplementarySupplierItem()) {
            showAmountPicker(item, null);
            return;
        }
        view.showLoading();
        GetPackagingUnitsParams params = new GetPackagingUnitsParams().setProductNumber(item.getProductNo());
        viewSubscriptions.add(packagingUnitService.loadPackagingUnits(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(units -> onPackagingUnitsLoaded(item, units), this::onAmountLoadError));
    }

    @Override
    public void updateItemText(String positionText, CartDisplayItem.CartItem item) {
        // Edits text1 on the cached cart item and sends it. Success pushes TRUE; the priced reload
        // is not chained here as it is in onAmountSelected.
        view.showLoading();
        GetShoppingCartResponse.BaseItem cartItem = cartService.findItem(item.getIdentifier());
        cartItem.setText1(positionText);
        viewSubscriptions.add(cartService.updateCartItem(cartItem)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(
                        this::onItemTextUpdated,
                        this::onPositionTextError
                ));
    }

    @Override
    public void emailCart() {
        // Fetches a fresh priced cart instead of using cartResponse, and buildCartEmailText then
        // builds the mail body from it.
        String subject = Localizer.getString("cart_via_email_subject");
        view.showLoading();
        viewSubscriptions.add(cartService.getCartWithPrice(null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(data -> sendCartEmail(subject, data), this::onRequestError));
    }

    @Override
    public void showAdditionCosts(CartDisplayItem.CartItem item) {
        view.showAdditionCostsDialog(item.getAdditionCostItems(), Localizer.getString("cart_addition_cost_title"), Localizer.getString("STR_OK"));
    }

    @Override
    public void showScalePrices(CartDisplayItem.CartItem item) {
        // Tracks the product before showing the formatted scale text and the mapped scale price
        // rows.
        tracker.showSaveResult(item.getProductNo(), "cart");
        view.showScalePricesDialog(Localizer.getString("scale_price"), ScalePriceFormatter.formatScalePriceText(item), configStore.apply(item.getScalePriceInfos()));
    }

    @Override
    public void onItemMenuSelected(String selection, CartDisplayItem.CartItem item) {
        // Matched against the same localized labels that showItemMenu built; an unmatched
        // selection does nothing. Show article casts the cached cart item to Item and opens it by
        // EAN.
        if (selection.equals(Localizer.getString("cart_item_show_article"))) {
            tracker.showTitle("product");
            GetShoppingCartResponse.Item cartItem = (GetShoppingCartResponse.Item) cartService.findItem(item.getIdentifier());
            view.openProduct(cartItem.getEan());
        } else if (selection.equals(Localizer.getString("cart_item_costcenter"))) {
            showCostUnitSelection(item, null);
        } else if (selection.equals(Localizer.getString("cart_item_change_positiontext"))) {
            GetShoppingCartResponse.BaseItem baseItem = cartService.findItem(item.getIdentifier());
            view.showPositionTextDialog(
                    Localizer.getString("cart_item_change_positiontext"),
                    baseItem.getText1(),
                    Localizer.getString("common_ok"),
                    Localizer.getString("camera_error_dismiss"),
                    item
            );
        } else if (selection.equals(Localizer.getString("cart_item_delete"))) {
            String deleteMessage = MessageFormat.format(Localizer.getString("cart_item_delete_dlg"), item.getName(), item.getProductNo());
            // Package deals get their own delete text. Both texts are formatted with the item name
            // and product number.
            if (item.isPackageDeal()) {
                deleteMessage = MessageFormat.format(Localizer.getString("cart_item_delete_message_package_deal"), item.getName(), item.getProductNo());
            }
            view.showDeleteItemDialog(Localizer.getString("cart_item_delete_dlg_title"), deleteMessage, Localizer.getString("cart_item_delete_positive"), Localizer.getString("camera_error_dismiss"), item);
        } else if (selection.equals(Localizer.getString("cart_item_change_amount"))) {
            changeAmount(item);
        } else if (selection.equals(Localizer.getString("cart_add_favorite"))) {
            addToFavorites(item);
        } else if (selection.equals(Localizer.getString("cart_remove_favorite"))) {
            removeFromFavorites(item);
        }
    }

    @Override
    public void confirmRemoveCoupon(String code) {
        view.showRemoveCouponDialog(Localizer.getString("remove_coupon_code_title"),
                MessageFormat.format(Localizer.getString("remove_coupon_code_description"), code),
                Localizer.getString("STR_Approve"),
                Localizer.getString("STR_Cancel"), code);
    }

    @Override
    public void confirmDeleteAll() {
        // The dialog calls deleteAllItems on confirmation.
        view.showDeleteAllDialog(Localizer.getString("cart_delete_all"),
                Localizer.getString("cart_delete_all_items_description"),
                Localizer.getString("STR_OK"),
                Localizer.getString("STR_Cancel"),
                this::deleteAllItems);
    }

    /**
     * Mutates the emitted list: an empty result for non-blank text gets one localized no-results
     * row of type 0. For blank text the list stays empty.
     */
    private void showSearchResults(List<SearchDisplayItem> items) throws Throwable {
        view.setSearchLoading(false);
        if (items.size() == 0 && searchText.trim().length() > 0) {
            items.add(createSearchItem("search_no_results"));
        }
        view.setSearchSuggestions(items);
    }

    /**
     * An error ends the search subscription, so after showing the error row it subscribes again
     * through loadSearchResults.
     */
    private void onSearchError(Throwable err) throws Throwable {
        err.printStackTrace();
        List<SearchDisplayItem> items = new ArrayList<>();
        items.add(createSearchItem("error_search"));
        view.setSearchLoading(false);
        view.setSearchSuggestions(items);
        loadSearchResults();
    }

    private SearchDisplayItem createSearchItem(String searchItem) {
        return new SearchDisplayItem()
                .setTitle(Localizer.getString(searchItem))
                .setType(0);
    }

    /**
     * Tracking runs before the request: every type-0 row in cartItems is reported with its first
     * index in the list. The server work is isReadyForCheckout followed by a priced cart reload.
     * Success goes to onAllItemsDeleted; a failure only logs and hides the loading indicator.
     */
    private void deleteAllItems() {
        view.showLoading();
        tracker.showEmpty();
        for (CartDisplayItem item : cartItems) {
            if (item.getType() == 0) {
                int index = cartItems.indexOf(item);
                tracker.updateCartItemCount((CartDisplayItem.CartItem) item, index);
            }
        }
        viewSubscriptions.add(cartService.isReadyForCheckout()
                .flatMap(this::reloadCart)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(
                        this::onAllItemsDeleted,
                        this::onDeleteAllError
                ));
    }

    /**
     * Copies the builder output into a mutable ArrayList, so the encore actions row can be put
     * first here and validation rows prepended in onValidationDone. The builder also receives the
     * pending validation rows from cartLog and the current coupon state.
     */
    private List<CartDisplayItem> buildCartItems(GetShoppingCartResponse shoppingCart, GetFavoritesResponse favorites, EncoreActionsResponse encoreActionsResponse) {
        LoginResponse account = sessionManager.getLoginResponse();
        List<CartDisplayItem> items = new ArrayList<>(cartItemsBuilder.build(shoppingCart, account, settingsStore.getCurrentCompanyConfig(), favorites, encoreActionsResponse, cartLog.getItems(), couponDisplay.getCouponState()));
        CartDisplayItem.EncoreActionsItem encoreActionsItem = encoreActionBuilder.findEncoreActionsItem(encoreActionsResponse, shoppingCart, account);
        if (encoreActionsItem != null) {
            items.add(0, encoreActionsItem);
        }
        return items;
    }

    /**
     * Each item contributes its name, its designation, an article-number line, a material-number
     * line only when getMatNo() is non-null, and an amount line, followed by a blank line. Only
     * the Item subtype passes its packaging size to the amount formatter; other items pass null.
     * The joined text fills the cart_via_email_text template.
     */
    private String buildCartEmailText(GetShoppingCartResponse cart) {
        StringBuilder builder = new StringBuilder();
        for (GetShoppingCartResponse.BaseItem item : CartTotals.collectItems(cart)) {
            builder.append(item.getName());
            builder.append("\n");
            builder.append(item.getDesignation());
            builder.append("\n");
            builder.append(MessageFormat.format(Localizer.getString("subscription_detail_articlenumber"), item.getProduct()));
            builder.append("\n");
            if (item.getMatNo() != null) {
                builder.append(MessageFormat.format(Localizer.getString("material_number_placeholder"), item.getMatNo()));
                builder.append("\n");
            }
            Integer pu = null;
            if (item instanceof GetShoppingCartResponse.Item) {
                pu = ((GetShoppingCartResponse.Item) item).getPu();
            }
            String amount = AmountPickerUtils.formatAmountWithPackaging(item.getCount(), pu, item.getQuantityUnit());
            builder.append(MessageFormat.format(Localizer.getString("mywuerth_order_template_amount"), amount));
            builder.append("\n\n");
        }
        return MessageFormat.format(Localizer.getString("cart_via_email_text"), builder.toString());
    }

    /**
     * The flags built here drive the buttons in showCart and the encore removal in
     * checkEncoreRemoval.
     */
    private CartInfo buildCartInfo(GetShoppingCartResponse shoppingCart, EncoreActionsResponse encoreActionsResponse) {
        return cartInfoBuilder.buildCartInfo(shoppingCart, sessionManager.getLoginResponse(), encoreActionsResponse, settingsStore.getCurrentCompanyConfig());
    }

    /**
     * Returns the first encore actions row, or null when the list has none.
     */
    private CartDisplayItem.EncoreActionsItem findEncoreItem(List<CartDisplayItem> items) {
        for (CartDisplayItem item : items) {
            if (item instanceof CartDisplayItem.EncoreActionsItem) {
                return ((CartDisplayItem.EncoreActionsItem) item);
            }
        }
        return null;
    }

    /**
     * Results come through this subscription, not from postSearchTerm(). It is set up on start, again
     * after onPause2 clears the bag, and again after a search error.
     */
    private void loadSearchResults() {
        viewSubscriptions.add(searchService.searchDebounced(SchedulerProvider.io())
                .flatMap(this::mapSearchResults)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(
                        this::showSearchResults,
                        this::onSearchError
                ));
    }

    /**
     * A OrderQuantityException becomes an empty response, and any other error reaches the subscriber. The
     * Boolean is true when the response equals an empty FastEntryResponse. Callers then show a
     * quantity hint but still reload the cart.
     */
    private Observable<Boolean> checkFastEntryFound(Observable<FastEntryResponse> obj) {
        return obj
                .onErrorResumeNext(CartPresenter::fallbackToEmptyOnError)
                .map(CartPresenter::isEmptyFastEntry);
    }

    /**
     * Passes data through unchanged. Its side effect stores the JSON of a newly constructed Coupon
     * as the checkout coupon, the same value applyCouponToCart writes when the cart has no coupon.
     */
    private DeleteShoppingCartCouponResponse saveCouponToPreferences(DeleteShoppingCartCouponResponse data) throws Throwable {
        Coupon coupon = new Coupon();
        String json = new Gson().toJson(coupon);
        preferences.put("preferences_checkout_coupon", json);
        return data;
    }

    /**
     * A favorites error does not break the refresh chain: the flow continues without a favorites
     * response being set.
     */
    private Observable<GetCartFlow> loadFavorites(GetCartFlow cartFlow) {
        return favoritesService.getFavorites().map((favoritesResponse) -> {
            cartFlow.setGetFavoritesResponse(favoritesResponse);
            return cartFlow;
        }).onErrorResumeNext((err) -> {
            return Observable.just(cartFlow);
        });
    }

    /**
     * An absent Optional or an error leaves the encore response unset, and the flow continues.
     */
    private Observable<GetCartFlow> loadEncoreActions(GetCartFlow cartFlow) {
        return this.encoreService.getEncoreActions().map((optEncoreActionResponse) -> {
            if (optEncoreActionResponse.isPresent()) {
                cartFlow.setEncoreActionsResponse(optEncoreActionResponse.get());
            }

            return cartFlow;
        }).onErrorResumeNext((err) -> {
            return Observable.just(cartFlow);
        });
    }

    /**
     * Skipped for a failed load. The encore article is removed only when cartInfo asks for it, a
     * matching cart item exists, and the cart did not come from cache. A removal error is turned
     * into true, so the flow is marked REMOVED_ENCORE either way, and showCart requests another
     * load instead of rendering.
     */
    private Observable<GetCartFlow> checkEncoreRemoval(GetCartFlow flowData) {
        if (flowData.getFlowState() == GetCartFlow.FlowState.UNKNOWN_ERROR) {
            return Observable.just(flowData);
        }
        CartInfo cartInfo = this.buildCartInfo(
                flowData.getGetShoppingCartResponse(),
                flowData.getEncoreActionsResponse()
        );
        GetShoppingCartResponse.BaseItem encoreItem = EncoreHelper.findMatchingCartItem(
                flowData.getGetShoppingCartResponse(),
                flowData.getEncoreActionsResponse()
        );
        if (cartInfo.isRemoveEncoreArticleFromCart() && encoreItem != null && !flowData.getGetShoppingCartResponse().isFromCache()) {

            return cartService
                    .removeItem(encoreItem.getItemUUID())
                    .onErrorResumeNext(CartPresenter::ignoreEncoreRemoveError)
                    .map((b) -> markEncoreRemoved(flowData, b));
        } else {
            return Observable.just(flowData);
        }
    }

    /**
     * The default FastEntryResponse returned here is what isEmptyFastEntry later recognises
     * through equals.
     */
    private static ObservableSource<FastEntryResponse> fallbackToEmptyOnError(Throwable throwable) throws Throwable {
        if (throwable instanceof OrderQuantityException) {
            return Observable.just(new FastEntryResponse());
        }
        return Observable.error(throwable);
    }

    /**
     * Compares with FastEntryResponse.equals against a freshly constructed instance.
     */
    private static Boolean isEmptyFastEntry(FastEntryResponse input) throws Throwable {
        return new FastEntryResponse().equals(input);
    }

    /**
     * Ignores the delete response and re-emits the coupon error.
     */
    private static ObservableSource<CreateShoppingCartResponse> passCouponError(Throwable err, DeleteShoppingCartCouponResponse data) throws Throwable {
        return Observable.error(err);
    }

    /**
     * On an InvalidCouponException the coupon is deleted again on the server. The original error is then
     * re-emitted, so onCouponError still shows the server's message. If that delete itself fails,
     * its error is reported instead. Other errors pass through unchanged.
     */
    private ObservableSource<CreateShoppingCartResponse> recoverCoupon(String couponCode, Throwable err) throws Throwable {
        if (err instanceof InvalidCouponException) {
            return couponService.deleteCoupon(couponCode)
                    .flatMap((response) -> {
                        return passCouponError(err, response);
                    });
        } else {
            return Observable.error(err);
        }
    }

    /**
     * Keeps only rows of type 1 from the mapped results and emits them as one list per search
     * response.
     */
    private Observable<List<SearchDisplayItem>> mapSearchResults(DoSearchResponse data) throws Throwable {
        return Observable.fromIterable(searchResultMapper.apply(data))
                .filter(CartPresenter::isArticleResult)
                .toList()
                .toObservable();
    }

    private static boolean isArticleResult(SearchDisplayItem res) throws Throwable {
        return 1 == res.getType();
    }

    /**
     * A response without a coupon code ends here with no reload. On success the COUPON validation
     * row is dropped, the mode is set to SUCCESS and the coupon JSON is stored. The FALSE push
     * lets the next showCart hand that mode to the list builder before resetting it to DEFAULT.
     */
    private void onCouponApplied(final String source, CreateShoppingCartResponse response) throws Throwable {
        if (response.getCouponInfo() == null || response.getCouponInfo().getCoupon() == null || response.getCouponInfo().getCoupon().getCouponCode() == null) {
            return;
        }

        Coupon coupon = response.getCouponInfo().getCoupon();
        couponDisplay.setCouponDisplayMode(CartCouponState.CouponDisplayMode.SUCCESS);
        cartLog.removeByReferenceId("COUPON");
        tracker.showSelection(coupon.getCouponCode(), source, "success");
        tracker.removeItem(6);
        if (source.equals("encore")) {
            tracker.showLoginError(coupon.getCouponCode(), "coupon");
        }

        Gson gson = new Gson();
        String json = gson.toJson(coupon);
        preferences.put("preferences_checkout_coupon", json);
        refreshTrigger.onNext(Boolean.FALSE);
    }

    /**
     * The Tuple from mapCouponError holds the message at index 0 and the tracking action at index
     * 1. With source cart the message becomes the single COUPON validation row (addOrReplace),
     * shown after a FALSE reload in WARNING mode. Other sources get a dialog and no reload. The
     * code is upper-cased for tracking only.
     */
    private void onCouponError(String couponCode, final String source, Throwable err) throws Throwable {
        err.printStackTrace();
        Tuple errorInfo = mapCouponError(err);
        String message = (String) errorInfo.get(0);
        String trackingAction = (String) errorInfo.get(1);
        tracker.showSelection(couponCode.toUpperCase(), source, trackingAction);
        tracker.removeItem(5);
        if (source.equals("cart")) {
            couponDisplay.setCouponDisplayMode(CartCouponState.CouponDisplayMode.WARNING);
            CartDisplayItem.CartValidationItem item = new CartDisplayItem.CartValidationItem().setMessage(message).setValidationType(1).setReferenceId("COUPON");
            item.setType(5);
            cartLog.addOrReplace(item);
            refreshTrigger.onNext(Boolean.FALSE);
        } else {
            view.hideLoading();
            view.showMessage(Localizer.getString("subscription_details_error_title"), message);
        }
    }

    /**
     * Drops the COUPON validation row and clears the input before reloading with FALSE.
     */
    private void onCouponRemoved(String deletedCouponCode, DeleteShoppingCartCouponResponse obj) throws Throwable {
        cartLog.removeByReferenceId("COUPON");
        couponDisplay.setCouponInput("");
        tracker.showDeleteResult(deletedCouponCode, "user");
        refreshTrigger.onNext(Boolean.FALSE);
    }

    /**
     * Shared by coupon removal, favorites and cart email: it logs and hides the loading indicator
     * without showing a message.
     */
    private void onRequestError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
    }

    /**
     * Sends the items of the last rendered cart, not of a fresh load.
     */
    private void createOrderTemplate(String name, String description) {
        view.showLoading();
        viewSubscriptions.add(orderTemplateService.createTemplate(name, description, cartResponse.getCart().getItems())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(
                        this::onOrderTemplateCreated,
                        this::onOrderTemplateError
                ));
    }

    /**
     * Uses the same lookup and quantity-hint handling as fast entry by article number. Errors show
     * the encore-specific message, and no added toast follows.
     */
    private void addArticle(String article) {
        view.showLoading();
        viewSubscriptions.add(fastEntryService.findFastEntryByCode(article, null)
                .compose(this::checkFastEntryFound)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                        (arg) -> {
                            this.onEncoreArticleAdded(article, arg);
                        }, (err) -> {
                            this.onEncoreSelectError(err);
                        }));
    }

    private void onEncoreArticleAdded(String article, Boolean resultEmpty) throws Throwable {
        if (resultEmpty) {
            view.showMessage(Localizer.getString("general_hint"), Localizer.getString("fast_entry_order_quantity_error"));
        }
        tracker.showLoginError(article, "article");
        refreshTrigger.onNext(Boolean.TRUE);
    }

    /**
     * A true result means the OrderQuantityException case. A hint is shown, yet the add is tracked
     * as success and the cart is reloaded.
     */
    private void onFastEntrySuccess(String referenceType, String code, Boolean resultEmpty) throws Throwable {
        if (resultEmpty) {
            view.showMessage(Localizer.getString("general_hint"), Localizer.getString("fast_entry_order_quantity_error"));
        }
        tracker.addArticleToCart(referenceType, code, "success");
        productAddedPending = true;
        refreshTrigger.onNext(Boolean.TRUE);
    }

    /**
     * Only a ProductNotFoundException is reported as product not found.
     */
    private void onFastEntryError(String referenceType, String code, Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
        if (e instanceof ProductNotFoundException) {
            view.showMessage(Localizer.getString("no_product_found"), Localizer.getString("fast_entry_no_product_error"));
            tracker.addArticleToCart(referenceType, code, "error-not-found");
        } else {
            view.showMessage(Localizer.getString("unknown_error_title"), Localizer.getString("fast_entry_unknown_error"));
            tracker.addArticleToCart(referenceType, code, "error-unknown");
        }
    }

    /**
     * Throwing inside the subscriber's onNext makes RxJava route the exception to
     * onAmountLoadError, so an empty list after filtering shows the amount error.
     */
    private void onPackagingUnitsLoaded(CartDisplayItem.CartItem item, List<PackagingUnit> packagingUnits) throws Throwable {
        packagingUnits = filterPackagingUnits(packagingUnits, item);
        if (packagingUnits.size() == 0) {
            throw new UnknownErrorException();
        }
        view.hideLoading();
        showAmountPicker(item, packagingUnits);
    }

    /**
     * packagingUnits is null for supplementary-supplier items. The same list is handed back to
     * onAmountSelected to resolve the chosen EAN.
     */
    private void showAmountPicker(CartDisplayItem.CartItem item, List<PackagingUnit> packagingUnits) {
        final List<PackagingUnit> finalPackagingUnits = packagingUnits;
        AmountPickerDisplayItem displayItem = AmountPickerUtils.createAmountPickerFull(packagingUnits, item.getQuantityUnit(), item.getIdentifier2(), item.getAmountInt(), item.getAmountMin());
        view.openAmountPicker(displayItem, selection -> onAmountSelected(item, finalPackagingUnits, selection));
    }

    /**
     * The count change is tracked only when the server reports true. The validation rows for this
     * item and for the coupon are dropped in every case, and then the priced cart is reloaded.
     */
    private Observable<GetShoppingCartResponse> onItemRemoved(CartDisplayItem.CartItem item, int pos, Boolean removed) throws Throwable {
        if (removed) {
            tracker.updateCartItemCount(item, pos);
        }
        cartLog.removeAllByReferenceIds(Arrays.asList(new String[]{item.getIdentifier(), "COUPON"}));
        return cartService.getCartWithPrice(null);
    }

    /**
     * Reports the reloaded cart to the tracker, then lets the refresh chain render a fresh load.
     */
    private void onCartReloaded(GetShoppingCartResponse response) throws Throwable {
        tracker.onCartLoaded(response);
        refreshTrigger.onNext(Boolean.TRUE);
    }

    /**
     * Only the first coupon is examined, and the stored checkout coupon is kept in step with the
     * cart. No coupon, or a null first entry, stores an empty Coupon's JSON and sets coupons to
     * null. A coupon whose conditions are fulfilled is stored as it is. Otherwise it is deleted on
     * the server and onCouponRevalidated clears it locally. This runs inside loadCart, so a delete
     * error ends in fallbackCartResponse.
     */
    private Observable<GetShoppingCartResponse> applyCouponToCart(GetShoppingCartResponse cart) {
        Gson gson = new Gson();
        String emptyCoupon = gson.toJson(new Coupon());
        if (cart.getCart().getCoupons() == null || cart.getCart().getCoupons().size() == 0 || cart.getCart().getCoupons().get(0) == null) {
            preferences.put("preferences_checkout_coupon", emptyCoupon);
            cart.getCart().setCoupons(null);
            return Observable.just(cart);
        }
        // check coupon
        Coupon currentCoupon = cart.getCart().getCoupons().get(0);
        if (currentCoupon.isConditionsFulFilled()) {
            String couponJson = gson.toJson(currentCoupon);
            preferences.put("preferences_checkout_coupon", couponJson);
            return Observable.just(cart);
        } else {
            return couponService.deleteCoupon(currentCoupon.getCouponCode())
                    .flatMap(result -> onCouponRevalidated(currentCoupon, emptyCoupon, cart, result));
        }
    }

    /**
     * Tracked with origin auto, unlike the user removal in onCouponRemoved.
     */
    private Observable<GetShoppingCartResponse> onCouponRevalidated(Coupon coupon, String emptyCoupon, GetShoppingCartResponse cart, DeleteShoppingCartCouponResponse result) throws Throwable {
        couponDisplay.setCouponInput("");
        tracker.showDeleteResult(coupon.getCouponCode(), "auto");
        preferences.put("preferences_checkout_coupon", emptyCoupon);
        cart.getCart().setCoupons(null);
        return Observable.just(cart);
    }

    private void onDeleteItemError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
        view.showMessage(Localizer.getString("STR_Dowel_Error_Title"), Localizer.getString("cart_error_delete_item"));
    }

    private void onAmountLoadError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
        view.showMessage(Localizer.getString("unknown_error_title"), Localizer.getString("cart_error_amount"));
    }

    private void onPositionTextError(Throwable e) throws Throwable {
        view.hideLoading();
        view.showMessage(Localizer.getString("STR_Dowel_Error_Title"), Localizer.getString("cart_item_positiontext_error"));
    }

    /**
     * Ignores its Boolean and loads the priced cart.
     */
    private Observable<GetShoppingCartResponse> reloadCart(Boolean refreshServerData) throws Throwable {
        return cartService.getCartWithPrice(null);
    }

    private Observable<GetShoppingCartResponse> reloadCartAfterUpdate(UpdateShoppingCartItemResponse x) throws Throwable {
        return cartService.getCartWithPrice(null);
    }

    /**
     * A response equal to a freshly constructed GetShoppingCartResponse is what
     * fallbackCartResponse emits on a load failure. It becomes UNKNOWN_ERROR, which the later
     * steps pass through untouched and showCart renders as the error view.
     */
    private GetCartFlow toCartFlow(GetShoppingCartResponse cart) {
        GetCartFlow cartFlow = new GetCartFlow();
        if (new GetShoppingCartResponse().equals(cart)) {
            cartFlow.setFlowState(GetCartFlow.FlowState.UNKNOWN_ERROR);
        } else {
            cartFlow.setGetShoppingCartResponse(cart);
            if (cartSyncPending) {
                tracker.showCart(cart);
                cartSyncPending = false;
            }
        }
        return cartFlow;
    }

    private static GetCartFlow markEncoreRemoved(GetCartFlow flowData, Boolean b) throws Throwable {
        flowData.setFlowState(GetCartFlow.FlowState.REMOVED_ENCORE);
        return flowData;
    }

    /**
     * Treats any removal failure as success so that the chain continues.
     */
    private static Observable<Boolean> ignoreEncoreRemoveError(Throwable err2) throws Throwable {
        return Observable.just(true);
    }

    /**
     * Writes an empty string to the cart cache preference and emits the marker response that
     * toCartFlow checks for.
     */
    private ObservableSource<GetShoppingCartResponse> fallbackCartResponse(Throwable err) throws Throwable {
        preferences.put("preferences_cart_cache", "");
        return Observable.just(new GetShoppingCartResponse());
    }

    /**
     * False when logged out, without reading the login settings.
     */
    private boolean isMaterialNumberActive() {
        return this.sessionManager.isLoggedIn() ?
                this.sessionManager.getLoginResponse().getSettings().isCustomerMaterialNumberActivated() : false;
    }

    /**
     * switchMap drops a coupon check still running for an older emission of getCartWithDiscount.
     * Any error, from the load or from a coupon delete, becomes the fallback marker response.
     */
    private Observable<GetShoppingCartResponse> loadCart(Boolean refreshServerData) throws Throwable {
        return cartService.getCartWithDiscount(null, refreshServerData)
                .switchMap(this::applyCouponToCart)
                .onErrorResumeNext(this::fallbackCartResponse);
    }

    /**
     * TEXT_INPUT opens free text keyed by the item identifier; every other input type opens a list
     * of the result's options.
     */
    void showCostUnitInput(GetCostUnitSelectionResult result, CartDisplayItem.CartItem item) {
        view.hideLoading();
        if (result.getInputType() == GetCostUnitSelectionResult.InputType.TEXT_INPUT) {
            view.showCostUnitTextInput(result.getTitle(), result.getDefaultValue(), item.getIdentifier(), result.getCostUnitType());
        } else {
            view.showCostUnitList(result.getTitle(), result.getListOptions(), item, result.getCostUnitType());
        }
    }

    /**
     * Responses are stored only on a normal flow, so an error or encore-removal pass keeps the
     * previous cart. buildCartItems runs before the coupon mode is reset to DEFAULT, so a SUCCESS
     * or WARNING set by a coupon handler reaches exactly one render.
     */
    private void showCart(GetCartFlow cartFlow) throws Throwable {
        if (GetCartFlow.FlowState.UNKNOWN_ERROR == cartFlow.getFlowState()) {
            showCartLoadError();
            return;
        }

        // The encore article was just removed and this data predates that, so another load is
        // requested instead of rendering.
        if (GetCartFlow.FlowState.REMOVED_ENCORE == cartFlow.getFlowState()) {
            refreshTrigger.onNext(true);
            return;
        }

        cartItems = buildCartItems(
                cartFlow.getGetShoppingCartResponse(),
                cartFlow.getGetFavoritesResponse(),
                cartFlow.getEncoreActionsResponse()
        );
        CartInfo cartInfo = buildCartInfo(
                cartFlow.getGetShoppingCartResponse(),
                cartFlow.getEncoreActionsResponse()
        );
        this.cartResponse = cartFlow.getGetShoppingCartResponse();
        this.favoritesResponse = cartFlow.getGetFavoritesResponse();
        this.encoreActionsResponse = cartFlow.getEncoreActionsResponse();

        couponDisplay.setCouponDisplayMode(CartCouponState.CouponDisplayMode.DEFAULT);
        boolean cartEmpty = cartItems.size() == 0;
        // cartEmpty counts display rows, while cartItemsEmpty counts cart positions through
        // CartTotals. The coupon input depends on the latter.
        boolean cartItemsEmpty = CartTotals.countItems(cartResponse, false) == 0;
        boolean encoreAvailable = cartItems.size() == 1 && cartItems.get(0) instanceof CartDisplayItem.EncoreActionsItem;
        view.hideLoading();
        // a cart that only holds the encore actions is shown as empty
        if (cartEmpty || encoreAvailable) {
            view.hideContinueButton();
            view.hideCartList();
            view.showPlaceholder(Localizer.getString("cart_empty_header"), Localizer.getString("cart_empty_detail"), null);
            if (!encoreAvailable) {
                view.hideEncoreActions();
            } else {
                CartDisplayItem.EncoreActionsItem encoreActions = findEncoreItem(cartItems);
                view.showEncoreActions(encoreActions);
            }
            view.hideOrderTemplateButton();
            view.hideBottomBar();
            view.hideActionButtons();
            view.hideCouponInput();
            this.couponDisplay.setCouponInput("");
        } else {
            if (cartInfo.isCreateOrderTemplatesAvailable()) {
                view.showOrderTemplateButton();
            } else {
                view.hideOrderTemplateButton();
            }

            if (cartInfo.isShowContinueButton()) {
                view.showContinueButton();
            } else {
                view.hideContinueButton();
            }
            if (displayConfig.isCouponCodeEnabled() && !cartItemsEmpty) {
                view.showCouponInput();
            } else {
                view.hideCouponInput();
            }
            view.showCartList();
            view.showBottomBar();
            view.hidePlaceholder();
            view.showItems(cartItems);
        }

        // Only the render after a successful fast-entry add shows the toast and resets the input.
        if (productAddedPending) {
            productAddedPending = false;
            view.showToast(Localizer.getString("productsearch_added_to_cart_singular"));
            view.resetFastEntryInput();
        }

        // Runs after every rendered load, so fast entry follows the current login state.
        updateFastEntryConfig();
    }

    /**
     * Also clears pending validation rows, so they do not reappear through buildCartItems on the
     * next successful load.
     */
    private void showCartLoadError() {
        cartLog.clear();
        view.hideLoading();
        view.hideContinueButton();
        view.hideCartList();
        view.hideEncoreActions();
        view.showPlaceholder(
                Localizer.getString("unknown_error_title"),
                Localizer.getString("cart_error_loading"),
                Localizer.getString("STR_CONFIG_REQUIRED_TRY_AGAIN")
        );
        view.hideOrderTemplateButton();
        view.hideBottomBar();
        view.hideActionButtons();
        view.hideCouponInput();
    }

    /**
     * Shows the same error view as an UNKNOWN_ERROR flow.
     */
    private void onCartLoadError(Throwable e) throws Throwable {
        e.printStackTrace();
        showCartLoadError();
    }

    /**
     * Clears validation rows and writes empty strings to the unloading and receiving point
     * preferences before the reload.
     */
    private void onAllItemsDeleted(GetShoppingCartResponse data) throws Throwable {
        cartLog.clear();
        preferences.put("preferences_unloading_point", "");
        preferences.put("preferences_receiving_point", "");
        view.hideLoading();
        tracker.onCartLoaded(data);
        refreshTrigger.onNext(true);
    }

    private void onDeleteAllError(Throwable e) throws Throwable {
        view.hideLoading();
        e.printStackTrace();
    }

    /**
     * Drops the validation rows for this item and the coupon, since the amount change may affect
     * both, then reloads.
     */
    private void onCartItemUpdated(CartDisplayItem.CartItem item, GetShoppingCartResponse shoppingCartResponse) throws Throwable {
        cartLog.removeAllByReferenceIds(Arrays.asList(new String[]{item.getIdentifier(), "COUPON"}));
        tracker.onCartLoaded(shoppingCartResponse);
        refreshTrigger.onNext(true);
    }

    /**
     * Insufficient stock gets its own hint; every other error shows the generic amount message.
     */
    private void onAmountError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
        if (e instanceof InsufficientStockException) {
            view.showMessage(Localizer.getString("general_hint"), Localizer.getString("discontinued_article_insufficient_amount"));
        } else {
            view.showMessage(Localizer.getString("unknown_error_title"), Localizer.getString("cart_error_amount"));
        }
    }

    private void onCostUnitSelected(CartDisplayItem.CartItem item, GetCostUnitSelectionResult result) throws Throwable {
        showCostUnitInput(result, item);
    }

    /**
     * Only a successful save reloads. false just hides the loading indicator without a message.
     */
    private void onCostUnitSaved(Boolean success) throws Throwable {
        if (success) {
            refreshTrigger.onNext(Boolean.TRUE);
        } else {
            view.hideLoading();
        }
    }

    private void onCostUnitError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
        view.showMessage(Localizer.getString("subscription_details_error_title"), Localizer.getString("wuerthapp_error_unknown"));
    }

    private void onCostCenterError(Throwable e) throws Throwable {
        view.hideLoading();
        view.showMessage(Localizer.getString("STR_Dowel_Error_Title"), Localizer.getString("cart_item_costcenter_error"));
    }

    private void sendCartEmail(String subject, GetShoppingCartResponse cartResponse) throws Throwable {
        view.hideLoading();
        view.sendEmail(subject, buildCartEmailText(cartResponse));
    }

    private void onEncoreSelectError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
        view.showMessage(Localizer.getString("unknown_error_title"), Localizer.getString("select_encore_article_error"));
    }

    /**
     * Three known failures get specific texts; anything else shows the title with a null message.
     */
    private void onOrderTemplateError(Throwable e) throws Throwable {
        view.hideLoading();
        if (e instanceof OrderTemplateExistsException) {
            view.showMessage(Localizer.getString("mywuerth_error"), Localizer.getString("order_template_error_template_Exists"));
        } else if (e instanceof NoOrderTemplateRightException) {
            view.showMessage(Localizer.getString("mywuerth_error"), Localizer.getString("order_template_error_no_right"));
        } else if (e instanceof ArticleErrorException) {
            view.showMessage(Localizer.getString("mywuerth_error"), Localizer.getString("create_order_template_error_article"));
        } else {
            view.showMessage(Localizer.getString("mywuerth_error"), null);
        }

    }

    private void onOrderTemplateCreated(CreateOrderTemplateResponse response) throws Throwable {
        tracker.showSummaryLine("cart", "CREATE");
        view.hideLoading();
        view.showMessage(Localizer.getString("mywuerth_success"), Localizer.getString("order_template_created_successfully"));
    }

    private void onItemTextUpdated(UpdateShoppingCartItemResponse data) throws Throwable {
        refreshTrigger.onNext(Boolean.TRUE);
    }

    /**
     * An InvalidCouponException shows the server's own message. Unmapped errors fall back to a generic
     * message and "error-unknown".
     */
    private Tuple mapCouponError(Throwable err) {
        String message = Localizer.getString("mywuerth_error");
        String trackingAction = "error-unknown";
        if (err instanceof NotAuthorizedException) {
            message = Localizer.getString("GeneralError_LoginFailed");
            trackingAction = "error-not-authorized";
        } else if (err instanceof InvalidCouponException) {
            message = err.getMessage();
            trackingAction = "error-not-valid";
        } else if (err instanceof CouponGeneralException) {
            message = Localizer.getString("couponcodes_general_error");
            trackingAction = "error-general";
        }
        return new Tuple(message, trackingAction);
    }

    /**
     * Non-quote items get the input list itself, while quote items get a filtered copy. For
     * example, item packaging size 10 with units of sizes 1, 10 and 50 keeps only the size-10
     * unit. An empty result makes onPackagingUnitsLoaded throw.
     */
    List<PackagingUnit> filterPackagingUnits(List<PackagingUnit> packagingUnits, CartDisplayItem.CartItem item) {
        if (!item.isFromQuote()) {
            return packagingUnits;
        }
        // items from a quote only keep the packaging units with the position's packaging size
        List<PackagingUnit> targetList = new ArrayList<>(packagingUnits);
        Iterator<PackagingUnit> iterator = targetList.iterator();
        while (iterator.hasNext()) {
            PackagingUnit packagingUnit = iterator.next();
            if (packagingUnit.getPackagingSize() != item.getPackagingSize()) {
                iterator.remove();
            }
        }
        return targetList;
    }

    /**
     * Receives any failure of the checkout validation chain, not only the budget request.
     */
    private void onBudgetError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
        view.showMessage(Localizer.getString("subscription_details_error_title"), Localizer.getString("error_getting_budget"));
    }

    /**
     * Clears cartLog first, so pending coupon or item rows are dropped. Any collected error is
     * shown above a rebuilt list and checkout stops. Without errors, hasAddresses() true shows the
     * invalid-settings message. Next, a required delivery address not yet handled through
     * refresh() opens address entry. Otherwise the shipping listener is removed and checkout
     * opens.
     */
    private void onValidationDone(List<CartDisplayItem> validationItems, LoginResponse response, Boolean success) throws Throwable {
        cartLog.clear();
        view.hideLoading();
        if (validationItems.size() > 0) {
            List<CartDisplayItem> items = buildCartItems(cartResponse, favoritesResponse, encoreActionsResponse);
            items.addAll(0, validationItems);
            view.showItems(items);
        } else {
            if (settingsValidator.hasAddresses()) {
                view.showMessage(Localizer.getString("cart_error_invalid_settings_heading"), Localizer.getString("cart_error_invalid_settings_message"));
            } else if (response.getSettings().isDeliveryAddressRequired() && !addressChanged) {
                view.openDeliveryAddress();
            } else {
                ShippingAddressPresenter.removeListener(this);
                view.openCheckout();
            }
        }
    }

    /**
     * A budget is compared only when present and its status is not NO_BUDGET_DEFINED. For example,
     * a net total of 120.0 against 100.0 remaining adds one error showing 100.0 in the cart
     * currency.
     */
    private Boolean checkBudget(List<CartDisplayItem> validationItems, LoginResponse response, Optional<GetBudgetRemainingResponse> budgetOpt) throws Throwable {
        double totalOrderTotalNetPrice = CartTotals.getTotalNetPrice(cartResponse);
        String currency = cartResponse.getCurrency();
        if (budgetOpt.isPresent() && !"NO_BUDGET_DEFINED".equals(budgetOpt.get().getStatusCode())) {
            if (totalOrderTotalNetPrice > budgetOpt.get().getBudgetRemaining()) {
                CartDisplayItem.ErrorItem errorItem = new CartDisplayItem.ErrorItem();
                errorItem.setType(1);
                errorItem.setErrorHeading(Localizer.getString("error_budgeting_header"));
                String formattedRemaining = Localizer.formatCurrency(currency).format(budgetOpt.get().getBudgetRemaining());
                errorItem.setErrorMessage(MessageFormat.format(Localizer.getString("error_budgeting_message"), formattedRemaining));
                validationItems.add(errorItem);
            }
        }
        List<OrderLimitError> limitErrors = orderLimitService.validate(cartResponse, response);
        // When approval is required the order-limit errors are not added; both paths return TRUE.
        if (isApprovalRequired(response, limitErrors.size())) {
            return Boolean.TRUE;
        }
        String groupTitle = Localizer.getString("error_ordervaluelimits_header");
        for (OrderLimitError limitError : limitErrors) {
            String message = formatOrderLimitError(limitError, currency);
            validationItems.add(createErrorItem(groupTitle, message));
        }
        return Boolean.TRUE;
    }

    /**
     * Every true branch needs isApprovalDefined. Always-approve wins first. Workflow type DEFAULT
     * then gives false even with errors, and after that any error gives true. For example,
     * approval defined with a non-DEFAULT workflow gives true for 2 errors and false for 0.
     */
    boolean isApprovalRequired(LoginResponse response, int errorCount) {
        if (response.getSettings().isApprovalDefined() && response.getSettings().isAlwaysApproveBasket()) {
            return true;
        } else if (response.getSettings().isApprovalDefined() && "DEFAULT".equals(response.getSettings().getApprovalWorkFlowType())) {
            return false;
        } else if (response.getSettings().isApprovalDefined() && errorCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When the settings demand framed prices, each cart Item whose condition is not "K" adds one
     * error naming it. Only getItems() is scanned here, whereas cost units are checked over
     * CartTotals.collectItems.
     */
    private static Boolean checkFramedPrices(LoginResponse response, List<CartDisplayItem> validationItems, GetShoppingCartResponse cartResponse) throws Throwable {
        if (response.getSettings().isOrderMustContainOnlyFramedPrices()) {
            for (GetShoppingCartResponse.Item item : cartResponse.getCart().getItems()) {
                if (!"K".equals(item.getCondition())) {
                    String itemName = item.getName();
                    CartDisplayItem.ErrorItem errorItem = new CartDisplayItem.ErrorItem();
                    errorItem.setType(1);
                    errorItem.setErrorHeading(Localizer.getString("error_framedprices_title"));
                    errorItem.setErrorMessage(MessageFormat.format(Localizer.getString("error_framedprices"), itemName));
                    validationItems.add(errorItem);
                }
            }
        }
        return Boolean.TRUE;
    }

    /**
     * When item cost units are required, each item with a null or empty cost unit adds one error.
     * The budget is fetched only when budgeting is active; otherwise an absent Optional makes
     * checkBudget skip the comparison. The Boolean argument is not used.
     */
    private Observable<Optional<GetBudgetRemainingResponse>> checkCostUnits(LoginResponse loginResponse, List<CartDisplayItem> validationItems, Boolean arg) throws Throwable {
        if (loginResponse.getSettings().getCostUnitSettings().isITEMCostUnitRequired()) {
            List<GetShoppingCartResponse.BaseItem> itemList = CartTotals.collectItems(cartResponse);
            for (GetShoppingCartResponse.BaseItem item : itemList) {
                if (item.getCostUnit() == null || item.getCostUnit().length() == 0) {
                    CartDisplayItem.ErrorItem errorItem = new CartDisplayItem.ErrorItem();
                    errorItem.setType(1);
                    errorItem.setErrorHeading(Localizer.getString("error_costcenter_heading"));
                    errorItem.setErrorMessage(MessageFormat.format(Localizer.getString("error_single_article_costcenter"), item.getName()));
                    validationItems.add(errorItem);
                }
            }
        }
        if (loginResponse.getSettings().isBudgetingActive()) {
            return this.budgetService.getBudgetRemaining().map(Optional::of);
        } else {
            return Observable.just(Optional.absent());
        }
    }

    /**
     * Tracks the add, shows a toast and reloads, so the favorite flag on the row is rebuilt.
     */
    private void onFavoriteAdded(CartDisplayItem.CartItem item, AddFavoriteResponse response) throws Throwable {
        tracker.showCredentials(null, item.getName(), item.getProductNo(), "cart");
        view.hideLoading();
        view.showToast(Localizer.getString("cart_add_favorite_success"));
        refreshTrigger.onNext(Boolean.TRUE);
    }

    private void onFavoriteRemoved(CartDisplayItem.CartItem item, RemoveFavoritesResponse response) throws Throwable {
        tracker.showDetailsPanel(null, item.getName(), item.getProductNo(), "cart");
        view.hideLoading();
        view.showToast(Localizer.getString("cart_remove_favorite_success"));
        refreshTrigger.onNext(Boolean.TRUE);
    }

    /**
     * Logged-out users see no fast entry. The config persists between loads, so the chosen search
     * type survives until onCartCleared.
     */
    private void updateFastEntryConfig() {
        if (fastEntryConfig == null) {
            fastEntryConfig = new FastEntryConfig()
                    .setSearchType(0)
                    .setArticleButtonText(Localizer.getString("fast_entry_toggle_article"))
                    .setMaterialNumberText(Localizer.getString("fast_entry_toggle_material"))
                    .setPlaceholder(Localizer.getString("fast_entry_placeholder_article"));
        }
        if (sessionManager.isLoggedIn()) {
            view.showFastEntry();
            view.setFastEntryPlaceholder(fastEntryConfig.getPlaceholder());
            view.setFastEntryConfig(fastEntryConfig, isMaterialNumberActive());
        } else {
            view.hideFastEntry();
        }
    }

    /**
     * Returns the position of the first row of the given type, or -1.
     */
    private int indexOfItemType(int type) {
        if (cartItems == null) {
            return -1;
        }
        for (int i = 0; i < cartItems.size(); i++) {
            if (type == cartItems.get(i).getType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the same type-1 error row that the other checks build inline.
     */
    private CartDisplayItem.ErrorItem createErrorItem(String groupHeader, String message) {
        CartDisplayItem.ErrorItem errorItem = new CartDisplayItem.ErrorItem();
        errorItem.setType(1);
        errorItem.setErrorHeading(groupHeader);
        errorItem.setErrorMessage(message);
        return errorItem;
    }

    /**
     * Article and position limits name the item and its limit value, while order limits show only
     * the value. Values go through PriceDisplay.formatPriceIfVisible. An unlisted error type
     * yields a row with an empty message.
     */
    private String formatOrderLimitError(OrderLimitError e, String currency) {
        switch (e.getErrorType()) {
            case SINGLE_ARTICLE_MINIMUM:
                return MessageFormat.format(Localizer.getString("error_single_article_minimum"), e.getName(), PriceDisplay.formatPriceIfVisible(e.getValue(), currency));
            case SINGLE_ARTICLE_MAXIMUM:
                return MessageFormat.format(Localizer.getString("error_single_article_maximum"), e.getName(), PriceDisplay.formatPriceIfVisible(e.getValue(), currency));
            case CART_POSITION_MINIMUM:
                return MessageFormat.format(Localizer.getString("error_order_item_minimum"), e.getName(), PriceDisplay.formatPriceIfVisible(e.getValue(), currency));
            case CART_POSITION_MAXIMUM:
                return MessageFormat.format(Localizer.getString("error_order_item_maximum"), e.getName(), PriceDisplay.formatPriceIfVisible(e.getValue(), currency));
            case ORDER_MINIMUM:
                return MessageFormat.format(Localizer.getString("error_order_value_minimum"), PriceDisplay.formatPriceIfVisible(e.getValue(), currency));
            case ORDER_MAXIMUM:
                return MessageFormat.format(Localizer.getString("error_order_value_maximum"), PriceDisplay.formatPriceIfVisible(e.getValue(), currency));
            default:
                return "";
        }
    }
}
