/*
 * Makes one display item per configured region, in list order, using the region code as both title
 * and first identifier. An empty list yields an empty result.
 */
package app.mapping;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;

public class RegionDisplayMapper {

    public List<DisplayItem> toRegionItems(List<ConfigResponse.Region> regions) {
        List<DisplayItem> items = new ArrayList<>();
        for( ConfigResponse.Region region : regions ) {
            items.add(new DisplayItem().setTitle(region.getCode()).setIdentifier1(region.getCode()));
        }
        return items;
    }
}
