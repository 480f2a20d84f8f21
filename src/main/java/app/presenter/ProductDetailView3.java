package app.presenter;

import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;

/**
 * View for product detail. Stock level and availability arrive as ints, while the availability
 * text, reason and stock hint arrive as strings. Declares its own onPause besides the methods
 * inherited from PresenterLifecycle.
 */
public interface ProductDetailView3 extends PresenterLifecycle {
    void showProductSummary(String manufacturer, String manufacturerId, int stockLevel, String availabilityText, String reason, String stockHint, String numberPerUnit);

    void showProductLoading();

    void hideProductLoading();

    void showProductTitle(String productTitle);

    void showAvailability(int availability);

    void showPackagingOption(PackagingSizeDisplayItem packagingSizeDisplayItem);

    void showProductEmpty();

    void showProductImages();

    void showProductDetail(ProductDetailDisplayItem productDetailDisplayItem);

    void showRecommendation(Recommendation recommendation);

    void showContact(ProductDetailDisplayItem.ContactPoint contactPoint);

    void showQuantity(int quantity);

    void showProductError();

    void showProductNotice();

    void showProductFeature(DisplayItem featureItem);

    void showProductNotFound();

    void onPause();
}
