/*
 * Turns packaging units from a service response into size display items, one for each unit and in
 * input order. It copies the article number, EAN, pu and quantity unit, and adds a short and a
 * long amount text.
 */
package app.mapping;

import app.functions.Mapper;
import app.shop.AmountPickerUtils;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class PackagingUnitMapper implements Mapper<List<GetPackagingUnitsResponse.PackagingUnit>, List<PackagingSizeDisplayItem>> {
    @Inject
    public PackagingUnitMapper() {
    }


    @Override
    public List<PackagingSizeDisplayItem> apply(List<GetPackagingUnitsResponse.PackagingUnit> response) {
        List<PackagingSizeDisplayItem> packagingUnits = new ArrayList<>();
        for (GetPackagingUnitsResponse.PackagingUnit item : response) {
            PackagingSizeDisplayItem packagingSizeDisplayItem = new PackagingSizeDisplayItem();
            packagingSizeDisplayItem.setArticleNumber(item.getSku());
            packagingSizeDisplayItem.setEan(item.getEan());
            packagingSizeDisplayItem.setPu(item.getPu());
            packagingSizeDisplayItem.setQuantityUnit(item.getQuantityUnit());
            // Both texts come from the same pu and quantity unit, and only the last flag differs:
            // false gives the short form and true gives the long one.
            String amountShort = AmountPickerUtils.formatAmountWithUnit(item.getPu(), item.getQuantityUnit(), false);
            packagingSizeDisplayItem.setAmountLongType(AmountPickerUtils.formatAmountWithUnit(item.getPu(), item.getQuantityUnit(), true));
            packagingSizeDisplayItem.setAmountShortType(amountShort);
            packagingUnits.add(packagingSizeDisplayItem);
        }
        return packagingUnits;
    }
}
