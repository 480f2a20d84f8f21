/*
 * Turns the selectable cost units into display rows, one for each unit and in input order. Each
 * row is tagged with the COST_CENTER_LIST input type name so that a selected row can be matched
 * back to this source.
 */
package app.mapping;

import app.functions.Mapper;
import com.torlera.core.models.services.GetCostUnitsResponse;
import com.torlera.core.models.usecases.GetCostUnitSelectionResult;
import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CostUnitMapper implements Mapper<List<GetCostUnitsResponse.SelectableCostUnit>, List<DisplayItem>> {
    @Inject
    public CostUnitMapper() {
    }


    @Override
    public List<DisplayItem> apply(List<GetCostUnitsResponse.SelectableCostUnit> response) {
        List<DisplayItem> items = new ArrayList<>();
        for (GetCostUnitsResponse.SelectableCostUnit item : response) {
            // The key alone is the title unless there is a non-empty short description. For
            // example, the key "4711" with the description "Marketing" gives the title "4711 -
            // Marketing".
            String title = item.getKey();
            if (item.getShortDescription() != null && item.getShortDescription().length() > 0) {
                title += " - " + item.getShortDescription();
            }
            DisplayItem displayItem = new DisplayItem()
                    .setTitle(title)
                    .setIdentifier1(item.getKey())
                    .setIdentifier2(GetCostUnitSelectionResult.InputType.COST_CENTER_LIST.name());
            items.add(displayItem);
        }
        return items;
    }
}
