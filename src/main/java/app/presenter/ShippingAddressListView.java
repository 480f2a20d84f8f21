package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter-side contract for the shipping address list on top of PresenterLifecycle.
 */
public interface ShippingAddressListView extends PresenterLifecycle {

    void reload();

    void loadAddresses();

    void addAddress();

    void closeList();

    void selectAddress(DisplayItem item);

    void confirmSelection();

    void editAddress(DisplayItem item);

    void deleteAddress(DisplayItem item);

    void showDefaultAddress();

}
