/*
 * Declares the Scan&Go remote calls. Each returns an Observable except trackStoreInfo, which only
 * clears cached state.
 */
package app.remote;

import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.services.CheckFendeMexAuthorizationResponse;
import com.torlera.core.models.services.fendemex.FendeMexCheckCouponResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetArticleDataResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetServicesResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderRequest;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Scan&Go calls: store info, article data, coupons, services, order transfer and status.
 */
public interface FendeMexService {

    /**
     * The answer may come from cache, so call trackStoreInfo first when a fresh answer is needed.
     */
    Observable<FendeMexGetStoreInfoResponse> getStoreInfo(String plant);

    /**
     * Drops the cached store info, so the next getStoreInfo asks the server again.
     */
    void trackStoreInfo();

    /**
     * The coupon is checked against the given cart items in the given plant.
     */
    Observable<FendeMexCheckCouponResponse> checkCoupon(String plant, String coupon, List<FendeMexCartItem> items);

    Observable<FendeMexGetServicesResponse> getServices();

    Observable<FendeMexGetArticleDataResponse> getArticleData(String code);

    /**
     * The caller builds the whole request model.
     */
    Observable<FendeMexTransferOrderResponse> transferOrder(FendeMexTransferOrderRequest request);

    /**
     * Returns the raw response text, not a typed model.
     */
    Observable<String> setStatus(String storeId, String status);

    /**
     * Takes no arguments, so the check applies to the authenticated user.
     */
    Observable<CheckFendeMexAuthorizationResponse> checkAuthorization();
}
