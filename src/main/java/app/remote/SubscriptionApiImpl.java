/*
 * Wraps the subscription endpoints of the shop REST API. Each method builds a Request with a fixed
 * URL template, the authentication flag and a checker for that response type, then returns the
 * Observable that ApiClient gives back. Reads may be marked cacheable. Every write first asks the
 * client to drop the cached overview, and updates and item deletions also drop the cached detail,
 * so entries stored before the change are discarded. Each nested checker returns the response on
 * OK and otherwise throws a typed exception chosen by the status code.
 */
package app.remote;

import com.torlera.core.models.services.DeleteSubscriptionItemRequest;
import com.torlera.core.models.services.DeleteSubscriptionItemResponse;
import com.torlera.core.models.services.DeleteSubscriptionRequest;
import com.torlera.core.models.services.DeleteSubscriptionResponse;
import com.torlera.core.models.services.GetSubscriptionDetailRequest;
import com.torlera.core.models.services.GetSubscriptionDetailResponse;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.UpdateSubscriptionRequest;
import com.torlera.core.models.services.UpdateSubscriptionResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import app.errors.MinimumQuantityException;
import app.errors.InvalidPackagingException;
import app.errors.PackagingNotAvailableException;
import app.errors.NotLoggedInException;
import app.errors.SubscriptionNotFoundException;
import app.errors.NoSubscriptionsException;
import app.errors.FeatureNotAvailableException;
import app.errors.UnknownErrorException;
import app.errors.InsufficientStockException;
import app.errors.SubscriptionInProgressException;
import javax.inject.Inject;

public class SubscriptionApiImpl implements SubscriptionApi {
    private final ApiClient client;

    @Inject
    public SubscriptionApiImpl(ApiClient client) {
        this.client = client;
    }

