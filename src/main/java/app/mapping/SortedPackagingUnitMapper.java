/*
 * Maps a packaging-units response into presenter PackagingUnit objects and returns them ordered by
 * packaging size, smallest first. Each entry copies sku into number, pu into packaging size and
 * the EAN; nothing else is carried over.
 */
package app.mapping;

import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.GetPackagingUnitsResponse;

import app.functions.Mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

public class SortedPackagingUnitMapper implements Mapper<GetPackagingUnitsResponse, List<PackagingUnit>> {
    @Inject
    public SortedPackagingUnitMapper() {
    }


    @Override
    public List<PackagingUnit> apply(GetPackagingUnitsResponse response) {
        // A fresh list is built on each call, so the sort below never reorders the response's own
        // list, and an empty response list yields an empty result.
        List<PackagingUnit> packagingUnits = new ArrayList<>();
        // response.getPackagingUnits() must be non-null.
        for (GetPackagingUnitsResponse.PackagingUnit responsePu : response.getPackagingUnits()) {
            PackagingUnit packagingUnit = new PackagingUnit();
            packagingUnit.setNumber(responsePu.getSku());
            // The pu value set here is the only sort key, so units with no other difference stay
            // in response order.
            packagingUnit.setPackagingSize(responsePu.getPu());
            packagingUnit.setEan(responsePu.getEan());
            packagingUnits.add(packagingUnit);
        }

        // sort packaging units by packaging size ascending
        Collections.sort(packagingUnits, (unit1, unit2) -> SortedPackagingUnitMapper.comparePackagingSize(unit1, unit2));

        return packagingUnits;
    }

    /**
     * Integer.compare avoids the overflow a subtraction could cause. Collections.sort is stable,
     * so equal sizes keep their response order.
     */
    private static int comparePackagingSize(PackagingUnit unit1, PackagingUnit unit2) {
        // Sizes 10, 1, 5 from the response come out as 1, 5, 10.
        return Integer.compare(unit1.getPackagingSize(), unit2.getPackagingSize());
    }

}
