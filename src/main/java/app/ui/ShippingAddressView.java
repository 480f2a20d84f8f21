/*
 * Contract for showing shipping addresses together with separate invoice and delivery address
 * lists, plus an address label, clearing and loading.
 */
package app.ui;

import com.torlera.core.models.views.ShippingAddressDeliveryItem;
import com.torlera.core.models.views.ShippingAddressDisplayItem;

import java.util.List;

public interface ShippingAddressView {
    void showShippingAddresses(List<ShippingAddressDisplayItem> addresses, List<ShippingAddressDeliveryItem> invoiceAddresses, List<ShippingAddressDeliveryItem> deliveryAddresses);
    void clearAddresses();
    void showAddressLabel(String country, String state);
    void showAddressLoading();
}
