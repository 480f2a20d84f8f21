/*
 * Declares one reactive call that fetches same-day delivery data for the given branch IDs.
 */
package app.remote;

import com.torlera.core.models.services.GetSameDayDeliveryBranchDataResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SameDayDeliverySource {
    Observable<GetSameDayDeliveryBranchDataResponse> fetchBranchData(List<String> branchIds);
}
