/*
 * Sends the two bonus-book requests through ApiClient. Each request carries the company code read
 * from SecureStorage, with a fixed fallback when none is stored, and each requires authentication;
 * only the details request takes part in caching.
 */
package app.remote;

import app.contracts.SecureStorage;

import com.torlera.core.models.services.ActiveBonusBookRequest;
import com.torlera.core.models.services.ActiveBonusBookResponse;
import com.torlera.core.models.services.BonusBookDetailsRequest;
import com.torlera.core.models.services.BonusBookDetailsResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

public class BonusBookServiceImpl implements BonusBookService {

    private final ApiClient requestManager;
    private final SecureStorage config;

    @Inject
    public BonusBookServiceImpl(ApiClient requestManager, SecureStorage config) {
        this.requestManager = requestManager;
        this.config = config;
    }

    @Override
    public Observable<ActiveBonusBookResponse> getActiveConfig() {

        ActiveBonusBookRequest requestBody = new ActiveBonusBookRequest(config.get("preferences_company_code", "1401"));

        return requestManager.request(new Request<>(ActiveBonusBookResponse.class)
            .setUrl("https://{domainMM}/bonusBook/activeConfig")
            .setRequestBody(requestBody)
            .setAuthenticationRequired(true));
    }

    @Override
    public Observable<BonusBookDetailsResponse> getBonusBookDetails(boolean refreshFromCache) {
        // A false flag evicts the cached details entry before the request is built, and the
        // request is also marked non-cacheable. A true flag leaves the cache alone, so a stored
        // copy can be reused.
        if (!refreshFromCache) {
            requestManager.invalidateCache("/bonusBook/details");
        }

        BonusBookDetailsRequest requestBody = new BonusBookDetailsRequest(config.get(
            "preferences_company_code",
            "1401"
        ));

        // The TTL expression 30 * 60 evaluates to 1800. It only matters when setCacheable got
        // true, that is when refreshFromCache is true.
        return requestManager.request(new Request<>(BonusBookDetailsResponse.class)
            .setUrl("https://{domainMM}/bonusBook/bonusBook/details")
            .setRequestBody(requestBody)
            .setAuthenticationRequired(true)
            .setCacheable(refreshFromCache)
            .setCacheTtl(30 * 60));
    }
}
