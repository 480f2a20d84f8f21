package app.remote;

import com.torlera.core.models.services.DeleteSubscriptionItemResponse;
import com.torlera.core.models.services.DeleteSubscriptionResponse;
import com.torlera.core.models.services.GetSubscriptionDetailResponse;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.services.UpdateSubscriptionResponse;

import eg.c_2;

/**
 * Subscription items are addressed by subscription id plus item id, and updates by purchase line
 * id.
 */
public interface SubscriptionApi {

    c_2<DeleteSubscriptionItemResponse> deleteSubscriptionItem(String subscriptionId, String itemId);

    c_2<GetSubscriptionsOverviewResponse> getSubscriptionsOverview(boolean saveToCache);

    c_2<DeleteSubscriptionResponse> deleteSubscription(String subscriptionId);

    c_2<UpdateSubscriptionResponse> updateSubscription(String purchaseLineId, String currencyCode, int quantity, int interval);

    /**
     * The detail call takes a complete request URL rather than a subscription id.
     */
    c_2<GetSubscriptionDetailResponse> getSubscriptionDetail(String requestUrl);
}
