/*
 * Declares a reactive fetch of the delivery options available for a given shipping address.
 */
package app.remote;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.GetDeliveryOptionsResponse;

import io.reactivex.rxjava3.core.Observable;

public interface DeliveryOptionsService {
    Observable<GetDeliveryOptionsResponse> getDeliveryOptions(ShippingAddress shippingAddress);
}
