/*
 * Runs a product detail screen: loadProduct fetches the product by product number, or by EAN when
 * no number is given, retries once with another company code on failure, and records the selected
 * article, its EAN and its packaging unit in fields. The fetched product is combined with config,
 * login state, EAN, amount and subscription flag through the favoritesService combiner into a
 * Tuple, whose first element is the display item list pushed to navigator. User actions for
 * packaging, amount, favorites, media and cart then read and change the shared fields
 * articleNumber, ean, packagingUnit and displayItems. Cart session callbacks only set pending
 * flags, and trackScreen later combines the stored detailsSource again to reload prices or
 * favorites. Service calls subscribe on the io scheduler and deliver on the main thread, with
 * every subscription held in one CompositeDisposable that onPause2 clears and onDestroy disposes.
 */
package app.presenter;

import com.google.common.base.Optional;
import com.torlera.core.models.database.LastViewedModel;
import com.torlera.core.models.presenters.RecommendationParameter;
import com.torlera.core.models.services.AddFavoriteResponse;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.services.GetLastOrderDetailsResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.services.RemoveFavoritesResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.DocumentDisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;
import com.torlera.core.models.views.ScalePriceDisplayItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.mapping.CategoryMapper;
import app.mapping.DocumentListMapper;
import app.mapping.LastOrderDetailsMapper;
import app.mapping.PackagingSizeMapper;
import app.mapping.ProductDetailDisplayMapper;
import app.mapping.RecommendationDisplayItemMapper;
import app.mapping.ScaleArticleMapper;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.errors.ProductNotFoundException;
import app.errors.PackagingException;
import app.errors.NoSubscriptionsException;

import app.shop.ShopUrlBuilder;
import app.shop.Tuple;
import app.shop.Strings;
import app.shop.TrackingNameMapper;
import app.shop.MainThreadScheduler;
import app.shop.CartListener;
import app.shop.SessionState;

import app.contracts.SecureStorage;

import app.cart.AccessoryRecommendationManager;
import app.cart.ProductAddToCartPresenter;

import app.remote.Analytics;
import app.remote.BranchService;
import app.remote.CategoryService;
import app.remote.ConfigProvider;
import app.remote.CartService;
import app.remote.FavoritesService;
import app.remote.LastViewedListener;
import app.remote.ProductDataService;
import app.remote.RecommendationService;
import app.remote.SubscriptionApi;
import app.remote.UserAccountService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ui.ProductDetailView;
import javax.inject.Inject;

/**
 * Registered with SessionState as a CartListener in loadProduct and removed in onDestroy, so the
 * cart callbacks below only arrive between those two calls.
 */
public class ProductDetailPresenter implements ProductDetailScreenView, Serializable, CartListener {

    private final ProductDataService productCache;
    private final ConfigProvider configRepository;
    private final UserAccountService userSession;
    private final CartService cartService;
    private final FavoritesService productService;
    private final CategoryService similarService;
    private final LastViewedListener recentlyViewedService;
    /**
     * Passed as the last argument of every combineLatest here, so it acts as the combiner that
     * turns the seven inputs into a Tuple of display items and favorite flag.
     */
    private final ProductDetailDisplayMapper favoritesService;
    private final DocumentListMapper documentListMapper;
    private final PackagingSizeMapper packagingSizeMapper;
    private final ScaleArticleMapper scaleArticleMapper;
    private final LastOrderDetailsMapper lastOrderDetailsMapper;
    private final SecureStorage preferences;
    private final Analytics analytics;
    private final RecommendationService recommendationService;
    private final CategoryMapper categoryMapper;
    private final RecommendationDisplayItemMapper recommendationMapper;
    /**
     * Adds accessory articles to the cart through downloadItem and handles downloadFile; both hand
     * back work whose cancellation is tied to this presenter.
     */
    private final ProductAddToCartPresenter downloader;
    /**
     * Adjusts each loaded product in the load chain through updateAccessories and, after a
     * successful cart update, adds the accessories with downloadItem as callback.
     */
    private final AccessoryRecommendationManager priceMapper;
    private final TrackingNameMapper urlBuilder;
    private final BranchService branchService;
    private final SubscriptionApi subscriptionService;

    /**
     * Holds every subscription; clear in onPause2 leaves it reusable, while dispose in onDestroy
     * makes any later add dispose the new subscription at once.
     */
    private final CompositeDisposable disposables;

    private final ProductDetailView navigator;

    //The view state
    transient List<ProductDetailDisplayItem> displayItems;
    /**
     * The full load chain, kept so reloadWithFavorites and reloadPrices can combine it again with
     * fresh config and flags instead of building a new one.
     */
    private Observable<Tuple> detailsSource;
    /**
     * Set in showProductDetails and consumed by startRefreshTimer, so the timer can only start
     * after a first successful load.
     */
    private Observable<GetLastOrderDetailsResponse> lastOrderSource;
    /**
     * Gallery URLs only, in display order; videos are left out so gallery indexes differ from
     * media positions.
     */
    private List<String> imageUrls;
    /**
     * Image URLs and video ids mixed in the order shown; onMediaClicked tells them apart by
     * whether the entry contains "http".
     */
    private List<String> mediaIds;
    private List<DocumentDisplayItem> documents;
    /**
     * Sorted in place by packaging unit each time the packaging dialog opens.
     */
    private List<PackagingSizeDisplayItem> packagingSizes;
    /**
     * Filled only when the user is logged in at load time, for the article selected then.
     */
    private List<ScalePriceDisplayItem> scalePrices;
    /**
     * Sorted ascending by packaging unit in applyProductData, so index 0 is the smallest unit.
     */
    private List<GetSingleProductDataResponse.Article> articles;

    /**
     * Replaced in storeProduct by the number from the response, so later reloads, favorites checks
     * and analytics use the server's number.
     */
    private String productNumber;
    /**
     * The currently selected article; storeProduct and onPackagingSelected change it, and
     * addToCart sends it.
     */
    private String articleNumber;
    private String ean;
    /**
     * Quantity sent to the cart; setAmount only accepts values of at least 1, while loadProduct
     * stores whatever it is given.
     */
    private int amount;
    private String sourceType;
    private String mediaCode;
    private int packagingUnit;
    private String categoryId;
    /**
     * Alternative company code that recoverFromCompanyError stores and retries with after the
     * first load failure.
     */
    private String extraCode;
    private String familyCategoryId;
    /**
     * When non-empty, a logged-in load skips the favorites fetch and marks the product as
     * favorite, and load errors show recommendations or similar items.
     */
    private String companyCode;

