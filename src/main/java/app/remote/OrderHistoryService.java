package app.remote;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.GetOrderDetailResponse;
import com.torlera.core.models.services.GetOrderHistoryDetailResponse;
import com.torlera.core.models.services.GetOrderHistoryOverviewResponse;

import eg.c_2;

/**
 * Only getOrderDetail lets the caller choose whether a cached answer may be used.
 */
public interface OrderHistoryService {
    c_2<GetOrderDetailResponse> getOrderDetail(String orderId, String type, boolean cacheable);

    c_2<GetOrderHistoryDetailResponse> getOrderHistoryDetail(String orderId, String type, String reference);

    c_2<GetOrderHistoryOverviewResponse> getOrderHistoryOverview(BusEvents.OrderHistoryFilterEvent filterEvent);
}
