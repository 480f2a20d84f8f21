/*
 * Cart-item callbacks a presenter implements on top of the shared lifecycle defaults: packaging
 * size, details, edit, note, scan metadata with a quantity, removal and price.
 */
package app.presenter;

import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

public interface CartItemActions extends PresenterLifecycle {

    void showPackagingSize(PackagingSizeDisplayItem item);

    void showItemDetails(CartDisplayItem.CartItem item);

    void showItemEdit(CartDisplayItem.CartItem item);

    void showItemNote(String note, CartDisplayItem.CartItem item);

    void showScanMeta(ScanMetaData meta, int quantity);

    void showItemRemoval(CartDisplayItem.CartItem item);

    void showItemPrice(CartDisplayItem.CartItem item);
}
