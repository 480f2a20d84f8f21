/*
 * Turns an availability response into packaging units sorted by ascending packaging size.
 * Depending on the flag passed to apply, entries whose status is NOT_ORDERABLE are either dropped
 * or kept and marked disabled.
 */
package app.mapping;

import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.GetAvailabilityResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.functions.BiMapper;
import javax.inject.Inject;

public class AvailabilityMapper implements BiMapper<GetAvailabilityResponse, Boolean, List<PackagingUnit>> {
    @Inject
    public AvailabilityMapper() {
    }

    /**
     * Integer.compare gives the ordering without any risk of overflow. For sizes 10 and 50 it
     * returns a negative value, so 10 is placed first.
     */
    private static int compareBySize(PackagingUnit lhs, PackagingUnit rhs) {
        return Integer.compare(lhs.getPackagingSize(), rhs.getPackagingSize());
    }

    @Override
    public List<PackagingUnit> apply(GetAvailabilityResponse response, Boolean showNotOrderableVersions) {
        final List<PackagingUnit> availabilities = new ArrayList<>();

        for (GetAvailabilityResponse.Availability a : response.getAvailabilities()) {
            PackagingUnit v = new PackagingUnit()
                    .setPackagingSize(a.getPu())
                    .setEan(a.getEan())
                    .setNumber(a.getProduct())
                    .setStock(a.getAvailabilityStatus());

            // When the flag is true, every entry is kept and NOT_ORDERABLE ones are flagged
            // disabled. When it is false, those entries are skipped. The Boolean is unboxed here,
            // so it must not be null.
            if (showNotOrderableVersions) {
                v.setDisabled("NOT_ORDERABLE".equals(a.getAvailabilityStatus()));
                availabilities.add(v);
            } else if (!"NOT_ORDERABLE".equals(a.getAvailabilityStatus())) {
                availabilities.add(v);
            }
        }

        // Collections.sort is stable, so units with equal packaging sizes keep their response
        // order.
        Collections.sort(availabilities, (v1, v2) -> compareBySize(v1, v2));

        return availabilities;
    }
}