    //Intern state
    private boolean companyCodeChecked;
    /**
     * True only during a fresh loadProduct; both reload paths clear it so applyProductData no
     * longer writes the company code preference.
     */
    private boolean pendingCompanyCodeSave;
    /**
     * Set by onCartCleared and cleared only in onPricesReloaded, so a failed price reload is tried
     * again on the next trackScreen.
     */
    private boolean pendingPriceLoad;
    /**
     * Set by onCartRefreshed and cleared only in onFavoritesReloaded; a failed favorites reload
     * keeps it for the next trackScreen.
     */
    private boolean pendingFavoritesLoad;
    /**
     * Last loaded response; the favorite callbacks read it for analytics, so they need a finished
     * load.
     */
    private GetSingleProductDataResponse product;
    /**
     * Delay in milliseconds before last-order details are shown; the default 300 gives a 300 ms
     * pause after the service emits.
     */
    int refreshIntervalMs = 300;

    /**
     * Units still available of a discontinued article; 0 means not discontinued and switches off
     * the cart-amount warning.
     */
    private long discontinuedQuantity = 0;
    /**
     * Tells the cart callbacks whether the screen is showing; trackScreen sets it and onPause
     * clears it.
     */
    private boolean resumed = false;

    /**
     * Only stores the collaborators and creates the disposable container; no loading starts until
     * loadProduct.
     */
    @Inject
    public ProductDetailPresenter(ProductDetailView navigator, ProductDataService productCache, ConfigProvider configRepository, UserAccountService userSession, CartService cartService, FavoritesService productService, LastViewedListener recentlyViewedService, ProductDetailDisplayMapper favoritesService, DocumentListMapper documentListMapper, PackagingSizeMapper packagingSizeMapper, ScaleArticleMapper scaleArticleMapper, LastOrderDetailsMapper lastOrderDetailsMapper, SecureStorage preferences, Analytics analytics, RecommendationService recommendationService, CategoryService similarService, CategoryMapper categoryMapper, RecommendationDisplayItemMapper recommendationMapper, ProductAddToCartPresenter downloader, AccessoryRecommendationManager priceMapper, TrackingNameMapper urlBuilder, BranchService branchService, SubscriptionApi subscriptionService) {
        this.navigator = navigator;
        this.productCache = productCache;
        this.configRepository = configRepository;
        this.userSession = userSession;
        this.cartService = cartService;
        this.productService = productService;
        this.similarService = similarService;
        this.recentlyViewedService = recentlyViewedService;
        this.favoritesService = favoritesService;
        this.documentListMapper = documentListMapper;
        this.packagingSizeMapper = packagingSizeMapper;
        this.scaleArticleMapper = scaleArticleMapper;
        this.lastOrderDetailsMapper = lastOrderDetailsMapper;
        this.preferences = preferences;
        this.analytics = analytics;
        this.recommendationService = recommendationService;
        this.categoryMapper = categoryMapper;
        this.recommendationMapper = recommendationMapper;
        this.downloader = downloader;
        this.priceMapper = priceMapper;
        this.urlBuilder = urlBuilder;
        this.branchService = branchService;
        this.subscriptionService = subscriptionService;
        this.disposables = new CompositeDisposable();
    }


    /**
     * Needs displayItems from a finished load. Header type 2 supplies name and designation,
     * gallery type 1 its first image URL, packaging type 4 the product name; a later item of the
     * same type overwrites an earlier one.
     */
    @Override
    public void addToCart() {
        GetShoppingCartResponse.Item item = new GetShoppingCartResponse.Item();
        for (ProductDetailDisplayItem displayItem : displayItems) {
            if (displayItem.getType() == 2) {
                item.setName(displayItem.getName());
                item.setDesignation(displayItem.getDescription());
            }
            if (displayItem.getType() == 1 && displayItem.getProductImages().size() > 0) {
                item.setImageUrl(displayItem.getProductImages().get(0).getUrl());
            }
            if (displayItem.getType() == 4) {
                item.setProduct(displayItem.getName());
            }
        }
        item.setCount(amount);
        item.setArticle(articleNumber);
        item.setEan(ean);
        item.setPu(packagingUnit);
        item.setMediaCode(mediaCode);

        // Shows the loading text before the request; both result callbacks hide it again.
        navigator.showError(Strings.getString("loading_dialog_add_to_cart"));
        // updateItem emits a Boolean that tells onAddToCartResult whether the cart accepted the
        // item.
        this.disposables.add(cartService.updateItem(item, "product", categoryId).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(this::onAddToCartResult, this::onAddToCartError));
    }

    /**
     * Example: amount 5 with discontinuedQuantity 3 shows the multi-unit hint with 3; with
     * discontinuedQuantity 1 the single-unit text is used; amount 2 with 3 clears the display
     * items instead.
     */
    private void onAddToCartResult(Boolean res) throws Throwable {
        if (res) {
            navigator.hideLoading();
            if (discontinuedQuantity != 0 && amount > discontinuedQuantity) {
                String body = discontinuedQuantity == 1 ?
                        MessageFormat.format(Strings.getString("discontinued_article_add_to_cart_single"), discontinuedQuantity) :
                        MessageFormat.format(Strings.getString("discontinued_article_add_to_cart_multi"), discontinuedQuantity);
                navigator.showSpecs(Strings.getString("general_hint"), body, Strings.getString("STR_OK"));
            } else {
                navigator.clearDisplayItems();
            }
            // Runs after both branches of the discontinued check, so accessories are added even
            // when the quantity hint is shown.
            priceMapper.addAccessoriesToCart(this::downloadItem);
        } else {
            navigator.hideLoading();
            navigator.showSpecs(Strings.getString("STR_Summary_ClickCollect_Error"), Strings.getString("error_add_to_cart_description"), Strings.getString("STR_OK"));
        }
    }

