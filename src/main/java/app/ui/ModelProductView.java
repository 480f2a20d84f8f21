/*
 * Contract for a model product screen built on DisplayItemView. It shows model info, filters and
 * product lists, and showMoreModelProducts adds further results.
 */
package app.ui;

import com.torlera.core.models.presenters.FilterValue;
import com.torlera.core.models.views.ModelFilterItem;
import com.torlera.core.models.views.ModelProductItem;

import java.util.List;

public interface ModelProductView extends DisplayItemView {
    void showModelInfo(String category, String model);
    /**
     * Pairs the current filter with its possible values, grouped under groupValue.
     */
    void showModelFilters(String groupValue, ModelFilterItem currentFilter, List<FilterValue> filterValues);
    void showModelTitle(String productName);
    void showModelFilterOptions(List<ModelFilterItem> options);
    void showModelProducts(List<ModelProductItem> models);
    void showMoreModelProducts(List<ModelProductItem> models);
    void showLoading3();
    void hideLoading2();
}
