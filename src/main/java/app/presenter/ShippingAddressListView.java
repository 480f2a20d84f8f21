/*
 * Presenter contract for a shipping address list with local and online tabs, adding, login, item
 * clicks, and delete with undo.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

public interface ShippingAddressListView extends PresenterLifecycle {

    void onViewCreated();

    void onLocalTabSelected();

    void onAddClicked();

    void onLoginClicked();

    void onItemClicked(DisplayItem item);

    void onOnlineTabSelected();

    void onItemSecondaryClicked(DisplayItem item);

    void deleteItem(DisplayItem item);

    void undoDelete();

}
