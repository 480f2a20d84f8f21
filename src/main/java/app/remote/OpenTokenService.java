/*
 * Requests an open token for a branch over the REST API. getOpenToken puts the branch id in a
 * request body and marks the call as needing authentication. It also attaches
 * OpenTokenResponseChecker, which lets only an OK status through and turns every other status into
 * an exception.
 */
package app.remote;

import com.torlera.core.models.services.GetOpenTokenRequest;
import com.torlera.core.models.services.GetOpenTokenResponse;
import com.torlera.core.models.services.helpers.Request;

import app.errors.WarehouseException;
import app.errors.UnknownErrorException;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;
import javax.inject.Inject;

public class OpenTokenService implements OpenTokenApi {

    private final ApiClient client;

    @Inject
    public OpenTokenService(ApiClient calDavRepository) {
        this.client = calDavRepository;
    }

    @Override
    public Observable<GetOpenTokenResponse> getOpenToken(String branchId) {
        GetOpenTokenRequest request = new GetOpenTokenRequest();
        request.setBranchID(branchId);

        // Unlike DashboardRepository, this call sets authentication as required and attaches an
        // error checker.
        return client.request(new Request<>(GetOpenTokenResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getOpenToken/{locale}/1.0;sid=")
                .setRequestBody(request)
                .setAuthenticationRequired(true)
                .setErrorChecker(new OpenTokenResponseChecker()));
    }

    /**
     * Holds no state, so the fresh instance that getOpenToken creates for each request behaves the
     * same as a shared one would.
     */
    public static class OpenTokenResponseChecker implements Function<GetOpenTokenResponse, GetOpenTokenResponse> {
        @Override
        public GetOpenTokenResponse apply(GetOpenTokenResponse response) {
            // "OK" is returned. "ERROR_BRANCH_SERVICE" throws WarehouseException, and any other
            // status, null included, throws UnknownErrorException.
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }
            if ("ERROR_BRANCH_SERVICE".equals(response.getStatusCode())) {
                throw new WarehouseException();
            }
            throw new UnknownErrorException();
        }
    }
}
