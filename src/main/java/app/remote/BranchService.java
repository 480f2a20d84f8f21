package app.remote;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.BranchCountriesResponse;
import com.torlera.core.models.services.BranchEventResponse;
import com.torlera.core.models.services.BranchStockResponse;

import eg.c_2;

import java.util.List;
import java.util.Map;

public interface BranchService {
    c_2<List<BranchEventResponse>> getBranchEvents(String connectionId, String locale);

    c_2<BranchCountriesResponse> getBranchCountries(String connectionId, boolean toDownload);

    c_2<Boolean> isReady();

    List<Branch> getBranchesById(List<String> branchIds, boolean b);

    void clearBranches();

    /**
     * Latitude and longitude are not adjacent: the branches list sits between them, and longitude
     * is a String.
     */
    c_2<Map<Double, Branch>> getBranchesByDistance(int radius, double latitude, List<Branch> branches, String longitude, String connectionId);

    c_2<BranchStockResponse> getBranchStock(List<String> productIds, List<String> branchIds);

    c_2<Boolean> hasBranchesSince(long timestamp);
}
