/*
 * Loads the packaging units for one product. The lookup is by product number, or by an extended
 * EAN lookup when only an EAN is given. Logged-in users get the units enriched with availability:
 * unitResolver turns the packaging response into an availability request, and packagingMapper maps
 * the answer. Logged-out users get the packaging response mapped directly by fallbackSource, with
 * no availability call.
 */
package app.cart.units;

import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.GetAvailabilityResponse;
import com.torlera.core.models.usecases.GetPackagingUnitsParams;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.AvailabilityMapper;
import app.mapping.SortedPackagingUnitMapper;
import app.mapping.PackagingUnitProductMapper;

import java.util.List;

import app.remote.ProductDataService;
import app.remote.UserAccountService;
import javax.inject.Inject;

public class PackagingUnitLoader {
    private final ProductDataService productService;
    private final UserAccountService featureFlags;
    private final PackagingUnitProductMapper unitResolver;
    private final AvailabilityMapper packagingMapper;
    private final SortedPackagingUnitMapper fallbackSource;

    @Inject
    public PackagingUnitLoader(ProductDataService productService,
            UserAccountService featureFlags, PackagingUnitProductMapper unitResolver,
            AvailabilityMapper packagingMapper, SortedPackagingUnitMapper fallbackSource) {
        this.productService = productService;
        this.featureFlags = featureFlags;
        this.unitResolver = unitResolver;
        this.packagingMapper = packagingMapper;
        this.fallbackSource = fallbackSource;
    }

    /**
     * Forwards the scan flag so the mapper can tell scanned lookups from other lookups.
     */
    private List<PackagingUnit> mapPackagingUnits(GetPackagingUnitsParams params,
            GetAvailabilityResponse response) throws Throwable {
        return packagingMapper.apply(response, params.isFromScan());
    }

    public Observable<List<PackagingUnit>> loadPackagingUnits(GetPackagingUnitsParams params) {
        // The product-number lookup is the default. If both the product number and the EAN are
        // null, it is still used, with a null product number.
        Observable<com.torlera.core.models.services.GetPackagingUnitsResponse> packagingSource = productService.getPackagingUnits(params
                .getProductNumber());
        if ((params.getProductNumber() == null) && (params.getEan() != null)) {
            packagingSource = productService.getPackagingUnitsExtended(params.getEan());
        }
        // Login state is read once, when this method is called, not when the result is subscribed
        // to.
        if (featureFlags.isLoggedIn()) {
            // flatMap issues one availability call for each packaging response.
            return packagingSource.map(unitResolver)
                    .flatMap(productService::getAvailability)
                    .map(response -> mapPackagingUnits(params, response));
        } else {
            return packagingSource.map(fallbackSource);
        }
    }
}
