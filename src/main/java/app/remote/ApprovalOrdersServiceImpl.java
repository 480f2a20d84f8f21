/*
 * Calls the approval-order endpoints through ApiClient to list orders awaiting approval, load one
 * order's detail and send a decision. getApprovalCount returns a single stream built in the
 * constructor: each value pushed into refreshSubject, starting with its default, fetches the list
 * again and maps it to its size. Listing and detail responses pass through error checkers that
 * turn unexpected status codes into exceptions; the decision call has none.
 */
package app.remote;

import com.torlera.core.models.services.DoApprovalDecisionResponse;
import com.torlera.core.models.services.GetApprovalOrderDetailRequest;
import com.torlera.core.models.services.GetApprovalOrderDetailResponse;
import com.torlera.core.models.services.GetApprovalOrdersOverviewResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.helpers.Request;

import app.errors.UnknownErrorException;
import app.errors.WorkflowNotFoundException;
import app.functions.Mapper;
import app.shop.SessionState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Orders that wait for the user's approval, their details and the user's decision. The open-order
 * count is shared by all callers and is loaded again on every refresh.
 */
@Singleton
public class ApprovalOrdersServiceImpl implements ApprovalService {

    private final ApiClient client;

    /**
     * Only the fact that it emits matters; every emission, whatever its value, triggers a new
     * count fetch.
     */
    private final Subject<Boolean> refreshSubject;

    private final Observable<Integer> approvalCount;

    @Inject
    public ApprovalOrdersServiceImpl(ApiClient client) {
        this.client = client;
        this.refreshSubject = BehaviorSubject.createDefault(true);
        // switchMap drops a fetch still running when refresh fires again, so an older count never
        // arrives after a newer one. replay(1).autoConnect() connects on the first subscriber,
        // gives later subscribers the last count at once, and stays connected after subscribers
        // leave.
        this.approvalCount = refreshSubject.switchMap(refresh -> fetchApprovalCount())
                .replay(1)
                .autoConnect();
    }

    // Without a session, or when the request fails, the count is 0.
    private Observable<Integer> fetchApprovalCount() {
        // The session is checked on each refresh, not once; after a login the count stays 0 until
        // refresh is called.
        if (!SessionState.hasSession()) {
            return Observable.just(0);
        }
        // An open list of three orders gives 3, a null list gives 0. onErrorReturnItem keeps a
        // failed request inside switchMap; otherwise the error would end approvalCount for every
        // subscriber.
        return getApprovalOrders()
                .map(response -> response.getOpenApprovalOrders() != null ? response.getOpenApprovalOrders().size() : 0)
                .onErrorReturnItem(0);
    }

    @Override
    public Observable<GetApprovalOrdersOverviewResponse> getApprovalOrders() {
        // Each call sends a new request; the count fetch goes through here too, so a non-OK status
        // becomes a count of 0.
        return client.request(new Request<>(GetApprovalOrdersOverviewResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getApprovalOrdersOverview/{locale}/1.0;sid=")
                .setRequestBody(new IntershopServiceRequest())
                .setAuthenticationRequired(true)
                .setErrorChecker(new ApprovalOrdersErrorChecker()));
    }

    /**
     * This method does not call refresh, so getApprovalCount reflects the decision only after
     * refresh is called.
     */
    @Override
    public Observable<DoApprovalDecisionResponse> submitDecision(String invoiceNo, Boolean accept, Boolean unlockInvoice, String reason) {
        ApprovalDecisionRequest request = new ApprovalDecisionRequest();
        // The id passed in as invoiceNo is sent as the workflow id.
        request.workFlowID = invoiceNo;
        request.approve = accept;
        request.addToCart = unlockInvoice;
        request.comment = reason;

        // No error checker is set, so the caller receives the response whatever its status code.
        return client.request(new Request<>(DoApprovalDecisionResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/doApprovalDecision/{locale}/1.0;sid=")
                .setRequestBody(request)
                .setAuthenticationRequired(true));
    }

    @Override
    public Observable<Integer> getApprovalCount() {
        return approvalCount;
    }

    @Override
    public Observable<GetApprovalOrderDetailResponse> getApprovalOrderDetail(String invoiceNo) {
        GetApprovalOrderDetailRequest request = new GetApprovalOrderDetailRequest();
        request.setWorkFlowID(invoiceNo);

        return client.request(new Request<>(GetApprovalOrderDetailResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getApprovalOrderDetail/{locale}/1.0;sid=")
                .setRequestBody(request)
                .setAuthenticationRequired(true)
                .setErrorChecker(new ApprovalOrderDetailErrorChecker()));
    }

    @Override
    public void refresh() {
        refreshSubject.onNext(true);
    }

    /**
     * Body of doApprovalDecision. A null field is left out of the JSON.
     */
    static class ApprovalDecisionRequest extends IntershopServiceRequest {
        String workFlowID;
        Boolean approve;
        Boolean addToCart;
        String comment;
    }

    static class ApprovalOrdersErrorChecker implements Mapper<GetApprovalOrdersOverviewResponse, GetApprovalOrdersOverviewResponse> {
        @Override
        public GetApprovalOrdersOverviewResponse apply(GetApprovalOrdersOverviewResponse response) {
            // "OK".equals also handles a null status code, which ends in UnknownErrorException.
            if (!"OK".equals(response.getStatusCode())) {
                throw new UnknownErrorException();
            }
            return response;
        }
    }

    /**
     * NOT_VALID passes, so the presenter can still show the items of an order that can no longer
     * be decided.
     */
    static class ApprovalOrderDetailErrorChecker implements Mapper<GetApprovalOrderDetailResponse, GetApprovalOrderDetailResponse> {
        @Override
        public GetApprovalOrderDetailResponse apply(GetApprovalOrderDetailResponse response) {
            // A null or any other status code falls through to UnknownErrorException.
            if ("OK".equals(response.getStatusCode()) || "NOT_VALID".equals(response.getStatusCode())) {
                return response;
            } else if ("WORKFLOW_NOT_FOUND".equals(response.getStatusCode())) {
                throw new WorkflowNotFoundException();
            }
            throw new UnknownErrorException();
        }
    }
}
