/*
 * Display calls for several products: a single product, a whole product list, or a packaging size
 * with its position data, plus PresenterLifecycle's lifecycle calls.
 */
package app.presenter;

import com.torlera.core.models.presenters.PositionMetaData;
import com.torlera.core.models.views.MultipleProductDisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

import java.util.List;

public interface MultipleProductView extends PresenterLifecycle {
    void showProductItem(MultipleProductDisplayItem productItem);

    void showProductList(List<MultipleProductDisplayItem> productItems);

    void showPackagingSize(PackagingSizeDisplayItem packagingItem, PositionMetaData positionMetaData);
}
