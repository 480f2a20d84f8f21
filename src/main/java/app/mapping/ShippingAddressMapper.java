/*
 * Copies a login response address into a new ShippingAddress, one field at a time. Fields map one
 * to one, except that name1 becomes name and postalCode becomes zip. No value is transformed or
 * checked, and the input address must not be null.
 */
package app.mapping;

import app.functions.Mapper;
import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.LoginResponse;
import javax.inject.Inject;

public class ShippingAddressMapper implements Mapper<LoginResponse.Address, ShippingAddress> {
    @Inject
    public ShippingAddressMapper() {
    }


    @Override
    public ShippingAddress apply(LoginResponse.Address address) {
        ShippingAddress shippingAddress = new ShippingAddress();
        shippingAddress.setSalutation(address.getSalutation());
        shippingAddress.setName(address.getName1());
        shippingAddress.setName2(address.getName2());
        shippingAddress.setName3(address.getName3());
        shippingAddress.setName4(address.getName4());
        shippingAddress.setStreet(address.getStreet());
        shippingAddress.setZip(address.getPostalCode());
        shippingAddress.setCity(address.getCity());
        shippingAddress.setCountry(address.getCountry());
        shippingAddress.setRegion(address.getRegion());
        return shippingAddress;
    }
}