    @Override
    public Observable<GetSubscriptionsOverviewResponse> getSubscriptionsOverview(boolean cache) {
        // With cache false, the cached overview is dropped and the request itself is marked
        // non-cacheable. With true, nothing is dropped and the reply may be taken from or put into
        // the cache.
        if (!cache) {
            this.client.invalidateCache("getSubscriptionsOverview");
        }
        // The body is a default-constructed request object with no fields set, since the overview
        // takes no parameters. Login is required, and the checker below maps the status.
        return this.client.request(new Request<>(GetSubscriptionsOverviewResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getSubscriptionsOverview/{locale}/1.0;sid=")
                .setRequestBody(new IntershopServiceRequest())
                .setCacheable(cache)
                .setAuthenticationRequired(true)
                .setErrorChecker(new GetSubscriptionsOverviewErrorChecker()));
    }

    /**
     * Public and static, so it can be created without an instance of the outer class.
     */
    public static class GetSubscriptionsOverviewErrorChecker implements Function<GetSubscriptionsOverviewResponse, GetSubscriptionsOverviewResponse> {
        @Override
        public GetSubscriptionsOverviewResponse apply(GetSubscriptionsOverviewResponse response) {
            // A null status code throws NullPointerException here, before the switch. Any status
            // not listed below, including unknown new ones, ends in UnknownErrorException.
            String statusCode = response.getStatusCode();
            statusCode.hashCode();
            switch (statusCode) {
                case "OK":
                    return response;
                case "ERROR_AUTHENTICATION":
                    throw new NotLoggedInException();
                case "FEATURE_NOT_AVAILABLE":
                    throw new FeatureNotAvailableException();
                case "NO_SUBSCRIPTIONS":
                    throw new NoSubscriptionsException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }

    @Override
    public Observable<GetSubscriptionDetailResponse> getSubscriptionDetail(String requisitionId) {
        GetSubscriptionDetailRequest body = new GetSubscriptionDetailRequest();
        // Only the requisition id goes into the body. The reply is cacheable, so a detail read may
        // reuse an earlier response until an update or an item deletion drops it.
        body.setRequisitionId(requisitionId);
        return this.client.request(new Request<>(GetSubscriptionDetailResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getSubscriptionDetail/{locale}/1.0;sid=")
                .setRequestBody(body)
                .setCacheable(true)
                .setAuthenticationRequired(true)
                .setErrorChecker(new GetSubscriptionDetailErrorChecker()));
    }

    public static class GetSubscriptionDetailErrorChecker implements Function<GetSubscriptionDetailResponse, GetSubscriptionDetailResponse> {
        @Override
        public GetSubscriptionDetailResponse apply(GetSubscriptionDetailResponse response) {
            String statusCode = response.getStatusCode();
            // Calling hashCode makes a null status fail with NullPointerException before any case
            // is matched. Unlike the overview checker, this one has no feature or empty-list case;
            // a missing subscription gets its own exception.
            statusCode.hashCode();
            switch (statusCode) {
                case "OK":
                    return response;
                case "ERROR_AUTHENTICATION":
                    throw new NotLoggedInException();
                case "ERROR_SUBSCRIPTION_NOT_FOUND":
                    throw new SubscriptionNotFoundException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }

    @Override
    public Observable<DeleteSubscriptionResponse> deleteSubscription(String requisitionId) {
        // The overview cache is dropped as soon as this method is called, before the request is
        // even built. This happens whether or not the returned Observable is subscribed or
        // succeeds.
        this.client.invalidateCache("getSubscriptionsOverview");
        DeleteSubscriptionRequest body = new DeleteSubscriptionRequest();
        body.setRequisitionId(requisitionId);
        // setCacheable is not called here, so caching follows the Request default.
        return this.client.request(new Request<>(DeleteSubscriptionResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/deleteSubscription/{locale}/1.0;sid=")
                .setRequestBody(body)
                .setAuthenticationRequired(true)
                .setErrorChecker(new DeleteSubscriptionErrorChecker()));
    }

    /**
     * Unlike the overview and detail checkers, this one has no authentication case. An expired
     * login shows up as UnknownErrorException, like every other status that is not OK.
     */
    public static class DeleteSubscriptionErrorChecker implements Function<DeleteSubscriptionResponse, DeleteSubscriptionResponse> {
        @Override
        public DeleteSubscriptionResponse apply(DeleteSubscriptionResponse response) {
            // Only an exact "OK" passes. A null status compares unequal here and also ends in
            // UnknownErrorException, not a NullPointerException.
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }
            throw new UnknownErrorException();
        }
    }

    @Override
    public Observable<UpdateSubscriptionResponse> updateSubscription(String requisitionId, String itemUUID, int count, int pu) {
        // Both the overview and the detail keys are dropped at call time, before the request is
        // sent or its reply checked.
        this.client.invalidateCache("getSubscriptionsOverview");
        this.client.invalidateCache("getSubscriptionDetail");
        UpdateSubscriptionRequest body = new UpdateSubscriptionRequest();
        // count and pu are passed through unchecked. A bad quantity or packaging is rejected by
        // the server, whose status codes the checker below maps to exceptions.
        body.setRequisitionId(requisitionId);
        body.setItemUUID(itemUUID);
        body.setCount(count);
        body.setPu(pu);
        return this.client.request(new Request<>(UpdateSubscriptionResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/updateSubscription/{locale}/1.0;sid=")
                .setRequestBody(body)
                .setAuthenticationRequired(true)
                .setErrorChecker(new UpdateSubscriptionErrorChecker()));
    }

    public static class UpdateSubscriptionErrorChecker implements Function<UpdateSubscriptionResponse, UpdateSubscriptionResponse> {
        @Override
        public UpdateSubscriptionResponse apply(UpdateSubscriptionResponse response) {
            // Each business status maps to its own exception type so callers can tell them apart.
            // Every other status ends in UnknownErrorException; a null one throws NullPointerException
            // first.
            String statusCode = response.getStatusCode();
            statusCode.hashCode();
            switch (statusCode) {
                case "OK":
                    return response;
                case "ERROR_UPDATE_PROGRESSED_SUBSCRIPTION":
                    throw new SubscriptionInProgressException();
                case "ERROR_ORDER_QUANTITY":
                    throw new MinimumQuantityException();
                case "ERROR_PACKAGING":
                    throw new InvalidPackagingException();
                case "ERROR_PACKAGING_NOT_AVAILABLE":
                    throw new PackagingNotAvailableException();
                case "ERROR_INSUFFICIENT_STOCK":
                    throw new InsufficientStockException();
                default:
                    throw new UnknownErrorException();
            }
        }
    }

    @Override
    public Observable<DeleteSubscriptionItemResponse> deleteSubscriptionItem(String requisitionId, String itemUUID) {
        // Same invalidation as in updateSubscription: both keys are dropped at call time, even if
        // the delete later fails.
        this.client.invalidateCache("getSubscriptionsOverview");
        this.client.invalidateCache("getSubscriptionDetail");
        DeleteSubscriptionItemRequest body = new DeleteSubscriptionItemRequest();
        body.setRequisitionId(requisitionId);
        body.setItemUUID(itemUUID);
        return this.client.request(new Request<>(DeleteSubscriptionItemResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/deleteSubscriptionItem/{locale}/1.0;sid=")
                .setRequestBody(body)
                .setAuthenticationRequired(true)
                .setErrorChecker(new DeleteSubscriptionItemErrorChecker()));
    }

    public static class DeleteSubscriptionItemErrorChecker implements Function<DeleteSubscriptionItemResponse, DeleteSubscriptionItemResponse> {
        @Override
        public DeleteSubscriptionItemResponse apply(DeleteSubscriptionItemResponse response) {
            // Any status other than an exact OK, a null one included, becomes
            // UnknownErrorException. Every failure of an item delete therefore reaches the caller
            // as the same exception type.
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }
            throw new UnknownErrorException();
        }
    }
}
