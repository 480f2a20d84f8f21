/*
 * Builds one ApiClient request per Scan&Go call and returns the client's Observable as is. Store
 * info and article data are cacheable, and trackStoreInfo clears store info by the same name that
 * forms its path segment. Coupon checks build their body from the cart through the article mapper,
 * while transfer orders send the caller's request model as the body.
 */
package app.remote;

import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.services.CheckFendeMexAuthorizationResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.fendemex.FendeMexCheckCouponRequest;
import com.torlera.core.models.services.fendemex.FendeMexCheckCouponResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetArticleDataResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetServicesResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderRequest;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderResponse;
import com.torlera.core.models.services.helpers.Request;

import app.mapping.FendeMexCouponArticleMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import javax.inject.Inject;

/**
 * Scan&Go calls on the {domainFendeMex} host. Lookups without a request model are GET calls with
 * their parameters in the path; the authorization check goes to the shop's REST API.
 */
public class FendeMexServiceImpl implements FendeMexService {

    /**
     * Every Scan&Go path is appended to this base, so only the store info name needs its own
     * constant.
     */
    private static final String BASE_URL = "https://{domainFendeMex}/fendemex/{company}/";
    /**
     * The store info URL and trackStoreInfo share this constant, so both always use the same name.
     */
    private static final String STORE_INFO = "getStoreInfo";

    private final ApiClient client;
    private final FendeMexCouponArticleMapper articleMapper;

    @Inject
    public FendeMexServiceImpl(ApiClient client, FendeMexCouponArticleMapper articleMapper) {
        this.client = client;
        this.articleMapper = articleMapper;
    }

    @Override
    public Observable<FendeMexGetStoreInfoResponse> getStoreInfo(String plant) {
        // The plant is appended as given, so for plant P1 the URL ends in getStoreInfo/P1. The
        // answer is kept with a time limit of 60, while article data sets no limit here.
        return client.request(new Request<>(FendeMexGetStoreInfoResponse.class)
                .setCacheable(true)
                .setCacheTtl(60)
                .setUrl(BASE_URL + STORE_INFO + "/" + plant)
                .setRequestMethod(Request.GET));
    }

    @Override
    public void trackStoreInfo() {
        client.invalidateCache(STORE_INFO);
    }

    @Override
    public Observable<FendeMexCheckCouponResponse> checkCoupon(String plant, String coupon, List<FendeMexCartItem> items) {
        // The mapper turns the cart items and the plant into the article list for the coupon
        // check. No request method is set, so Request's default applies.
        FendeMexCheckCouponRequest request = new FendeMexCheckCouponRequest();
        request.setCoupon(coupon);
        request.setArticles(articleMapper.buildCheckCouponArticles(items, plant));

        return client.request(new Request<>(FendeMexCheckCouponResponse.class)
                .setUrl(BASE_URL + "checkCoupon")
                .setRequestBody(request));
    }

    @Override
    public Observable<FendeMexGetServicesResponse> getServices() {
        return client.request(new Request<>(FendeMexGetServicesResponse.class)
                .setUrl(BASE_URL + "getServices")
                .setRequestMethod(Request.GET));
    }

    @Override
    public Observable<FendeMexGetArticleDataResponse> getArticleData(String code) {
        // The code is appended to the path, so for code A1 the URL ends in getArticleData/A1.
        return client.request(new Request<>(FendeMexGetArticleDataResponse.class)
                .setCacheable(true)
                .setUrl(BASE_URL + "getArticleData/" + code)
                .setRequestMethod(Request.GET));
    }

    @Override
    public Observable<FendeMexTransferOrderResponse> transferOrder(FendeMexTransferOrderRequest request) {
        return client.request(new Request<>(FendeMexTransferOrderResponse.class)
                .setUrl(BASE_URL + "transferOrder")
                .setRequestBody(request));
    }

    @Override
    public Observable<String> setStatus(String storeId, String status) {
        // Both values go straight into the path, so storeId S1 and status DONE give
        // setStatus/S1/DONE. The response is read as a plain String.
        return client.request(new Request<>(String.class)
                .setUrl(BASE_URL + "setStatus/" + storeId + "/" + status)
                .setRequestMethod(Request.GET));
    }

    @Override
    public Observable<CheckFendeMexAuthorizationResponse> checkAuthorization() {
        // Unlike the other calls, this one goes to the {domain} host, sends an empty base request
        // body and requires authentication.
        return client.request(new Request<>(CheckFendeMexAuthorizationResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/checkFendeMexAuthorization/{locale}/1.0;sid=")
                .setRequestBody(new IntershopServiceRequest())
                .setAuthenticationRequired(true));
    }
}
