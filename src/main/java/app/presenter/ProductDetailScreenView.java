/*
 * The screen drives the presenter through these calls, starting with loadProduct, which carries
 * every identifier the product can be looked up by. Calls such as addToCart, copyProductNumber,
 * shareProduct, reload and removeFavorite take no product argument, so an implementer has to keep
 * what loadProduct loaded.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;

/**
 * Presenter contract for product detail: loading, amount, packaging, cart, favorites, media, sharing
 * and subscriptions. Declares its own onPause besides the methods
 * inherited from PresenterLifecycle.
 */
public interface ProductDetailScreenView extends PresenterLifecycle {
    /**
     * Only amount is a number; the six other values are all passed as strings.
     */
    void loadProduct(String productNumber, String ean, int amount, String sourceType, String mediaCode, String extraCode, String companyCode);

    void addToCart();

    void copyProductNumber();

    void downloadFile(String packagingUnit);

    /**
     * The amount is a plain int here, while downloadFile works from a packaging unit string.
     */
    void setAmount(int amount);

    void onPackagingSelected(PackagingSizeDisplayItem packagingSizeDisplayItem);

    void reload();

    void shareProduct();

    void onItemClicked(ProductDetailDisplayItem productDetailDisplayItem);

    void onRecommendationClicked(Recommendation recommendation);

    void onContactClicked(ProductDetailDisplayItem.ContactPoint contactPoint);

    /**
     * position is an index into the product's media list, not an id.
     */
    void onMediaClicked(int position);

    void loadSubscriptions();

    void onFavoritesRequested();

    void onSimilarClicked(DisplayItem featureItem);

    void removeFavorite();

    void onPause();
}
