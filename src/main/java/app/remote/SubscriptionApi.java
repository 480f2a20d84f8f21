/*
 * Declares subscription operations as RxJava streams: reading the overview and one subscription's
 * detail, updating an item with a count, and deleting either a whole subscription or a single
 * item.
 */
package app.remote;

import com.torlera.core.models.services.DeleteSubscriptionItemResponse;
import com.torlera.core.models.services.DeleteSubscriptionResponse;
import com.torlera.core.models.services.GetSubscriptionDetailResponse;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.services.UpdateSubscriptionResponse;

import io.reactivex.rxjava3.core.Observable;

public interface SubscriptionApi {

    Observable<DeleteSubscriptionItemResponse> deleteSubscriptionItem(String subscriptionId, String itemId);

    /**
     * The saveToCache flag is only passed through to the implementation.
     */
    Observable<GetSubscriptionsOverviewResponse> getSubscriptionsOverview(boolean saveToCache);

    Observable<DeleteSubscriptionResponse> deleteSubscription(String subscriptionId);

    Observable<UpdateSubscriptionResponse> updateSubscription(String requisitionId, String itemUUID, int count, int pu);

    /**
     * The detail is fetched by a request URL that the caller supplies, not by a subscription id.
     */
    Observable<GetSubscriptionDetailResponse> getSubscriptionDetail(String requestUrl);
}
