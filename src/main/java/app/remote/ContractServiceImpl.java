/*
 * Both methods send one request each to the shop REST API through the injected ApiClient, marked
 * as needing authentication, and return the client's Observable unchanged. They share the same URL
 * shape and differ only in the endpoint segment and the body.
 */
package app.remote;

import com.torlera.core.models.services.GetContractDetailsResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.UpdateContractStatusResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

/**
 * Loads the customer's contract details and books or cancels the contract.
 */
public class ContractServiceImpl implements ContractService {

    private static final String CONTRACT_DETAILS_URL = "https://{domain}/EXT-REST-API/{company}/getContractDetails/{locale}/1.0;sid=";

    private final ApiClient client;

    @Inject
    public ContractServiceImpl(ApiClient client) {
        this.client = client;
    }

    @Override
    public Observable<GetContractDetailsResponse> fetchContractDetails() {
        // The body is a bare base request with no fields of its own.
        return client.request(new Request<>(GetContractDetailsResponse.class)
                .setUrl(CONTRACT_DETAILS_URL)
                .setRequestBody(new IntershopServiceRequest())
                .setAuthenticationRequired(true));
    }

    /**
     * True books the contract, false cancels it.
     */
    @Override
    public Observable<UpdateContractStatusResponse> updateContractStatus(boolean accepted) {
        // The subclass adds only the accepted flag to the base request, so the flag travels in the
        // same body shape as the other calls.
        UpdateContractStatusRequest request = new UpdateContractStatusRequest();
        request.accepted = accepted;

        return client.request(new Request<>(UpdateContractStatusResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/updateContractStatus/{locale}/1.0;sid=")
                .setRequestBody(request)
                .setAuthenticationRequired(true));
    }

    /**
     * Body of updateContractStatus.
     */
    static class UpdateContractStatusRequest extends IntershopServiceRequest {
        /**
         * This field is package-private and not initialized, so it is false until
         * updateContractStatus sets it.
         */
        boolean accepted;
    }
}
