/*
 * Serves every wiper lookup from one cacheable media-service endpoint. Each method wraps its
 * arguments in a WiperRequest, marks the Request cacheable and passes it to ApiClient.request. The
 * methods differ only in which WiperRequest constructor they use and in the response type they
 * decode.
 */
package app.remote;

import com.google.common.reflect.TypeToken;
import com.torlera.core.models.services.WiperModel;
import com.torlera.core.models.services.WiperRequest;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import javax.inject.Inject;

public class WiperRepository implements WiperApi {

    private final ApiClient client;

    @Inject
    public WiperRepository(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override
    public Observable<List<String>> getWiperSuggestions(String query) {
        // The anonymous TypeToken subclass keeps the List<String> element type, which a Class
        // literal cannot carry; the same holds for the methods below.
        return client.request(new Request<>(new TypeToken<List<String>>() {
        }).setCacheable(true).setUrl("https://{domainMedia}/stmedia/vendor/finders/wiper_service.php?context={company}_{locale_language}").setRequestBody(new WiperRequest(query)));
    }

    @Override
    public Observable<List<String>> getWiperSuggestionsFiltered(String query, String year, String make) {
        return client.request(new Request<>(new TypeToken<List<String>>() {
        }).setCacheable(true).setUrl("https://{domainMedia}/stmedia/vendor/finders/wiper_service.php?context={company}_{locale_language}").setRequestBody(new WiperRequest(query, year, make)));
    }

    @Override
    public Observable<List<String>> getWiperSuggestionsForPair(String year, String make) {
        // Uses the two-argument WiperRequest constructor with year and make and no query.
        return client.request(new Request<>(new TypeToken<List<String>>() {
        }).setCacheable(true).setUrl("https://{domainMedia}/stmedia/vendor/finders/wiper_service.php?context={company}_{locale_language}").setRequestBody(new WiperRequest(year, make)));
    }

    @Override
    public Observable<List<String>> getAllWiperSuggestions() {
        // Built with the no-argument WiperRequest, so no query, year or make is passed.
        return client.request(new Request<>(new TypeToken<List<String>>() {
        }).setCacheable(true).setUrl("https://{domainMedia}/stmedia/vendor/finders/wiper_service.php?context={company}_{locale_language}").setRequestBody(new WiperRequest()));
    }

    @Override
    public Observable<List<WiperModel>> getWiperModels(String query, String year, String make, String model) {
        // Uses the same endpoint as the suggestion calls but decodes the response as
        // List<WiperModel>, and all four values go into the request.
        return client.request(new Request<>(new TypeToken<List<WiperModel>>() {
        }).setCacheable(true).setUrl("https://{domainMedia}/stmedia/vendor/finders/wiper_service.php?context={company}_{locale_language}").setRequestBody(new WiperRequest(query, year, make, model)));
    }
}
