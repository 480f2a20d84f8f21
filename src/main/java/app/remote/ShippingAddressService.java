/*
 * Tracks which shipping address is selected by combining a local address store, key/value
 * preferences and the server's delivery-address list. The selection lives under the
 * preferences_shipping_address key, either as a sentinel or as a store id. For the -2 sentinel, a
 * full address is copied into separate preference keys, taken from the server list by
 * validateAddress or from the login default by clearAddresses, and getSelectedAddress reads those
 * keys back. The default address is built from the login response when the session is logged in,
 * and is a localized placeholder otherwise.
 */
package app.remote;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.GetDeliveryAddressesResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.helpers.Request;

import app.contracts.SecureStorage;
import app.contracts.ShippingAddressStore;
import app.mapping.LoginShippingAddressMapper;
import app.shop.Localizer;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ShippingAddressService implements DeliveryAddressRepository {

    private final ShippingAddressStore storage;
    private final UserAccountService session;
    private final ApiClient client;
    private final SecureStorage preferences;
    private final LoginShippingAddressMapper addressResolver;

    @Inject
    public ShippingAddressService(ShippingAddressStore storage, AuthService contextRepository, ApiClient client, SecureStorage preferences, LoginShippingAddressMapper addressResolver) {
        this.storage = storage;
        this.session = contextRepository;
        this.client = client;
        this.preferences = preferences;
        this.addressResolver = addressResolver;
    }

    // Stores the delivery address with the given id in the preferences; returns whether it was found.
    private Boolean applyDeliveryAddress(String addressId, GetDeliveryAddressesResponse response) throws Throwable {
        GetDeliveryAddressesResponse.Address selectedAddress = null;

        // This is a linear search in which the first address whose id equals addressId wins; an
        // empty list or no match leaves selectedAddress null.
        for (GetDeliveryAddressesResponse.Address address : response.getAddresses()) {
            if (address.getId().equals(addressId)) {
                selectedAddress = address;
                break;
            }
        }

        // When nothing matches, no preference is written, so the previous selection stays in
        // place.
        if (selectedAddress == null) {
            return false;
        } else {
            // Setting the selection to -2 makes getSelectedAddress build its result from the keys
            // written below.
            preferences.put("preferences_shipping_address", "-2");
            // Only id, salutation and name4 replace null with the literal string NULL; the other
            // fields are written exactly as the server sent them.
            preferences.put("preferences_shipping_address_id", selectedAddress.getId() == null ? "NULL" : selectedAddress.getId());
            preferences.put("preferences_shipping_address_salutation", selectedAddress.getSalutation() == null ? "NULL" : selectedAddress.getSalutation());
            preferences.put("preferences_shipping_address_name", selectedAddress.getName1());
            preferences.put("preferences_shipping_address_name2", selectedAddress.getName2());
            preferences.put("preferences_shipping_address_name3", selectedAddress.getName3());
            preferences.put("preferences_shipping_address_name4", selectedAddress.getName4() == null ? "NULL" : selectedAddress.getName4());
            preferences.put("preferences_shipping_address_street", selectedAddress.getAddressData().getStreet());
            preferences.put("preferences_shipping_address_zip", selectedAddress.getAddressData().getZipCode());
            preferences.put("preferences_shipping_address_city", selectedAddress.getAddressData().getCity());
            preferences.put("preferences_shipping_address_country", selectedAddress.getAddressData().getCountryCode());
            preferences.put("preferences_shipping_address_cost_unit", selectedAddress.getCostUnit());
            preferences.put("preferences_shipping_address_region", selectedAddress.getAddressData().getRegion());

            return true;
        }
    }

    @Override
    public void removeAddress(String id) {
        // Only rewrites the selection key to the given id; the address store is left untouched.
        preferences.put("preferences_shipping_address", id);
    }

    @Override
    public void selectAddress(String id) {
        // The address is deleted from the store and the selection is set to -3 whether or not that
        // address was selected, so getSelectedAddress then returns the empty placeholder.
        this.storage.deleteAddress(id);
        this.preferences.put("preferences_shipping_address", "-3");
    }

    @Override
    public Observable<Boolean> validateAddress(String addressId) {
        // The Boolean from applyDeliveryAddress becomes the emitted value, where true means the id
        // was found and its fields are now in the preferences. An error from the fetch passes
        // through map unchanged instead of becoming false.
        return fetchDeliveryAddresses().map(response -> applyDeliveryAddress(addressId, response));
    }

    @Override
    public void saveAddress(ShippingAddress newAddress) {
        // Delegates to the store's updateAddress; the selection key is not changed.
        storage.updateAddress(newAddress);
    }

    @Override
    public void clearAddresses() {
        // Assumes the session holds a login response with a user and a default shipping address.
        // The id and cost-unit keys are not written here, so they keep whatever an earlier
        // applyDeliveryAddress stored.
        LoginResponse.Address userAddress = session.getLoginResponse().getUser().getDefaultUserShippingAddress();
        preferences.put("preferences_shipping_address", "-2");
        preferences.put("preferences_shipping_address_salutation", userAddress.getSalutation());
        preferences.put("preferences_shipping_address_name", userAddress.getName1());
        preferences.put("preferences_shipping_address_name2", userAddress.getName2());
        preferences.put("preferences_shipping_address_name3", userAddress.getName3());
        preferences.put("preferences_shipping_address_name4", userAddress.getName4());
        preferences.put("preferences_shipping_address_street", userAddress.getStreet());
        preferences.put("preferences_shipping_address_zip", userAddress.getPostalCode());
        preferences.put("preferences_shipping_address_city", userAddress.getCity());
        preferences.put("preferences_shipping_address_country", userAddress.getCountry());
        preferences.put("preferences_shipping_address_region", userAddress.getRegion());
    }

    // "-3": no address, "-2": address kept in the preferences, "-1": default address, else a stored address id.
    @Override
    public ShippingAddress getSelectedAddress() {
        // A missing selection key falls back to -1, so with nothing stored the default address is
        // returned.
        String selectedAddressId = preferences.get("preferences_shipping_address", "-1");

        if ("-3".equals(selectedAddressId)) {
            ShippingAddress empty = new ShippingAddress();
            empty.setId("-3");
            empty.setName(Localizer.getString("shipping_address_empty"));
            empty.setName2(Localizer.getString("shipping_address_empty_hint"));
            return empty;
        } else if ("-2".equals(selectedAddressId)) {
            ShippingAddress manual = new ShippingAddress();
            manual.setId("-2");
            // Every key missing from the preferences reads as an empty string, never as null.
            manual.setAddressIdentifier(preferences.get("preferences_shipping_address_id", ""));
            manual.setSalutation(preferences.get("preferences_shipping_address_salutation", ""));

            String nameString = preferences.get("preferences_shipping_address_name", "");
            // If the name key is empty, the name1 key is tried instead; if both are empty, the
            // name stays empty.
            if ("".equals(nameString)) {
                nameString = preferences.get("preferences_shipping_address_name1", "");
            }

            manual.setName(nameString);
            manual.setName2(preferences.get("preferences_shipping_address_name2", ""));
            manual.setName3(preferences.get("preferences_shipping_address_name3", ""));
            manual.setName4(preferences.get("preferences_shipping_address_name4", ""));
            manual.setStreet(preferences.get("preferences_shipping_address_street", ""));
            manual.setZip(preferences.get("preferences_shipping_address_zip", ""));

            manual.setCity(preferences.get("preferences_shipping_address_city", ""));
            manual.setCountry(preferences.get("preferences_shipping_address_country", ""));
            manual.setCostUnit(preferences.get("preferences_shipping_address_cost_unit", ""));
            manual.setRegion(preferences.get("preferences_shipping_address_region", ""));
            return manual;
        } else if ("-1".equals(selectedAddressId)) {
            return getDefaultAddress();
        } else {
            // Any other value is treated as a store id, so the result is whatever the store
            // returns for that id.
            return storage.getById(selectedAddressId);
        }
    }

    @Override
    public Observable<GetDeliveryAddressesResponse> fetchDeliveryAddresses() {
        // This is an authenticated call with an empty IntershopServiceRequest body and no error
        // checker.
        return client.request(new Request<>(GetDeliveryAddressesResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getDeliveryAddresses/{locale}/1.0;sid=")
                .setRequestBody(new IntershopServiceRequest())
                .setAuthenticationRequired(true));
    }

    @Override
    public List<ShippingAddress> getAddresses() {
        List<ShippingAddress> addresses = new ArrayList<>();
        // The default address always comes first, followed by the stored ones in the store's
        // order; with two stored addresses the list has three entries.
        addresses.add(getDefaultAddress());

        for (ShippingAddress address : storage.getAll()) {
            addresses.add(address);
        }

        return addresses;
    }

    @Override
    public String formatAddress(ShippingAddress address) {
        // Adds the address to the store and returns the String that the store's addAddress gives
        // back; no formatting happens in this method.
        return storage.addAddress(address);
    }

    @Override
    public boolean hasAddresses() {
        LoginResponse user = session.getLoginResponse();

        // This check comes first: when isPasswordValid reports true for the
        // EDIT_DELIVERY_ADDRESS_IN_BASKET string, the result is false and the settings are never
        // read.
        if (session.isPasswordValid("Right.EDIT_DELIVERY_ADDRESS_IN_BASKET")) {
            return false;
        }

        // Otherwise the result is simply the settings' isDeliveryAddressRequired flag.
        if (user.getSettings().isDeliveryAddressRequired()) {
            return true;
        }

        return false;
    }

    @Override
    public ShippingAddress findAddress(String id) {
        return storage.getById(id);
    }

    public ShippingAddress getDefaultAddress() {
        // When logged in, the mapper builds the address from the login response with id -1. When
        // logged out, a placeholder with id -1 and localized labels is returned, so the -1
        // sentinel always resolves to an entry.
        if (session.isLoggedIn()) {
            LoginResponse loginResponse = session.getLoginResponse();
            return addressResolver.apply(loginResponse, "-1");
        } else {
            ShippingAddress address = new ShippingAddress();
            address.setId("-1");
            address.setName(Localizer.getString("ordertype_address_default"));
            address.setName2(Localizer.getString("ordertype_address_default_desc"));
            return address;
        }
    }
}
