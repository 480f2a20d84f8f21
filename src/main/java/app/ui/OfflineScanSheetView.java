/*
 * Contract for a product sheet showing a title, details, a price, a hint or a list of several
 * products, with calls to add the product and to dismiss.
 */
package app.ui;

import com.torlera.core.models.views.MultipleProductDisplayItem;

import java.util.List;

public interface OfflineScanSheetView {
    void showProductTitle(String title);

    void showMultipleProductList(List<MultipleProductDisplayItem> product);

    void showProductHint(String message);

    void showProductDetails(String title, String icon, String value, String price);

    void showProductPrice(String name, String value);

    void onProductAdd();

    void dismiss();
}
