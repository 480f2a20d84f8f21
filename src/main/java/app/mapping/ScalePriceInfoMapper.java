/*
 * Copies each tiered price entry's discount text and price text into a display item, one item per
 * entry in input order. An empty input gives an empty list. The texts are not formatted here; they
 * are used as delivered.
 */
package app.mapping;

import com.torlera.core.models.services.helpers.ScalePriceInfo;
import com.torlera.core.models.views.ScalePriceDisplayItem;
import app.functions.Mapper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ScalePriceInfoMapper implements Mapper<List<ScalePriceInfo>, List<ScalePriceDisplayItem>> {
    @Inject
    public ScalePriceInfoMapper() {
    }

    @Override
    public List<ScalePriceDisplayItem> apply(List<ScalePriceInfo> input) {
        List<ScalePriceDisplayItem> displayItems = new ArrayList<>();
        for (ScalePriceInfo priceInfo : input) {
            ScalePriceDisplayItem displayItem = new ScalePriceDisplayItem();
            displayItem.setDiscountText(priceInfo.getDiscountText());
            displayItem.setPriceText(priceInfo.getPriceText());

            displayItems.add(displayItem);
        }

        return displayItems;
    }
}
