/*
 * Requests same-day delivery data for a list of branches through ApiClient, as an authenticated,
 * cacheable call to the version 2.0 REST path.
 */
package app.remote;

import javax.inject.Inject;
import com.torlera.core.models.services.GetSameDayDeliveryBranchDataRequest;
import com.torlera.core.models.services.GetSameDayDeliveryBranchDataResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class SameDayDeliveryRepository implements SameDayDeliverySource {

    private final ApiClient api;

    @Inject
    public SameDayDeliveryRepository(ApiClient api) {
        this.api = api;
    }

    @Override
    public Observable<GetSameDayDeliveryBranchDataResponse> fetchBranchData(List<String> branchIds) {
        GetSameDayDeliveryBranchDataRequest request = new GetSameDayDeliveryBranchDataRequest();
        // The branch IDs go into the request as given; this method neither checks nor deduplicates
        // them.
        request.setBranches(branchIds);

        return api.request(new Request<>(GetSameDayDeliveryBranchDataResponse.class)
                .setCacheable(true)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getSameDayDeliveryBranchData/{locale}/2.0;sid=")
                .setRequestBody(request)
                .setAuthenticationRequired(true));
    }
}
