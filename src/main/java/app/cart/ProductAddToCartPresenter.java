/*
 * Loads a product, keeps only the articles the user may order and adds one of them to the cart.
 * addToCart fetches the product, lets the accessory manager derive recommendations on the IO
 * scheduler and filters the articles on the main thread. A single remaining article is added at
 * once, several are listed for selection and none gives an error dialog. addArticleToCart maps the
 * stored product to a cart item and sends it. After a successful update, the accessory manager
 * offers its accessories, and each chosen accessory re-enters addToCart.
 */
package app.cart;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.DisplayItem;

import app.mapping.ProductCartItemMapper;
import app.remote.CartService;
import app.remote.ProductDataService;
import app.remote.UserAccountService;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.ui.DisplayItemView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * The type Product add to cart presenter.
 *
 */
public class ProductAddToCartPresenter {

    private final DisplayItemView view;
    private final ProductDataService productDataService;
    private final CartService cartService;
    private final ProductCartItemMapper cartItemMapper;
    private final UserAccountService userAccountService;
    private final AccessoryRecommendationManager accessoryManager;
    /**
     * Set by showArticleSelection; addArticleToCart maps this product, so it must be called only
     * after a load has finished.
     */
    private GetSingleProductDataResponse product;
    private String identifier;
    private String quantityUnit;
    /**
     * Stored so that accessory additions started after a cart update report failures to the same
     * handler as the original request.
     */
    private Consumer<Throwable> errorHandler;

    /**
     * Instantiates a new Product add to cart presenter.
     *
     * @param productDataService the product detail repository
     * @param cartItemMapper     the cart item mapper
     * @param cartService        the cart repository
     * @param userAccountService the session repository
     * @param accessoryManager   the accessory recommendation manager
     * @param view               the view
     */
    @Inject
    public ProductAddToCartPresenter(
            ProductDataService productDataService,
            ProductCartItemMapper cartItemMapper,
            CartService cartService,
            UserAccountService userAccountService,
            AccessoryRecommendationManager accessoryManager,
            DisplayItemView view
    ) {
        this.productDataService = productDataService;
        this.cartItemMapper = cartItemMapper;
        this.cartService = cartService;
        this.userAccountService = userAccountService;
        this.accessoryManager = accessoryManager;
        this.view = view;
    }

    private GetSingleProductDataResponse filterOrderableArticles(GetSingleProductDataResponse product) throws Throwable {
        List<GetSingleProductDataResponse.Article> orderable = new ArrayList<>();

        for (GetSingleProductDataResponse.Article article : product.getArticles()) {
            if (!"NOT_ORDERABLE".equals(article.getStock())) {
                // A logged-in user also needs the article's own orderable flag; a guest keeps
                // every article whose stock is not "NOT_ORDERABLE".
                if (!userAccountService.isLoggedIn() || article.isOrderable()) {
                    orderable.add(article);
                }
            }
        }

        // Replaces the article list on the passed product object itself rather than on a copy.
        product.setArticles(orderable);
        return product;
    }

    private void showArticleSelection(GetSingleProductDataResponse product) throws Throwable {
        this.product = product;

        view.hideLoading();

        // With exactly one orderable article, no choice is shown; its packaging unit is sent
        // straight to addArticleToCart.
        if (product.getArticles().size() == 1) {
            addArticleToCart(Integer.toString(product.getArticles().get(0).getPu()));
        } else if (product.getArticles().size() > 1) {
            List<DisplayItem> items = new ArrayList<>();

            for (GetSingleProductDataResponse.Article article : product.getArticles()) {
                // For example, pu 6 with a quantity unit whose long type is "pieces" gives the
                // title "6 pieces"; without a quantity unit the title is "6".
                String packagingUnit = String.valueOf(article.getPu());
                if (article.getQuantityUnit() != null) {
                    packagingUnit += " " + article.getQuantityUnit().getLongType();
                }

                // identifier1 holds the bare packaging unit, the same string form that
                // addArticleToCart parses back with Integer.parseInt.
                items.add(new DisplayItem()
                        .setTitle(packagingUnit)
                        .setIdentifier1(String.valueOf(article.getPu())));
            }

            view.showDisplayItems(items);
        } else {
            // Reached when filtering left no articles.
            view.showDisplayDetails(
                    Localizer.getString("STR_ProductView_Add_To_Cart_Impossible"),
                    Localizer.getString("STR_ProductView_Add_To_Cart_Impossible_message"),
                    Localizer.getString("STR_OK")
            );
        }
    }

