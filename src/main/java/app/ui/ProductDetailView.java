/*
 * Contract for the product detail screen. It inherits display items, loading and accessory lists
 * from DisplayItemView and names AccessoryRecommendationView again. It adds header, prices,
 * packaging, specs, availability, documents, alternatives, cart comparison and a confirm dialog
 * that answers through ProductDetailCallback.
 */
package app.ui;

import app.presenter.BranchFinderView;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.DocumentDisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.ScalePriceDisplayItem;

import java.util.List;

/**
 * AccessoryRecommendationView is already inherited through DisplayItemView, so listing it again
 * adds no methods.
 */
public interface ProductDetailView extends DisplayItemView, AccessoryRecommendationView {
    void showReviewCount(String reviewCountText);

    /**
     * selectedIndex points into packagingUnits.
     */
    void showPackagingUnits(List<ProductDetailDisplayItem> packagingUnits, int selectedIndex);

    void showProductHeader(ProductDetailDisplayItem productDetailItem);

    void showPriceRange(String priceRange, String currency);

    void showServiceRanges(List<ProductDetailDisplayItem> specs);

    void showSizes(List<PackagingSizeDisplayItem> sizeDisplayItems);

    void showWeight(String weight);

    void showShareCode(String stock);

    void showDiscount(String price, String regularPrice);

    void hideSimilar();

    void showSpecs(String first, String second, String third);

    /**
     * Availability comes both as display text and as a boolean flag.
     */
    void showAvailability(String availability, boolean available);

    void showBrand(String brand);

    /**
     * Takes a type nested in BranchFinderView, so this view depends on the presenter package.
     */
    void showProductImage(BranchFinderView.BranchFinderAction action, String articleNumber);

    /**
     * Takes three positional strings. The callback's single method, onVariantSelected, has no
     * arguments, so a lambda fits.
     */
    void showConfirmDialog(String first, String second, String third, ProductDetailCallback callback);

    void showProductBanner(String first, String second, String third);

    void showNote(String note);

    void showManufacturer(String manufacturer);

    void showAlternatives(String first, List<DisplayItem> second);

    void showLongDescription(String longDescription);

    void showQuantity(int quantity);

    void showProgress();

    /**
     * Redeclares hideLoading from DisplayItemView without changing it.
     */
    @Override
    void hideLoading();

    void hideSimilarLoading();

    void showError(String detail);

    void showServices();

    void showSku(String sku);

    void showAddedConfirmation();

    void showCategoryPath(String categoryPath);

    void showAddToCart();

    /**
     * Takes two cart responses, labelled before and after the add.
     */
    void showCartComparison(GetShoppingCartResponse cartBeforeAdd, GetShoppingCartResponse cartAfterAdd);

    void hideProgress();

    void hidePrice();

    void showDocumentList(List<DocumentDisplayItem> items);

    /**
     * Redeclares clearDisplayItems from DisplayItemView without changing it.
     */
    @Override
    void clearDisplayItems();

    void showDeliveryTime(String text);

    /**
     * index points into options.
     */
    void showSelectedOption(List<String> options, int index);

    /**
     * Scale prices come both as one formatted string and as a list of display items.
     */
    void showScalePrices(String scalePrices, String subtitle, List<ScalePriceDisplayItem> displayItems);

    void showFavoriteState();

    void openProduct(String first, String second);

    void openModel(String info, String first, String second);

    void showImageUrl(String url);

    interface ProductDetailCallback {
        void onVariantSelected();
    }
}
