/*
 * Loads dashboard entries from the mobile service for the current session. fetchDashboards builds
 * a request that carries the login flag and, for a logged-in user, that user's highest-priority
 * consumer group. It then hands the request to the shared ApiClient and returns its Observable of
 * response lists.
 */
package app.remote;

import com.google.common.reflect.TypeToken;
import com.torlera.core.models.services.GetDashboardRequest;
import com.torlera.core.models.services.GetDashboardResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

public class DashboardRepository implements DashboardSource {

    private final ApiClient client;
    private final UserAccountService session;

    @Inject
    public DashboardRepository(ApiClient calDavRepository, AuthService contextRepository) {
        this.client = calDavRepository;
        this.session = contextRepository;
    }

    @Override
    public Observable<List<GetDashboardResponse>> fetchDashboards() {
        GetDashboardRequest request = new GetDashboardRequest();
        request.setLoggedIn(session.isLoggedIn());

        // Consumer groups are set only when the session is logged in and both the login response
        // and its user exist; otherwise the request is sent without setting them.
        if (session.isLoggedIn() && session.getLoginResponse() != null && session.getLoginResponse().getUser() != null) {
            request.setConsumerGroups(Collections.singletonList(session.getLoginResponse().getUser().getHighestPriorityConsumerGroup()));
        }

        // The anonymous TypeToken subclass keeps the generic type List<GetDashboardResponse>,
        // which a plain Class literal cannot express.
        return client.request(new Request<>(new TypeToken<List<GetDashboardResponse>>() {
        }).setUrl("https://{domainMM}/mobile/service/index.php/dashboard/{company}/{language}/9/{debug}").setRequestBody(request));
    }
}
