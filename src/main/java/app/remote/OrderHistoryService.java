/*
 * Declares the reactive order-history calls: a single order's detail, a history detail by order,
 * type and reference, and an overview filtered by a bus event.
 */
package app.remote;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.GetOrderDetailResponse;
import com.torlera.core.models.services.GetOrderHistoryDetailResponse;
import com.torlera.core.models.services.GetOrderHistoryOverviewResponse;

import io.reactivex.rxjava3.core.Observable;

public interface OrderHistoryService {
    /**
     * The cacheable flag is passed through to the implementation, which decides how to honor it.
     */
    Observable<GetOrderDetailResponse> getOrderDetail(String orderId, String type, boolean cacheable);

    Observable<GetOrderHistoryDetailResponse> getOrderHistoryDetail(String orderId, String type, String reference);

    Observable<GetOrderHistoryOverviewResponse> getOrderHistoryOverview(BusEvents.OrderHistoryFilterEvent filterEvent);
}
