/*
 * Builds three order requests (history overview, history detail and order detail) and sends each
 * through the shared API client with authentication required. Each method picks one identifying
 * set of fields from its arguments, leaves the rest of the request unset and returns the client's
 * Observable directly. The two history calls attach nested checkers that pass only accepted status
 * codes and turn any other into UnknownErrorException. The order detail call attaches no checker.
 */
package app.remote;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.GetOrderDetailRequest;
import com.torlera.core.models.services.GetOrderDetailResponse;
import com.torlera.core.models.services.GetOrderHistoryDetailRequest;
import com.torlera.core.models.services.GetOrderHistoryDetailResponse;
import com.torlera.core.models.services.GetOrderHistoryOverviewRequest;
import com.torlera.core.models.services.GetOrderHistoryOverviewResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import app.functions.Mapper;

import app.errors.UnknownErrorException;
import javax.inject.Inject;

/**
 * Service used to fetch information regarding orders.
 */
public class OrderServiceImpl implements OrderHistoryService {

    private final ApiClient client;

    @Inject
    public OrderServiceImpl(ApiClient client) {
        this.client = client;
    }

    @Override
    public Observable<GetOrderHistoryOverviewResponse> getOrderHistoryOverview(BusEvents.OrderHistoryFilterEvent orderHistoryFilterEvent) {

        GetOrderHistoryOverviewRequest getOrderHistoryOverviewRequest = new GetOrderHistoryOverviewRequest();

        // A null filter event sends an empty request, so the overview is not narrowed by term or
        // dates.
        if (orderHistoryFilterEvent != null) {
            String searchTypeTerm = orderHistoryFilterEvent.getSearchTerm();
            String type = orderHistoryFilterEvent.getSearchTermType();
            String dateFrom = orderHistoryFilterEvent.getDateFrom();
            String dateTo = orderHistoryFilterEvent.getDateTo();

            // A search term wins over a date range, but only if it is non-blank after trimming and
            // has a type. For example, a term of "   " with both dates set falls through to the
            // date branch, while a term with a null type and only dateFrom set sends no filter at
            // all.
            if (searchTypeTerm != null && searchTypeTerm.trim().length() > 0 && type != null) {
                getOrderHistoryOverviewRequest.setSearchTerm(searchTypeTerm);
                getOrderHistoryOverviewRequest.setSearchTermType(type);
            } else if (dateFrom != null && dateTo != null) {
                // Both date bounds are needed; a range missing either end is dropped rather than
                // sent half-open.
                getOrderHistoryOverviewRequest.setDateTo(dateTo);
                getOrderHistoryOverviewRequest.setDateFrom(dateFrom);
            }
        }

        return client.request(new Request<>(GetOrderHistoryOverviewResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getOrderHistoryOverview/{locale}/2.0;sid=")
                .setRequestBody(getOrderHistoryOverviewRequest)
                .setAuthenticationRequired(true)
                .setErrorChecker(new OrderHistoryOverviewErrorChecker()));
    }

    @Override
    public Observable<GetOrderHistoryDetailResponse> getOrderHistoryDetail(final String requisitionNr, final String hmac, final String orderUuid) {

        GetOrderHistoryDetailRequest getOrderHistoryDetailRequest = new GetOrderHistoryDetailRequest();
        // An order UUID takes precedence; only without it are the requisition number and hmac
        // sent, each passed as given even if null.
        if (orderUuid != null) {
            getOrderHistoryDetailRequest.setOrderNumber(orderUuid);
        } else {
            getOrderHistoryDetailRequest.setRequisitionNumber(requisitionNr);
            getOrderHistoryDetailRequest.setHmac(hmac);
        }

        return client.request(new Request<>(GetOrderHistoryDetailResponse.class)
                .setCacheable(true)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getOrderHistoryDetail/{locale}/1.3;sid=")
                .setRequestBody(getOrderHistoryDetailRequest)
                .setAuthenticationRequired(true)
                .setErrorChecker(new OrderHistoryDetailErrorChecker()));
    }

    @Override
    public Observable<GetOrderDetailResponse> getOrderDetail(String orderNr, String orderUuid, boolean forceNewRequest) {
        GetOrderDetailRequest getOrderDetailRequest = new GetOrderDetailRequest();
        // Same precedence as the history detail: the UUID when present, otherwise the ERP order
        // number.
        if (orderUuid != null) {
            getOrderDetailRequest.setOrderUuid(orderUuid);

        } else {
            getOrderDetailRequest.setErpOrderNo(orderNr);
        }

        // Whether this request is cacheable is decided by the caller through forceNewRequest,
        // while the history detail call is always cacheable.
        return client.request(new Request<>(GetOrderDetailResponse.class)
                .setCacheable(forceNewRequest)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getOrderDetail/{locale}/1.0;sid=")
                .setRequestBody(getOrderDetailRequest)
                .setAuthenticationRequired(true));
    }

    /**
     * Any status other than OK, including null, throws UnknownErrorException.
     */
    static class OrderHistoryDetailErrorChecker implements Mapper<GetOrderHistoryDetailResponse, GetOrderHistoryDetailResponse> {

        @Override
        public GetOrderHistoryDetailResponse apply(GetOrderHistoryDetailResponse getOrderHistoryDetailResponse) {
            // Comparing from the literal keeps a null status code from raising
            // NullPointerException and sends it on to the exception below.
            if ("OK".equals(getOrderHistoryDetailResponse.getStatusCode())) {
                return getOrderHistoryDetailResponse;
            }

            throw new UnknownErrorException();
        }
    }

    /**
     * Accepts two statuses, OK and NO_ORDER_HISTORY, and any other status, including null, throws
     * UnknownErrorException.
     */
    static class OrderHistoryOverviewErrorChecker implements Mapper<GetOrderHistoryOverviewResponse, GetOrderHistoryOverviewResponse> {

        @Override
        public GetOrderHistoryOverviewResponse apply(GetOrderHistoryOverviewResponse getOrderHistoryOverviewResponse) {
            if ("OK".equals(getOrderHistoryOverviewResponse.getStatusCode()) ||
                    "NO_ORDER_HISTORY".equals(getOrderHistoryOverviewResponse.getStatusCode())) {
                return getOrderHistoryOverviewResponse;
            }

            throw new UnknownErrorException();
        }
    }
}
