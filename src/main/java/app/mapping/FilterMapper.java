/*
 * Turns a category response's filter display sequence into filter items, kept in that sequence's
 * order, and then copies the values of already selected filters onto the items with the same
 * filter name. apply builds the list and passes it to applySelectedFilters, which changes those
 * same items in place and returns the same list.
 */
package app.mapping;

import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.views.DashboardDisplayItem;
import com.torlera.core.models.views.ModelFilterItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.BiMapper;
import javax.inject.Inject;

/**
 * Maps the response of getCategory endpoint to list of ModelFilterItems.
 */
public class FilterMapper implements BiMapper<GetCategoryResponse, List<DashboardDisplayItem.Filter>, List<ModelFilterItem>> {
    @Inject
    public FilterMapper() {
    }

    @Override
    public List<ModelFilterItem> apply(GetCategoryResponse getCategoryResponse, List<DashboardDisplayItem.Filter> selectedFilters) {
        // The list stays empty when the response has no filter display sequence, and any
        // selections then change nothing.
        List<ModelFilterItem> modelFilterItemList = new ArrayList<>();

        // Add all available filters
        if (getCategoryResponse.getFilterDisplaySequence() != null) {
            for (GetCategoryResponse.FilterDisplaySequence filterDisplaySequence : getCategoryResponse.getFilterDisplaySequence()) {
                ModelFilterItem item = new ModelFilterItem();
                item.setDisplayName(filterDisplaySequence.getDisplayName());
                item.setFilterName(filterDisplaySequence.getFilterName());
                modelFilterItemList.add(item);
            }
        }

        // If there are selected filters apply the corresponding values to the filters in the list.
        return applySelectedFilters(modelFilterItemList, selectedFilters);
    }

    /**
     * A later selection for the same filter name overwrites an earlier one, and a selection whose
     * name matches no item is ignored.
     */
    List<ModelFilterItem> applySelectedFilters(List<ModelFilterItem> modelFilterItemList, List<DashboardDisplayItem.Filter> selectedFilters) {
        if (selectedFilters == null || selectedFilters.size() == 0) return modelFilterItemList;

        for (DashboardDisplayItem.Filter selected : selectedFilters) {
            for (ModelFilterItem modelFilterItem : modelFilterItemList) {
                if (modelFilterItem.getFilterName().equals(selected.getFilterName())) {
                    modelFilterItem.setSelectedValue(selected.getFilterValue());
                    // Only the first item with a matching name gets the value, so a name listed
                    // twice keeps its second copy unset.
                    break;
                }
            }
        }

        return modelFilterItemList;
    }
}
