/*
 * Builds the product list for an availability request from a packaging units response. It creates
 * one product per packaging unit, in the same order, and fills in only its EAN.
 */
package app.mapping;

import com.torlera.core.models.services.GetAvailabilityRequest;
import com.torlera.core.models.services.GetPackagingUnitsResponse;

import java.util.ArrayList;
import java.util.List;

import app.functions.Mapper;
import javax.inject.Inject;

public class PackagingUnitProductMapper implements Mapper<GetPackagingUnitsResponse, List<GetAvailabilityRequest.Product>> {
    @Inject
    public PackagingUnitProductMapper() {
    }


    @Override
    public List<GetAvailabilityRequest.Product> apply(GetPackagingUnitsResponse response) {
        List<GetAvailabilityRequest.Product> products = new ArrayList<>();

        // An empty packaging unit list yields an empty product list rather than null.
        for (GetPackagingUnitsResponse.PackagingUnit pu : response.getPackagingUnits()) {
            GetAvailabilityRequest.Product product = new GetAvailabilityRequest.Product();
            product.setEan(pu.getEan());
            products.add(product);
        }

        return products;
    }
}
