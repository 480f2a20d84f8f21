package app.contracts;

import com.torlera.core.models.database.ShippingAddress;

/**
 * Adds, updates, deletes and looks up shipping addresses; adding returns a string, and the other
 * lookups take an address id.
 */
public interface ShippingAddressStore {
    String addAddress(ShippingAddress address);

    void updateAddress(ShippingAddress address);

    void deleteAddress(String shippingAddressId);

    ShippingAddress[] getAll();

    ShippingAddress getById(String shippingAddressId);
}
