/*
 * Fetches cost units through ApiClient by posting an empty base service request. The request is
 * marked cacheable and requires authentication, and the endpoint URL keeps its domain, company and
 * locale placeholders as written.
 */
package app.remote;

import com.torlera.core.models.services.GetCostUnitsResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

public class CostUnitsProvider implements CostUnitsService {

    // region Private members

    private final ApiClient apiClient;

    // endregion

    @Inject
    public CostUnitsProvider(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Observable<GetCostUnitsResponse> getCostUnits() {
        return apiClient.request(
                new Request<>(GetCostUnitsResponse.class)
                        .setUrl("https://{domain}/EXT-REST-API/{company}/getCostUnits/{locale}/1.0;sid=")
                        .setCacheable(true)
                        .setAuthenticationRequired(true)
                        .setRequestBody(new IntershopServiceRequest()));
    }
}
