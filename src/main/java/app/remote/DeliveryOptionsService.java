package app.remote;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.GetDeliveryOptionsResponse;

import eg.c_2;

/**
 * Fetches the delivery options offered for the given shipping address.
 */
public interface DeliveryOptionsService {
    c_2<GetDeliveryOptionsResponse> getDeliveryOptions(ShippingAddress shippingAddress);
}