    /**
     * Shows the same message as a false result from updateItem and also prints the stack trace.
     */
    private void onAddToCartError(Throwable t) throws Throwable {
        navigator.hideLoading();
        navigator.showSpecs(Strings.getString("STR_Summary_ClickCollect_Error"), Strings.getString("error_add_to_cart_description"), Strings.getString("STR_OK"));
        t.printStackTrace();
    }

    @Override
    public void onItemClicked(ProductDetailDisplayItem item) {
        if (item.getType() == 3) {
            navigator.showQuantity(item.getAmount());
        } else if (item.getType() == 4) {
            if (userSession.isLoggedIn()) {
                // Sorts ascending by packaging unit before showing, e.g. units 10, 1, 5 become 1,
                // 5, 10.
                Collections.sort(packagingSizes, (packagingSize1, packagingSize2) -> comparePackaging(packagingSize1, packagingSize2));
                navigator.showSizes(packagingSizes);
            } else {
                navigator.showServices();
            }
        } else if (item.getType() == 6) {
            analytics.trackPriceView(productNumber, "productdetail");
            navigator.showScalePrices(Strings.getString("scale_price"), Strings.getString("productdetail_scaled_prices_footer_text"), scalePrices);
        } else if (item.getType() == 9) {
            // Tab items are matched by their visible name against localized strings, so a name
            // matching none of the four keys is ignored.
            if (item.getName().equals(Strings.getString("productdetail_tab_description")) || item.getName().equals(Strings.getString("productdetail_tab_technical"))) {
                navigator.showBrand(item.getHtmlDescription());
            } else if (item.getName().equals(Strings.getString("productdetail_tab_documents"))) {
                navigator.showDocumentList(documents);
            } else if (item.getName().equals(Strings.getString("productdetail_aehnlich"))) {
                navigator.openModel("", categoryId, null);
                analytics.trackItemClick("model");
            } else if (item.getName().equals(Strings.getString("productdetail_similar"))) {
                navigator.showProductBanner("", familyCategoryId, "CS004");
            }
        } else if (item.getType() == 10) {
            if (item.getName().equals(Strings.getString("productdetail_availability_branch"))) {
                // Branch availability asks a logged-out user to sign in through showServices
                // instead of opening the finder.
                if (!userSession.isLoggedIn()) {
                    navigator.showServices();
                } else {
                    navigator.showProductImage(BranchFinderView.BranchFinderAction.PRODUCT_DETAIL, articleNumber);
                }
            }

        } else if (item.getType() == 11) {
            analytics.trackItemClick("product");
            navigator.openProduct(item.getDescription(), "CS006");
        } else if (item.getType() == 0) {
            ProductDetailDisplayItem.LastOrderDetails details = item.getLastOrderDetails();
            analytics.trackLastOrderSelected(productNumber, categoryId, details.getOrderState(), details.getDaysAgo());
            // Extended order history opens by requisition number alone; otherwise the hmac from
            // the order details goes along with it.
            if (configRepository.getCurrentCompanyConfig().isOrderHistoryExtended()) {
                navigator.showManufacturer(details.getRequisitionNumber());
            } else {
                navigator.showPriceRange(details.getRequisitionNumber(), details.getHmac());
            }
        }
    }

    @Override
    public void copyProductNumber() {
        analytics.trackCopy(productNumber);
        navigator.showSku(productNumber);
        navigator.showWeight(MessageFormat.format(Strings.getString("clipboard_copied_successfull"), productNumber));
    }

    @Override
    public void loadProduct(String productNumber, String ean, int amount, String sourceType, String mediaCode, String extraCode, String companyCode) {
        SessionState.addListener(this);
        this.productNumber = productNumber;
        this.ean = ean;
        this.amount = amount;
        this.sourceType = sourceType;
        this.mediaCode = mediaCode;
        this.extraCode = extraCode;
        this.companyCode = companyCode;

        navigator.showProgress();
        // Arms the single retry in recoverFromCompanyError; a retry clears it, which
        // applyProductData reads as a wrong-company load.
        companyCodeChecked = true;
        // Lets applyProductData write the default company code back after this fresh load.
        pendingCompanyCodeSave = true;

        if (this.productNumber != null) {
            recommendationService.sendProductView(this.productNumber);
        }
        // Config and login state are read once here and enter combineLatest through
        // Observable.just, so the screen reflects their values at call time.
        ConfigResponse.CompanyConfig config = configRepository.getCurrentCompanyConfig();
        Boolean isLoggedIn = userSession.isLoggedIn();

        // The EAN lookup is replaced whenever a product number is known, so the product number
        // wins when both are given.
        Observable<GetSingleProductDataResponse> observable = productCache.getSingleProductData(ean);
        if (this.productNumber != null) {
            observable = productCache.getSingleProductDataExtended(this.productNumber);
        }
        // Read before the chain runs, so it holds the stored code from before any retry; after a
        // retry has stored extraCode, applyProductData writes this earlier value back. The literal
        // is only the fallback when nothing is stored.
        final String defaultCompanyCode = preferences.get("preferences_company_code", "1401");

        // Order of steps: company retry, fetch on io, switch to main, sort and store the articles,
        // update accessories, then resolve the favorite flag into a Tuple of response and flag.
        Observable<Tuple> loadSource = observable
                .onErrorResumeNext(t -> recoverFromCompanyError(extraCode, t))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .map(response -> applyProductData(defaultCompanyCode, response))
                .map(priceMapper::updateAccessories)
                .flatMap(response -> loadProductWithFavorites(companyCode, response));

        this.detailsSource = loadSource;
        // Every source except loadSource emits one value, so each response yields one combined
        // Tuple; an error from any source goes to showLoadError with companyCode.
        disposables.add(Observable.combineLatest(loadSource, Observable.just(config), Observable.just(isLoggedIn), Observable.just(Optional.fromNullable(this.ean)), Observable.just(amount), Observable.just(isSubscriptionActive()), favoritesService).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribe((tuple -> this.showProductDetails(ean, isLoggedIn, tuple)),
                (t -> this.showLoadError(companyCode, t))));
    }