    private void showNotOrderable(Boolean flag) throws Throwable {
        view.hideLoading();
        view.showDisplayDetails(
                Localizer.getString("STR_ProductView_Add_To_Cart_Impossible"),
                Localizer.getString("STR_ProductView_Add_To_Cart_Impossible_message"),
                Localizer.getString("common_ok")
        );
    }

    private void addAccessoryToCart(String productId, String identifier) {
        // Accessory additions reuse the stored error handler and pass "accessories" as the
        // quantityUnit value. The identifier comes from the accessory manager. This call also
        // overwrites the stored fields and reloads the accessory list.
        addToCart(productId, identifier, "accessories", errorHandler);
    }

    private void onCartItemAdded(Boolean updated) throws Throwable {
        view.hideLoading();
        // Clears the selection list first, so the accessory view replaces the article choice.
        view.clearDisplayItems();

        // Shows the accessories derived from the product loaded last; an empty list leaves the
        // screen as it is.
        accessoryManager.addAccessoriesToCart( (i, unit) -> addAccessoryToCart(i, unit) );
    }

    private void onCartError(Throwable err) throws Throwable {
        view.hideLoading();
        view.showDisplayDetails(
                Localizer.getString("STR_Summary_ClickCollect_Error"),
                Localizer.getString("error_add_to_cart_description"),
                Localizer.getString("STR_OK")
        );
        err.printStackTrace();
    }

    /**
     * Loads the product and adds its orderable article to the cart.
     *
     * @param productId     the product id
     * @param identifier    the identifier
     * @param quantityUnit  the value passed on to the cart service
     * @param errorHandler  the error handler
     * @return the disposable
     */
    public Disposable addToCart(String productId, String identifier, String quantityUnit, Consumer<Throwable> errorHandler) {
        view.showLoading();

        // addArticleToCart and addAccessoryToCart read these fields later. Each finished load sets
        // identifier and quantityUnit to its own values again before its articles are shown.
        this.identifier = identifier;
        this.quantityUnit = quantityUnit;
        this.errorHandler = errorHandler;

        // updateAccessories runs on the IO scheduler because it sits above subscribeOn;
        // filterOrderableArticles runs after observeOn on the main thread. Failures go to the
        // caller's errorHandler, not to onCartError.
        return productDataService.getSingleProductData(productId)
                .map(accessoryManager::updateAccessories)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .map(this::filterOrderableArticles)
                .subscribe(p -> {
                    this.identifier = identifier;
                    this.quantityUnit = quantityUnit;
                    showArticleSelection(p);
                }, errorHandler);
    }

    /**
     * Add article to cart.
     *
     * @param packagingUnit the packaging unit
     * @return the disposable
     */
    public Disposable addArticleToCart(String packagingUnit) {
        view.showLoading();

        // The item is always built with a count of 1. A packagingUnit that is not numeric makes
        // Integer.parseInt throw before any request is sent.
        GetShoppingCartResponse.Item item = cartItemMapper.toCartItem(
                product, Integer.parseInt(packagingUnit), 1, identifier);

        // An item with a null or empty EAN is not sent; the not-orderable dialog is shown
        // synchronously through a one-item Observable.
        if (item.getEan() == null || item.getEan().length() == 0) {
            return Observable.just(true)
                    .subscribe(this::showNotOrderable);
        }

        // Uses the quantityUnit stored by the last addToCart and the stored product's category id;
        // success continues to the accessory step.
        return cartService.updateItem(item, quantityUnit, product.getCategoryID())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onCartItemAdded, this::onCartError);
    }
}
