/*
 * Implements the budget call by giving ApiClient a Request typed to GetBudgetRemainingResponse.
 * The request carries a URL template with brace placeholders, a newly built default service
 * request as its body, and the authentication-required flag; the client's Observable is returned
 * as it is.
 */
package app.remote;

import com.torlera.core.models.services.GetBudgetRemainingResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

public class BudgetApiImpl implements BudgetApi {
    private final ApiClient client;

    @Inject
    public BudgetApiImpl(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override
    public Observable<GetBudgetRemainingResponse> getBudgetRemaining() {
        // No error checker is set here, unlike the competition, quotation and order requests in
        // this package.
        return this.client.request(new Request<>(GetBudgetRemainingResponse.class).setUrl("https://{domain}/EXT-REST-API/{company}/getBudgetRemaining/{locale}/1.0;sid=").setRequestBody(new IntershopServiceRequest()).setAuthenticationRequired(true));
    }
}
