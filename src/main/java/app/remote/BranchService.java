/*
 * Declares the branch operations: event and country lookups per connection id, lookup of branches
 * by id, distance keying around a coordinate, stock queries for products at branches, and
 * readiness and since-timestamp checks. Six of the eight calls return Observables; getBranchesById
 * and clearBranches act synchronously.
 */
package app.remote;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.BranchCountriesResponse;
import com.torlera.core.models.services.BranchEventResponse;
import com.torlera.core.models.services.BranchStockResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

public interface BranchService {
    Observable<List<BranchEventResponse>> getBranchEvents(String connectionId, String locale);

    Observable<BranchCountriesResponse> getBranchCountries(String connectionId, boolean toDownload);

    Observable<Boolean> isReady();

    List<Branch> getBranchesById(List<String> branchIds, boolean b);

    void clearBranches();

    Observable<Map<Double, Branch>> getBranchesByDistance(int radius, double latitude, List<Branch> branches, String longitude, String connectionId);

    Observable<BranchStockResponse> getBranchStock(List<String> productIds, List<String> branchIds);

    Observable<Boolean> hasBranchesSince(long timestamp);
}
