/*
 * Declares the approval operations as RxJava Observables: an overview of approval orders, one
 * order's detail by invoice number, a count, submitting a decision with accept, unlock and reason
 * values, and a refresh call.
 */
package app.remote;

import com.torlera.core.models.services.DoApprovalDecisionResponse;
import com.torlera.core.models.services.GetApprovalOrderDetailResponse;
import com.torlera.core.models.services.GetApprovalOrdersOverviewResponse;

import io.reactivex.rxjava3.core.Observable;

public interface ApprovalService {

  Observable<GetApprovalOrdersOverviewResponse> getApprovalOrders();

  Observable<DoApprovalDecisionResponse> submitDecision(String invoiceNo, Boolean accept, Boolean unlockInvoice, String reason);

  Observable<Integer> getApprovalCount();

  Observable<GetApprovalOrderDetailResponse> getApprovalOrderDetail(String invoiceNo);

  void refresh();
}