    /**
     * Three outcomes: logged in with a non-empty code gives favorite TRUE without a fetch; logged
     * in without one fetches favorites; logged out gives a null flag, which hides the favorite
     * control.
     */
    private Observable<Tuple> loadProductWithFavorites(String siteCode, GetSingleProductDataResponse response) throws Throwable {
        analytics.trackView("product", response, null);
        if (userSession.isLoggedIn()) {
            if (siteCode != null && siteCode.length() > 0) {
                return Observable.just(new Tuple(response, Boolean.TRUE));
            }
            return productService.getFavorites().subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).map(favoritesResponse -> buildFavoriteState(response, favoritesResponse));
        }
        return Observable.just(new Tuple(response, null));
    }

    /**
     * Linear scan compared with productNumber, which storeProduct has already replaced by the
     * response's number; an empty list gives false.
     */
    private Tuple buildFavoriteState(GetSingleProductDataResponse response, GetFavoritesResponse favoritesResponse) throws Throwable {
        boolean favorite = false;
        if (favoritesResponse.getFavorites().size() > 0) {
            Iterator<GetFavoritesResponse.Favorite> iterator = favoritesResponse.getFavorites().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getNumber().equals(productNumber)) {
                    favorite = true;
                    break;
                }
            }
        }
        return new Tuple(response, favorite);
    }

    /**
     * Retries only once. loadProduct sets companyCodeChecked to true, and the first failure with a
     * non-null extraCode clears it, stores extraCode as the company code and fetches again by
     * productNumber, or by EAN when no product number is known. Any later failure, or a null extraCode, passes the original error on to
     * showLoadError. A cleared flag also makes applyProductData show the wrong-company hint.
     */
    private Observable<GetSingleProductDataResponse> recoverFromCompanyError(String extraCode, Throwable t) throws Throwable {
        if (extraCode != null && companyCodeChecked) {
            companyCodeChecked = false;
            preferences.put("preferences_company_code", extraCode);
            if (this.productNumber == null) {
                return this.productCache.getSingleProductData(this.ean).subscribeOn(Schedulers.io());
            }
            return this.productCache.getSingleProductDataExtended(this.productNumber).subscribeOn(Schedulers.io());
        }
        return Observable.error(t);
    }

    /**
     * Sorting comes before storeProduct so its fallback to index 0 picks the smallest packaging
     * unit, e.g. units 50, 1, 10 become 1, 10, 50 and the unit-1 article is chosen.
     */
    private GetSingleProductDataResponse applyProductData(String defaultCompanyCode, GetSingleProductDataResponse response) throws Throwable {
        Collections.sort(response.getArticles(), (a1, a2) -> comparePu(a1, a2));
        if (pendingCompanyCodeSave) {
            preferences.put("preferences_company_code", defaultCompanyCode);
        }
        storeProduct(response);
        updateAddToCartButton();
        // A cleared flag means the product came from the retry with extraCode, so ordering is
        // blocked and the wrong-company dialog is shown.
        if (!companyCodeChecked) {
            navigator.showReviewCount(Strings.getString("STR_ProductView_Add_To_Cart_Impossible"));
            navigator.showSpecs(Strings.getString("productdetail_wrong_company_title"), Strings.getString("productdetail_wrong_company_message"), Strings.getString("common_ok"));
        }
        return response;
    }

    /**
     * Orders articles ascending by packaging unit: a negative result puts a1 first.
     */
    private static int comparePu(GetSingleProductDataResponse.Article a1, GetSingleProductDataResponse.Article a2) {
        return a1.getPu() - a2.getPu();
    }

    /**
     * Takes the first gallery item (type 1) to split media, stores the display items, then shows
     * them, sets the favorite state, prepares last-order data and records the last viewed
     * category.
     */
    private void showProductDetails(String ean, Boolean isLoggedIn, Tuple tuple) throws Throwable {
        List<ProductDetailDisplayItem> items = (List<ProductDetailDisplayItem>) tuple.get(0);
        for (ProductDetailDisplayItem item : items) {
            if (item.getType() == 1) {
                List<String> tempImages = new ArrayList<>();
                List<String> tempMedia = new ArrayList<>();
                for (ProductDetailDisplayItem.ProductImage productImage : item.getProductImages()) {
                    // Images go to the gallery and the media list, YouTube videos only to the media list
                    if (productImage.getYoutubeId() == null) {
                        tempImages.add(productImage.getUrl());
                        tempMedia.add(productImage.getUrl());
                    } else {
                        tempMedia.add(productImage.getYoutubeId());
                    }
                }
                this.imageUrls = tempImages;
                this.mediaIds = tempMedia;
                break;
            }
        }
        displayItems = items;
        // Must follow the displayItems assignment because it looks up the type 7 item in that
        // list.
        updateDiscontinuedText();

        // The locale turns into a URL path segment, e.g. "en_US" becomes "en/US".
        String lang = preferences.get("preferences_app_locale", "en_US").replace("_", "/");

        navigator.hideProgress();
        navigator.showServiceRanges(items);
        navigator.showLongDescription(ShopUrlBuilder.buildSkuUrl(configRepository.getCurrentCompanyConfig(), productNumber, lang));

        // A null second element comes from a logged-out load, so the favorite control is hidden
        // rather than shown unselected.
        if (tuple.get(1) != null) {
            setFavoriteState(true, (Boolean) tuple.get(1));
        } else {
            setFavoriteState(false, false);
        }

        // Same preference as loadProduct: product number first, EAN only when no number is known.
        if (this.productNumber != null) {
            this.lastOrderSource = productCache.getLastOrderDetailsExtended(this.productNumber);
        } else {
            this.lastOrderSource = productCache.getLastOrderDetails(ean);
        }

        // Last-order details only load for logged-in users; reloadWithFavorites starts the timer
        // again on its own path.
        if (isLoggedIn) {
            startRefreshTimer();
        }

        // Looks up categoryId as set by storeProduct to store it as last viewed; failures are only
        // printed.
        disposables.add(similarService.getCategory("", categoryId).
                subscribeOn(Schedulers.io()).
                observeOn(MainThreadScheduler.mainThread()).
                subscribe(this::recordLastViewed, Throwable::printStackTrace));
    }

    /**
     * The caller passes companyCode as extraCode. With a non-empty code, a ProductNotFoundException loads
     * recommendations for this product number, and a PackagingException loads the category carried
     * by the exception. Without a code only the availability text is shown. Any other error shows
     * the unknown-error text with the flag set to true.
     */
    private void showLoadError(String extraCode, Throwable t) throws Throwable {
        t.printStackTrace();
        navigator.hideProgress();
        if (t instanceof ProductNotFoundException) {
            if (extraCode != null && extraCode.length() > 0) {
                navigator.showDiscount(Strings.getString("STR_SylarixProduct_Not_Found_Text"), Strings.getString("product_detail_remove_from_favorites"));
                navigator.showAddToCart();
                // One PRODUCT parameter named itemid carrying the product number as given to
                // loadProduct, since storeProduct never ran for a missing product.
                List items = new ArrayList();
                RecommendationParameter parameter = new RecommendationParameter();
                parameter.setName("itemid");
                parameter.setValue(this.productNumber);
                parameter.setType("PRODUCT");
                items.add(parameter);

                disposables.add(recommendationService.getRecommendations("productdetailpage", items).
                        map(this.recommendationMapper).
                        subscribeOn(Schedulers.io()).
                        observeOn(MainThreadScheduler.mainThread()).
                        subscribe((response) -> this.onSimilarProducts((List) response),
                                (throwable) -> this.onSimilarError((Throwable) throwable)));
            } else {
                navigator.showAvailability(Strings.getString("STR_SylarixProduct_Not_Found_Text"), false);
            }
        } else if (t instanceof PackagingException) {
            if (extraCode != null && extraCode.length() > 0) {
                navigator.showDiscount(Strings.getString("STR_SylarixProduct_Not_Found_Text"), Strings.getString("product_detail_remove_from_favorites"));
                navigator.showAddToCart();
                // Uses the category id carried by the exception, because no product data was
                // stored.
                disposables.add(similarService.getCategory("", ((PackagingException) t).getCategoryId()).
                        map(this.categoryMapper).
                        subscribeOn(Schedulers.io()).
                        observeOn(MainThreadScheduler.mainThread()).
                        subscribe(this::showSimilarList, this::showSimilarListError));
            } else {
                navigator.showAvailability(Strings.getString("STR_ProductView_Stock_Unavailable"), false);
            }
        } else {
            navigator.showAvailability(Strings.getString("wuerthapp_error_unknown"), true);
        }
    }

    /**
     * Shows the mapped category items under the similar-products heading once the lookup succeeds.
     */
    private void showSimilarList(List similar) throws Throwable {
        navigator.hideSimilarLoading();
        navigator.showAlternatives(Strings.getString("productdetail_similar"), similar);
    }

    /**
     * On a failed category lookup the similar section is hidden completely.
     */
    private void showSimilarListError(Throwable e) throws Throwable {
        e.printStackTrace();
        navigator.hideSimilarLoading();
        navigator.hideSimilar();
    }

    /**
     * Picks the selected article: with an EAN, the article whose EAN matches (the last match
     * wins); without an EAN or match, the first article. It also refreshes categories, documents,
     * packaging sizes and scale prices.
     */
    private void storeProduct(GetSingleProductDataResponse response) {
        product = response;
        productNumber = response.getNumber();
        articles = response.getArticles();
        if (ean != null) {
            for (GetSingleProductDataResponse.Article article : response.getArticles()) {
                if (this.ean.equals(article.getEan())) {
                    articleNumber = article.getNumber();
                    ean = article.getEan();
                    packagingUnit = article.getPu();
                    if ("NOT_ORDERABLE".equals(article.getStock())) {
                        navigator.showReviewCount(Strings.getString("article_not_orderable_text"));
                    }
                }
            }
        }
        // articleNumber is only null before the first selection; on a reload it keeps the earlier
        // value, so this fallback then runs only when no EAN is known. An empty article list makes
        // get(0) throw inside the map step, which ends in showLoadError.
        if (ean == null || articleNumber == null) {
            articleNumber = response.getArticles().get(0).getNumber();
            ProductDetailPresenter.this.ean = response.getArticles().get(0).getEan();
            packagingUnit = response.getArticles().get(0).getPu();
        }
        categoryId = response.getCategoryID();
        familyCategoryId = response.getFamilyCategoryID();
        documents = documentListMapper.apply(response);
        packagingSizes = packagingSizeMapper.apply(response);
        // Scale prices are only built for logged-in users and for the article chosen above.
        if (userSession.isLoggedIn()) {
            scalePrices = scaleArticleMapper.apply(response, articleNumber);
        }
    }

    /**
     * Uses only the first category result for the name and image of the last-viewed entry.
     */
    private void recordLastViewed(GetCategoryResponse response) {
        LastViewedModel model = new LastViewedModel();
        model.setModelNumber(categoryId);
        model.setName(response.getCategoryResult().get(0).getLabel());
        model.setImageUrl(response.getCategoryResult().get(0).getImageUrl());
        recentlyViewedService.onLastViewed(model);
    }

    /**
     * Enabled only with a known EAN whose article is not NOT_ORDERABLE and, for logged-in users,
     * orderable; an EAN with no matching article stays enabled.
     */
    private void updateAddToCartButton() {
        boolean enabled = false;
        if (ean != null) {
            enabled = true;
            for (GetSingleProductDataResponse.Article article : articles) {
                if (ean.equals(article.getEan())) {
                    if ("NOT_ORDERABLE".equals(article.getStock())) {
                        enabled = false;
                    }
                    if (userSession.isLoggedIn()) {
                        if (!article.isOrderable()) {
                            enabled = false;
                        }
                    }
                }
            }
        }
        if (enabled) {
            // Even when enabled, the first, smallest-unit article needs a non-empty EAN, otherwise
            // the add-impossible text is shown.
            if (articles.get(0).getEan() != null && articles.get(0).getEan().length() > 0) {
                navigator.showCategoryPath(Strings.getString("productdetail_addToCart"));
            } else {
                navigator.showReviewCount(Strings.getString("STR_ProductView_Add_To_Cart_Impossible"));
            }
        } else {
            navigator.showReviewCount(Strings.getString("article_not_orderable_text"));
        }
    }

    /**
     * An empty recommendation list hides the similar section instead of showing an empty one.
     */
    private void onSimilarProducts(List recommendations) throws Throwable {
        navigator.hideSimilarLoading();
        if (recommendations.size() > 0) {
            navigator.showAlternatives(Strings.getString("productdetail_similar"), recommendations);
        } else {
            navigator.hideSimilar();
        }
    }

    private void onSimilarError(Throwable e) throws Throwable {
        e.printStackTrace();
        navigator.hideSimilarLoading();
        navigator.hideSimilar();
    }

    @Override
    public void setAmount(int amount) {
        if (amount < 1) {
            navigator.showConfirmDialog(Strings.getString("subscription_details_error_title"), Strings.getString("productdetail_amount_valid_number"), Strings.getString("STR_OK"), new ProductDetailView.ProductDetailCallback() {
                @Override
                public void onVariantSelected() {
                    navigator.showQuantity(1);
                }
            });
            return;
        }
        this.amount = amount;
        for (ProductDetailDisplayItem item : displayItems) {
            if (item.getType() == 3) {
                item.setAmount(amount);
                break;
            }
        }
        navigator.showFavoriteState();
    }

    /**
     * Fills the type 5 disposal item for the selected article, e.g. unit 10 with long unit
     * "Pieces" gives quantity "10 Pieces" next to the EUR-formatted cost; nothing changes if
     * either is missing.
     */
    private void updateDisposalCosts() {
        GetSingleProductDataResponse.Article article = findArticle(articles, articleNumber);
        ProductDetailDisplayItem disposal = findItemByType(displayItems, 5);
        if (article != null && disposal != null) {
            String disposalCosts = Strings.formatCurrency("EUR").format(article.getDisposalCosts());
            String quantity = String.valueOf(article.getPu());
            if (article.getQuantityUnit() != null && article.getQuantityUnit().getLongType() != null) {
                quantity = quantity + " " + article.getQuantityUnit().getLongType();
            }
            disposal.setDescription(java.text.MessageFormat.format(Strings.getString("product_detail_disposal_costs"), disposalCosts, quantity));
        }
    }

    /**
     * Returns the first article with that number, or null when none matches, including a null
     * number.
     */
    private GetSingleProductDataResponse.Article findArticle(List<GetSingleProductDataResponse.Article> articles, String number) {
        for (GetSingleProductDataResponse.Article article : articles) {
            if (article.getNumber().equals(number)) {
                return article;
            }
        }
        return null;
    }

    /**
     * Keeps discontinuedQuantity in step with the selected article for onAddToCartResult; without
     * a type 7 item or a matching article the old value stays.
     */
    private void updateDiscontinuedText() {
        GetSingleProductDataResponse.Article article = findArticle(articles, articleNumber);
        ProductDetailDisplayItem discontinued = findItemByType(displayItems, 7);
        if (article != null && discontinued != null) {
            if (article.getStock().equals("AVAILABLE_DISCONTINUED_ITEM")) {
                discontinuedQuantity = article.getAvailableQuantityInPackingUnits();
                // Exactly one unit uses the single-unit text; 0, 2 and more use the multi-unit
                // text.
                if (discontinuedQuantity == 1) {
                    discontinued.setDescription(MessageFormat.format(Strings.getString("discontinued_article_text_single"), discontinuedQuantity));
                } else {
                    discontinued.setDescription(MessageFormat.format(Strings.getString("discontinued_article_text_multi"), discontinuedQuantity));
                }
            } else {
                discontinuedQuantity = 0;
                discontinued.setDescription(null);
            }
        }
    }

    /**
     * Returns the first item of the given type, or null.
     */
    private ProductDetailDisplayItem findItemByType(List<ProductDetailDisplayItem> items, int type) {
        for (ProductDetailDisplayItem item : items) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    /**
     * One-shot, not periodic: each emission of lastOrderSource is mapped and delayed by
     * refreshIntervalMs before showLastOrder.
     */
    private void startRefreshTimer() {
        this.disposables.add(this.lastOrderSource.map(this.lastOrderDetailsMapper).delay((long) this.refreshIntervalMs, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(this::showLastOrder, Throwable::printStackTrace));
    }

    /**
     * Recombines the stored load chain with login fixed to true, stores the new items, then
     * fetches favorites separately; the flag in the combined Tuple is ignored.
     */
    private void reloadWithFavorites() {
        this.pendingCompanyCodeSave = false;
        this.navigator.showProgress();
        this.disposables.add(Observable.combineLatest(this.detailsSource, Observable.just(this.configRepository.getCurrentCompanyConfig()), Observable.just(true), Observable.just(Optional.fromNullable(this.ean)), Observable.just(this.amount), Observable.just(this.isSubscriptionActive()), this.favoritesService).flatMap(this::storeDisplayItems).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(this::onFavoritesReloaded, Throwable::printStackTrace));
    }

    /**
     * Recombines with login fixed to false and sends the Tuple straight to onPricesReloaded, which
     * hides the favorite control.
     */
    private void reloadPrices() {
        this.pendingCompanyCodeSave = false;
        this.navigator.showProgress();
        this.disposables.add(Observable.combineLatest(this.detailsSource, Observable.just(this.configRepository.getCurrentCompanyConfig()), Observable.just(false), Observable.just(Optional.fromNullable(this.ean)), Observable.just(amount), Observable.just(this.isSubscriptionActive()), favoritesService).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(this::onPricesReloaded, Throwable::printStackTrace));
    }

    /**
     * Logged-out users always count as without an active subscription.
     */
    private Boolean isSubscriptionActive() {
        if (this.userSession.isLoggedIn()) {
            return this.userSession.getLoginResponse().getSettings().isRequisitionSubscriptionActive();
        } else {
            return false;
        }
    }

    /**
     * Only ordered details are shown, in the first type 0 item; otherwise nothing changes.
     */
    private void showLastOrder(ProductDetailDisplayItem.LastOrderDetails orderDetails) throws Throwable {
        if (orderDetails.isOrdered()) {
            for (ProductDetailDisplayItem item : displayItems) {
                if (item.getType() == 0) {
                    item.setLastOrderDetails(orderDetails);
                    navigator.showProductHeader(item);
                    analytics.trackLastOrderView(productNumber, categoryId, orderDetails.getOrderState(), orderDetails.getDaysAgo());
                    break;
                }
            }
        }
    }

    /**
     * Stores the recombined display items before the favorites fetch, so onFavoritesReloaded shows
     * the new list.
     */
    private Observable<GetFavoritesResponse> storeDisplayItems(Tuple tuple) throws Throwable {
        this.displayItems = (List<ProductDetailDisplayItem>) tuple.get(0);
        return this.productService.getFavorites();
    }

    /**
     * Same scan as buildFavoriteState, then shows the items with a visible favorite control,
     * restarts the last-order timer and clears the pending flag.
     */
    private void onFavoritesReloaded(GetFavoritesResponse favoritesResponse) throws Throwable {
        boolean found = false;
        if (favoritesResponse.getFavorites().size() > 0) {
            Iterator<GetFavoritesResponse.Favorite> iterator = favoritesResponse.getFavorites().iterator();

            while (iterator.hasNext()) {
                GetFavoritesResponse.Favorite fav = iterator.next();
                if (fav.getNumber().equals(this.productNumber)) {
                    found = true;
                    break;
                }
            }
        }
        this.navigator.showServiceRanges(displayItems);
        this.setFavoriteState(true, found);
        this.navigator.hideProgress();
        this.startRefreshTimer();
        this.pendingFavoritesLoad = false;
    }

    /**
     * Replaces the items, hides the favorite control and clears the pending price flag only after
     * success.
     */
    private void onPricesReloaded(Tuple response) throws Throwable {
        displayItems = (List) response.get(0);
        navigator.showServiceRanges(displayItems);
        setFavoriteState(false, false);
        navigator.hideProgress();
        pendingPriceLoad = false;
    }

    @Override
    public void downloadFile(String url) {
        disposables.add(downloader.addArticleToCart(url));
    }

    /**
     * Error callback for accessory cart adds: a missing product, an unavailable packaging and any
     * other error each get their own message.
     */
    private void showClickCollectError(Throwable t) throws Throwable {
        navigator.hideLoading();
        if (t instanceof ProductNotFoundException) {
            navigator.showSpecs(Strings.getString("STR_Summary_ClickCollect_Error"), //"title"
                    Strings.getString("STR_SylarixProduct_Not_Found_Text"), //message
                    Strings.getString("STR_OK")); //buttontext
        } else if (t instanceof PackagingException) {
            navigator.showSpecs(Strings.getString("STR_Summary_ClickCollect_Error"), //"title"
                    Strings.getString("model_detail_error_product_not_available"), //message
                    Strings.getString("STR_OK")); //buttontext
        } else {
            navigator.showSpecs(Strings.getString("STR_Summary_ClickCollect_Error"), //"title"
                    Strings.getString("wuerthapp_error_unknown"), //message
                    Strings.getString("STR_OK")); //buttontext
        }
    }

    /**
     * Callback handed to addAccessoriesToCart for each accessory path and name.
     */
    private void downloadItem(String path, String name) {
        downloader.addToCart(path, name, "product", this::showClickCollectError);
    }




    @Override
    public void reload() {
        navigator.hidePrice();
        loadProduct(productNumber, ean, amount, sourceType, mediaCode, extraCode, companyCode);
    }

    @Override
    public void onPackagingSelected(PackagingSizeDisplayItem item) {
        for (ProductDetailDisplayItem displayItem : displayItems) {
            if (displayItem.getType() == 4) {
                String quantity = String.valueOf(item.getPu());
                if (item.getQuantityUnit() != null && item.getQuantityUnit().getShortType() != null) {
                    quantity = quantity + " " + item.getQuantityUnit().getShortType();
                }
                displayItem.setPackagingSize(java.text.MessageFormat.format(Strings.getString("productdetail_packsize"), quantity));
                displayItem.setPrice(item.getPrice());
                articleNumber = item.getArticleNumber();
                ean = item.getEan();
                packagingUnit = item.getPu();
                break;
            }
        }
        updateDisposalCosts();
        updateDiscontinuedText();
        updateAddToCartButton();

        navigator.showFavoriteState();
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse newResponse, GetShoppingCartResponse oldResponse) {
        navigator.showCartComparison(newResponse, oldResponse);
    }

    @Override
    public void onCartCleared() {
        pendingFavoritesLoad = false;
        pendingPriceLoad = true;
        if (resumed) {
            trackScreen();
        }
    }

    @Override
    public void onCartRefreshed() {
        pendingPriceLoad = false;
        pendingFavoritesLoad = true;
        if (resumed) {
            trackScreen();
        }
    }

    @Override
    public void trackScreen() {
        if (productNumber != null) {
            analytics.trackPage("Product", productNumber);
        }
        resumed = true;

        if (pendingFavoritesLoad)
            reloadWithFavorites();

        if (pendingPriceLoad) {
            reloadPrices();
        }
    }

    @Override
    public void shareProduct() {
        analytics.trackShare("product", productNumber);
        String lang = preferences.get("preferences_app_locale", "en_US").replace("_", "/");
        navigator.showNote(ShopUrlBuilder.buildSkuUrl(configRepository.getCurrentCompanyConfig(), productNumber, lang));
    }

    @Override
    public void onContactClicked(ProductDetailDisplayItem.ContactPoint point) {
        analytics.trackContact(this.urlBuilder.getContactChannelName(point.getImage()), "productdetail", this.productNumber, this.categoryId);
        this.navigator.showImageUrl(point.getLink());
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        SessionState.removeListener(this);
        disposables.dispose();
    }

    @Override
    public void loadSubscriptions() {
        navigator.showError(Strings.getString("subscriptions_loading_message"));
        disposables.add(subscriptionService.getSubscriptionsOverview(false).observeOn(MainThreadScheduler.mainThread()).subscribeOn(Schedulers.io()).subscribe(this::onSubscriptionsLoaded, this::onSubscriptionsError));
    }

    private void onSubscriptionsLoaded(GetSubscriptionsOverviewResponse response) throws Throwable {
        navigator.hideLoading();
        navigator.showShareCode(productNumber);
    }

    /**
     * A NoSubscriptionsException gets the empty-subscriptions text; any other error gets the generic one.
     */
    private void onSubscriptionsError(Throwable t) throws Throwable {
        t.printStackTrace();
        String message = Strings.getString("subscription_unknown_error_message");
        if (t instanceof NoSubscriptionsException) {
            message = Strings.getString("subscriptions_empty_error_message");
        }
        navigator.hideLoading();
        navigator.showSpecs(Strings.getString("subscriptions_error_title"), message, Strings.getString("common_ok"));
    }

    /**
     * Example: mediaIds [image, video, image] at position 2 contains "http", and one "http" entry
     * lies before it, so the gallery opens at index 1. Other entries are treated as video ids and
     * opened as a watch URL.
     */
    @Override
    public void onMediaClicked(int position) {
        String id = mediaIds.get(position);
        if (id.contains("http")) {
            int imageIndex = 0;
            for (int i = 0; i < position; i++) {
                if (mediaIds.get(i).contains("http")) {
                    imageIndex++;
                }
            }
            navigator.showSelectedOption(imageUrls, imageIndex);
            analytics.trackMediaView("image", "product", productNumber);
        } else {
            navigator.showDeliveryTime("http://www.youtube.com/watch?v=" + id);
            analytics.trackMediaView("video", "product", productNumber);
        }
    }

    @Override
    public void onFavoritesRequested() {
        disposables.add(productService.getFavorites().
                map(this::findFavoriteListItem).
                flatMap(this::fetchListItem).
                subscribeOn(Schedulers.io()).
                observeOn(MainThreadScheduler.mainThread()).
                subscribe(this::onFavoriteToggled, Throwable::printStackTrace));
    }

    @Override
    public void onSimilarClicked(DisplayItem item) {
        navigator.openModel("", item.getIdentifier1(), "CS005");
        analytics.trackItemClick("model");
    }

    @Override
    public void onRecommendationClicked(Recommendation item) {
        if (item.getType() == 2) {
            navigator.openProduct(item.getId(), "CS006");
            analytics.trackItemClick("product");
        } else if (item.getType() == 3) {
            navigator.openProduct(item.getId(), "CS006");
            analytics.trackItemClick("product");
        } else if (item.getType() == 4) {
            navigator.openModel("", item.getId(), "CS006");
            analytics.trackItemClick("model");
        } else if (item.getType() == 0) {
            recommendationService.sendClick(item.getId(), item.getIdentifier2(), item.getIdentifier3());
            navigator.openModel("", item.getId(), "CS005");
            analytics.trackItemClick("model");
        } else if (item.getType() == 1) {
            navigator.openProduct(item.getId(), "CS005");
            analytics.trackItemClick("product");
        } else if (item.getType() == 5) {
            navigator.openProduct(item.getId(), "CS006");
            analytics.trackItemClick("product");
        }
    }

    @Override
    public void removeFavorite() {
        navigator.showError(Strings.getString("applications_garneto_please_wait"));
        disposables.add(productService.removeFavorite(companyCode).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(this::onFavoriteRemoved, this::onFavoriteRemoveError));
    }

    /**
     * Reads product for analytics, so it needs a finished load.
     */
    private void onFavoriteRemoved(RemoveFavoritesResponse response) throws Throwable {
        navigator.hideLoading();
        navigator.showAddedConfirmation();
        analytics.trackFavoriteRemoved(product.getCategoryID(), product.getName(), product.getNumber(), "productdetail");
        navigator.showWeight(Strings.getString("product_detail_removed_favorite"));
    }

    /**
     * Prints the error and shows the remove-favorites failure dialog.
     */
    private void onFavoriteRemoveError(Throwable t) throws Throwable {
        t.printStackTrace();
        navigator.hideLoading();
        navigator.showSpecs(Strings.getString("favorites_delete"), Strings.getString("error_removing_favorites"), Strings.getString("common_ok"));
    }

    /**
     * Changes only the first header item (type 2) and hands navigator the list with that item's
     * index; without such an item nothing happens.
     */
    private void setFavoriteState(boolean ready, boolean sel) {
        int i = 0;
        for (ProductDetailDisplayItem item : displayItems) {
            if (item.getType() == 2) {
                item.getFavoriteInfo().setVisible(ready);
                item.getFavoriteInfo().setFavorite(sel);
                navigator.showPackagingUnits(displayItems, i);
                break;
            }
            i++;
        }
    }

    /**
     * Returns the list item id of the matching favorite, or absent when the product is not a
     * favorite.
     */
    private Optional findFavoriteListItem(GetFavoritesResponse response) throws Throwable {
        for (GetFavoritesResponse.Favorite favorite : response.getFavorites()) {
            if (favorite.getNumber().equals(productNumber)) {
                return Optional.of(favorite.getListItemID());
            }
        }
        return Optional.absent();
    }

    /**
     * Present id means the product is a favorite and gets removed; absent means it gets added.
     */
    private ObservableSource<?> fetchListItem(Optional itemId) throws Throwable {
        if (itemId.isPresent()) {
            return productService.removeFavorite((String) itemId.get());
        }
        return productService.addFavorite(productNumber);
    }

    /**
     * An AddFavoriteResponse marks it as favorite; any other response is treated as a removal.
     */
    private void onFavoriteToggled(Object response) throws Throwable {
        if (response instanceof AddFavoriteResponse) {
            analytics.trackFavoriteAdded(product.getCategoryID(), product.getName(), product.getNumber(), "productdetail");
            setFavoriteState(true, true);
        } else {
            analytics.trackFavoriteRemoved(product.getCategoryID(), product.getName(), product.getNumber(), "productdetail");
            setFavoriteState(true, false);
        }
    }


    /**
     * Integer.compare orders packaging sizes ascending by unit.
     */
    private static int comparePackaging(PackagingSizeDisplayItem p1, PackagingSizeDisplayItem p2) {
        return Integer.compare(p1.getPu(), p2.getPu());
    }
}
