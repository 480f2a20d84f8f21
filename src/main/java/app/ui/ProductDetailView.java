package app.ui;

import presenter.BranchFinderPresenter;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.DocumentDisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.ScalePriceDisplayItem;

import java.util.List;

/**
 * AccessoryRecommendationView already comes in through DisplayItemView. Listing it again adds no
 * methods, so implementers write one set of accessory methods.
 */
public interface ProductDetailView extends DisplayItemView, AccessoryRecommendationView {
    void showReviewCount(String reviewCountText);

    void showPackagingUnits(List<ProductDetailDisplayItem> packagingUnits, int selectedIndex);

    void showHeader(ProductDetailDisplayItem productDetailItem);

    void showPriceRange(String priceRange, String currency);

    void showSpecs(List<ProductDetailDisplayItem> specs);

    void showSizes(List<PackagingSizeDisplayItem> sizeDisplayItems);

    void showWeight(String weight);

    void showStock(String stock);

    void showDiscount(String price, String regularPrice);

    void showDocuments();

    void showReactBanner(String first, String second, String third);

    void showAvailability(String availability, boolean available);

    void showBrand(String brand);

    /**
     * Takes a type nested in BranchFinderPresenter, so this view depends on the presenter package.
     */
    void showProductImage(BranchFinderPresenter.S2Specs target, String imageUrl);

    void showVariantDialog(String first, String second, String third, ProductDetailCallback callback);

    void showProductBanner(String first, String second, String third);

    void showNote(String note);

    void showManufacturer(String manufacturer);

    void showAlternatives(String first, List<DisplayItem> second);

    void showLongDescription(String longDescription);

    /**
     * Separate from CartItemView.showQuantity(String, int, String). A class implementing both
     * views gets two overloads.
     */
    void showQuantity(int quantity);

    void showLoading2();

    @Override
    void hideLoading();

    void showBackButton();

    void showError(String detail);

    void reloadProduct();

    void showSku(String sku);

    void showAddedConfirmation();

    void showCategoryPath(String categoryPath);

    void showAddToCart();

    void showCartComparison(GetShoppingCartResponse cartBeforeAdd, GetShoppingCartResponse cartAfterAdd);

    void hideProgress();

    void hidePrice();

    void showDocumentList(List<DocumentDisplayItem> items);

    /**
     * Same compile-time check as hideLoading, this time against DisplayItemView.clearDisplayItems.
     */
    @Override
    void clearDisplayItems();

    void showDeliveryTime(String text);

    void showSelectedOption(List<String> options, int index);

    void showScalePrices(String scalePrices, String subtitle, List<ScalePriceDisplayItem> displayItems);

    void showFavoriteState();

    void showAttribute(String first, String second);

    void showProductInfo(String info, String first, String second);

    void showImageUrl(String url);

    /**
     * Has a single abstract method, so a lambda or method reference can serve as the callback.
     */
    interface ProductDetailCallback {
        void onVariantSelected();
    }
}
