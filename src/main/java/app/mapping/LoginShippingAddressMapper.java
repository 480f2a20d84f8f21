/*
 * Builds the shipping address for a login result: it picks either the customer's address or the
 * user's default shipping address as the source, converts it through the injected
 * ShippingAddressMapper, then sets the caller-supplied id on the result.
 */
package app.mapping;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.LoginResponse;
import app.functions.BiMapper;
import javax.inject.Inject;

public class LoginShippingAddressMapper implements BiMapper<LoginResponse, String, ShippingAddress> {

    private final ShippingAddressMapper addressMapper;

    @Inject
    public LoginShippingAddressMapper(ShippingAddressMapper addressMapper){
        this.addressMapper = addressMapper;
    }

    @Override
    public ShippingAddress apply(LoginResponse loginResponse, String shippingAddressId) {
        LoginResponse.Address shippingAddressSource;
        // Use customer address when the user's default shipping address is not preset or not available
        if(!loginResponse.getSettings().isPresetUserShippingAddress() || loginResponse.getUser().getDefaultUserShippingAddress() == null){
            shippingAddressSource = loginResponse.getCustomer().getAddress();
        }
        // Use user default shipping address
        else {
            shippingAddressSource = loginResponse.getUser().getDefaultUserShippingAddress();
        }

        ShippingAddress shippingAddress = addressMapper.apply(shippingAddressSource);
        // The id comes from the caller, not from the source address, and replaces whatever id the
        // mapper set.
        shippingAddress.setId(shippingAddressId);

        return shippingAddress;
    }
}
