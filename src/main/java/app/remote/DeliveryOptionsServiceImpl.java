/*
 * Builds a delivery-options request for a shipping address and sends it through the API client
 * with authentication required, returning the client's Observable unchanged. The address fields
 * are copied one by one into the request's own nested address type.
 */
package app.remote;

import javax.inject.Inject;
import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.GetDeliveryOptionsRequest;
import com.torlera.core.models.services.GetDeliveryOptionsResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

/**
 * Service used to fetch delivery options for a specific shipping address.
 */
public class DeliveryOptionsServiceImpl implements DeliveryOptionsService {

    private final ApiClient client;

    @Inject
    public DeliveryOptionsServiceImpl(ApiClient client) {
        this.client = client;
    }

    @Override
    public Observable<GetDeliveryOptionsResponse> getDeliveryOptions(ShippingAddress
                                                                             shippingAddress) {

        GetDeliveryOptionsRequest getDeliveryOptionsRequest = new GetDeliveryOptionsRequest();

        // An address with id "-1" is left out entirely, so the request goes without an optional
        // shipping address; any other id, including null, has its fields copied.
        if (!"-1".equals(shippingAddress.getId())) {
            GetDeliveryOptionsRequest.ShippingAddress optShippingAddress = new GetDeliveryOptionsRequest
                    .ShippingAddress();
            // The local name and name2 map to the request's name1 and name2, while the remaining
            // fields keep their names.
            optShippingAddress.setName1(shippingAddress.getName());
            optShippingAddress.setName2(shippingAddress.getName2());
            optShippingAddress.setStreet(shippingAddress.getStreet());
            optShippingAddress.setZip(shippingAddress.getZip());
            optShippingAddress.setCity(shippingAddress.getCity());
            optShippingAddress.setRegion(shippingAddress.getRegion());
            optShippingAddress.setCountry(shippingAddress.getCountry());
            getDeliveryOptionsRequest.setOptShippingAddress(optShippingAddress);
        }

        return client.request(new Request<>(GetDeliveryOptionsResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getDeliveryOptions/{locale}/1.0;sid=")
                .setRequestBody(getDeliveryOptionsRequest)
                .setAuthenticationRequired(true));
    }
}
