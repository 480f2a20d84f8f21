/*
 * Presenter contract extending PresenterLifecycle with six display calls that take dashboard
 * filters, filter items, product items, titles, URLs and a query string.
 */
package app.presenter;

import com.torlera.core.models.views.DashboardDisplayItem;
import com.torlera.core.models.views.ModelFilterItem;
import com.torlera.core.models.views.ModelProductItem;

import java.util.List;

public interface ModelSearchView extends PresenterLifecycle {

    void showDashboardFilters(String title, String alternate, List<DashboardDisplayItem.Filter> dashboard);

    /**
     * Unlike showFilters, this takes a URL string and one product list instead of two product
     * lists.
     */
    void showFilteredProducts(ModelFilterItem item,
                              String createUrl,
                              List<ModelFilterItem> filtered,
                              List<ModelProductItem> models,
                              String query);

    void showTitle(String title);

    void showFilters(ModelFilterItem item,
                     List<ModelFilterItem> filtered,
                     List<ModelProductItem> models,
                     List<ModelProductItem> filters,
                     String query);

    /**
     * showProduct takes a URL next to the item, while showProductDetail takes the query string
     * instead.
     */
    void showProduct(ModelProductItem item, String url);

    void showProductDetail(ModelProductItem item, String query);

}
