/*
 * Fetches the application worlds, and the theme worlds under one application world, through
 * ApiClient as cacheable, authenticated requests. Each response passes a status checker that
 * returns it only on "OK" and maps authentication failure to NotAuthorizedException and an empty
 * result to QuoteException.
 */
package app.remote;

import com.torlera.core.models.services.GetApplicationWorldsRequest;
import com.torlera.core.models.services.GetApplicationWorldsResponse;
import com.torlera.core.models.services.GetThemeWorldsByApplicationWorldRequest;
import com.torlera.core.models.services.GetThemeWorldsByApplicationWorldResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import app.functions.Mapper;

import app.errors.NotAuthorizedException;
import app.errors.QuoteException;
import app.errors.UnknownErrorException;
import javax.inject.Inject;

public class ShopWorldsService implements WorldApi {
    private final ApiClient client;

    @Inject
    public ShopWorldsService(ApiClient client) {
        this.client = client;
    }

    @Override
    public Observable<GetThemeWorldsByApplicationWorldResponse> getThemeWorlds(String appWorldId) {
        GetThemeWorldsByApplicationWorldRequest req = new GetThemeWorldsByApplicationWorldRequest();
        // The only input is the application world id, carried in the request body rather than the
        // URL.
        req.setAppWorldID(appWorldId);
        // Caching is switched on without a TTL, so Request's default lifetime applies, unlike the
        // explicit 1800 in EncoreActionsProvider.
        return this.client
                .request(new Request<>(GetThemeWorldsByApplicationWorldResponse.class)
                        .setCacheable(true)
                        .setUrl("https://{domain}/EXT-REST-API/{company}/getThemeWorldsByApplicationWorld/{locale}/1.0;sid=")
                        .setRequestBody(req)
                        .setAuthenticationRequired(true)
                        .setErrorChecker(new ThemeWorldsErrorChecker()));
    }

    @Override
    public Observable<GetApplicationWorldsResponse> getApplicationWorlds() {
        // Sends a new, empty GetApplicationWorldsRequest as the body.
        return this.client
                .request(new Request<>(GetApplicationWorldsResponse.class)
                        .setCacheable(true)
                        .setUrl("https://{domain}/EXT-REST-API/{company}/getApplicationWorlds/{locale}/1.0;sid=")
                        .setRequestBody(new GetApplicationWorldsRequest())
                        .setAuthenticationRequired(true)
                        .setErrorChecker(new ApplicationWorldsErrorChecker()));
    }

    /**
     * The switch on the status string throws NullPointerException when the status code is null,
     * before any case is tried.
     */
    static class ThemeWorldsErrorChecker implements Mapper<GetThemeWorldsByApplicationWorldResponse, GetThemeWorldsByApplicationWorldResponse> {
        @Override
        public GetThemeWorldsByApplicationWorldResponse apply(GetThemeWorldsByApplicationWorldResponse response) {
            switch (response.getStatusCode()) {
                case "OK":
                    return response;
                case "ERROR_AUTHENTICATION":
                    throw new NotAuthorizedException();
                // This endpoint's empty-result code is "NO_RESULT" (singular); a "NO_RESULTS"
                // status here falls to the default and becomes UnknownErrorException.
                case "NO_RESULT":
                    throw new QuoteException();
                default:
                    // Any status not listed, including new codes, ends up as UnknownErrorException.
                    throw new UnknownErrorException();
            }
        }
    }

    /**
     * Maps OK, authentication failure and empty result the same way as ThemeWorldsErrorChecker
     * and, like it, throws NullPointerException from the switch on a null status.
     */
    static class ApplicationWorldsErrorChecker implements Mapper<GetApplicationWorldsResponse, GetApplicationWorldsResponse> {
        @Override
        public GetApplicationWorldsResponse apply(GetApplicationWorldsResponse response) {
            // This endpoint's empty-result code is "NO_RESULTS" (plural). Authentication failure
            // maps to NotAuthorizedException, the same as for theme worlds.
            switch (response.getStatusCode()) {
                case "OK":
                    return response;
                case "NO_RESULTS":
                    throw new QuoteException();
                case "ERROR_AUTHENTICATION":
                    throw new NotAuthorizedException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }
}
