/*
 * Sends competition requests through ApiClient to endpoints under a "{domainMM}" URL template, and
 * it neither marks these requests authenticated nor marks them cacheable. Activation posts the
 * competition ID and attaches ActivateCompetitionErrorChecker. Listing sends the current company
 * ID as organisation and asks for a generic list type. Apart from the injected config and client,
 * the class holds no state.
 */
package app.remote;

import com.google.common.reflect.TypeToken;
import com.torlera.core.models.services.ActivateCompetitionRequest;
import com.torlera.core.models.services.ActivateCompetitionResponse;
import com.torlera.core.models.services.GetCompetitionsRequest;
import com.torlera.core.models.services.GetCompetitionsResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import app.errors.NoRunningCompetitionException;
import app.errors.UnknownErrorException;
import javax.inject.Inject;

public class CompetitionApiImpl implements CompetitionApi {
    /**
     * Declared as ConfigProvider but filled from a RemoteConfigRepository, so that type must be
     * assignable to ConfigProvider.
     */
    private final ConfigProvider session;

    private final ApiClient client;

    /**
     * Only "OK" passes. "ERROR_NOT_AVAILABLE" gives NoRunningCompetitionException, and any other code, null
     * included, gives UnknownErrorException.
     */
    public static class ActivateCompetitionErrorChecker implements Function<ActivateCompetitionResponse, ActivateCompetitionResponse> {
        @Override
        public ActivateCompetitionResponse apply(ActivateCompetitionResponse response) {
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }
            if ("ERROR_NOT_AVAILABLE".equals(response.getStatusCode())) {
                throw new NoRunningCompetitionException();
            }
            throw new UnknownErrorException();
        }
    }

    @Inject
    public CompetitionApiImpl(RemoteConfigRepository config, ApiClient apiClient) {
        this.session = config;
        this.client = apiClient;
    }

    @Override
    public Observable<ActivateCompetitionResponse> activateCompetition(int competitionID) {
        // With this checker attached, an "ERROR_NOT_AVAILABLE" response can reach subscribers as a
        // NoRunningCompetitionException.
        return this.client.request(new Request<>(ActivateCompetitionResponse.class).setUrl("https://{domainMM}/mobile/service/index.php/competitionStart").setRequestBody(new ActivateCompetitionRequest(competitionID)).setErrorChecker(new ActivateCompetitionErrorChecker()));
    }

    @Override
    public Observable<List<GetCompetitionsResponse>> getCompetitions() {
        GetCompetitionsRequest request = new GetCompetitionsRequest();
        // The company config is read on each call, not at construction, so a company switch
        // between calls changes the organisation that is sent.
        request.setOrganisation(this.session.getCurrentCompanyConfig().getCompanyID());
        // The anonymous TypeToken subclass keeps the List<GetCompetitionsResponse> type argument,
        // which a plain Class object would lose to erasure.
        return this.client.request(new Request<List<GetCompetitionsResponse>>(new TypeToken<List<GetCompetitionsResponse>>() {
        }).setUrl("https://{domainMM}/mobile/service/index.php/competitionsRunning").setRequestBody(request));
    }
}
