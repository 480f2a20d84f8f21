/*
 * Presenter contract for the shipping address screen, which receives either a list of addresses or
 * an error message.
 */
package app.presenter;

import com.torlera.core.models.views.ShippingAddressDisplayItem;

import java.util.List;

public interface ShippingAddressView extends PresenterLifecycle {
    void showAddresses(List<ShippingAddressDisplayItem> shippingAddresses);

    void showError(String errorMessage);
}
