package app.remote;

import com.torlera.core.models.services.DoApprovalDecisionResponse;
import com.torlera.core.models.services.GetApprovalOrderDetailResponse;
import com.torlera.core.models.services.GetApprovalOrdersOverviewResponse;

import eg.c_2;

/**
 * submitDecision takes boxed Booleans, so null is a possible argument. refresh returns nothing to
 * wait on.
 */
public interface ApprovalService {

  c_2<GetApprovalOrdersOverviewResponse> getApprovalOrders();

  c_2<DoApprovalDecisionResponse> submitDecision(String invoiceNo, Boolean accept, Boolean unlockInvoice, String reason);

  c_2<Integer> getApprovalCount();

  c_2<GetApprovalOrderDetailResponse> getApprovalOrderDetail(String invoiceNo);

  void refresh();
}
