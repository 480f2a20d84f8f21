/*
 * Presents a model's product variations. showDashboardFilters loads a category, builds the filter
 * items plus the full and filtered product lists off the main thread, then shows them. Filter taps
 * go through showFilters, which either clears an active filter or opens a picker of values.
 * showFilteredProducts writes the choice into the shared filter items and filters the product list
 * by them again. Add-to-cart requests are delegated to ProductAddToCartPresenter, and all
 * subscriptions share one CompositeDisposable that onPause2 clears.
 */
package app.presenter;

import com.torlera.core.models.presenters.FilterValue;
import com.torlera.core.models.presenters.ProductVariationsWrapper;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.views.DashboardDisplayItem;
import com.torlera.core.models.views.ModelFilterItem;
import com.torlera.core.models.views.ModelProductItem;

import schedulers.SchedulerProvider;

import app.mapping.CategoryModelMapper;
import app.mapping.FilterMapper;

import app.cart.ProductAddToCartPresenter;

import app.remote.Analytics;
import app.remote.CategoryService;

import app.shop.MainThreadScheduler;
import app.shop.ProductFilter;
import app.shop.Localizer;

import app.ui.ModelProductView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import javax.inject.Inject;

public class ModelDetailPresenter implements ModelSearchView {

    private final ModelProductView view;
    private final Analytics analytics;
    private final CategoryService categoryService;
    private final FilterMapper filterMapper;
    private final CategoryModelMapper categoryMapper;
    private final ProductAddToCartPresenter addToCartPresenter;
    private final CompositeDisposable disposables;

    @Inject
    public ModelDetailPresenter(ModelProductView view,
                                Analytics analytics,
                                CategoryService categoryService,
                                FilterMapper filterMapper,
                                CategoryModelMapper categoryMapper,
                                ProductAddToCartPresenter addToCartPresenter) {
        this.view = view;
        this.analytics = analytics;
        this.categoryService = categoryService;
        this.filterMapper = filterMapper;
        this.categoryMapper = categoryMapper;
        this.addToCartPresenter = addToCartPresenter;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void trackScreen() {
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void showProduct(ModelProductItem modelProductItem, String view) {
        // Hands the product number, the current view name and a "model" source label to the shared
        // add-to-cart flow; failures come back to showAddToCartError.
        disposables.add(addToCartPresenter.addToCart(modelProductItem.getProductNumber(),
                view, "model", this::showAddToCartError));
    }

    private void showAddToCartError(Throwable error) throws Throwable {
        this.view.hideLoading2();
        // The error text comes from ProductFilter.getErrorMessage and is shown with no title and a
        // single OK button.
        this.view.showDisplayDetails(null,
                ProductFilter.getErrorMessage(error),
                Localizer.getString("STR_OK"));
    }

    @Override
    public void showFilters(ModelFilterItem filterItem, List<ModelFilterItem> filterItems, List<ModelProductItem> modelProductItems,
                            List<ModelProductItem> filteredModelProductItems, String view) {
        // A filter that already holds a non-empty value is cleared rather than reopened: passing
        // null as the selected value to showFilteredProducts resets it, so a filter set to "red"
        // goes back to unfiltered. An empty string counts as no selection.
        boolean isAmountSelection = filterItem.getSelectedValue() != null && filterItem.getSelectedValue().length() > 0;
        if (isAmountSelection) {
            showFilteredProducts(filterItem, null, filterItems, modelProductItems, view);
        } else {
            // Otherwise the picker offers values built from both the full and the currently
            // filtered product lists for this filter's name.
            List<FilterValue> filterValues =
                    ProductFilter.buildFilterValues(modelProductItems, filteredModelProductItems, filterItem.getFilterName());
            this.view.showModelFilters(filterItem.getDisplayName(), filterItem, filterValues);
        }
    }

    @Override
    public void showProductDetail(ModelProductItem modelProductItem, String currentView) {
        analytics.trackClick("product");
        this.view.showModelInfo(modelProductItem.getProductNumber(), currentView);
    }

    @Override
    public void showDashboardFilters(String baseUrl, String categoryId, List<DashboardDisplayItem.Filter> dashboardFilters) {
        this.view.showLoading();
        // map sits upstream of observeOn, so buildVariations, including its analytics call, runs
        // on the io scheduler; only onVariationsLoaded and onVariationsError run on the main
        // thread.
        disposables.add(categoryService.getCategory(categoryId, baseUrl)
                .map(response -> buildVariations(dashboardFilters, baseUrl, response))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(result -> onVariationsLoaded(result), error -> onVariationsError(error)));
    }

    /**
     * Builds filter items from the response and the dashboard's preset filters, maps all products,
     * and applies those filters once so the first display is already filtered. Search results are
     * tracked with the unfiltered list.
     */
    private ProductVariationsWrapper buildVariations(List<DashboardDisplayItem.Filter> dashboardFilters,
                                                     String baseUrl, GetCategoryResponse response) throws Throwable {
        List<ModelFilterItem> filterItems = filterMapper.apply(response, dashboardFilters);
        List<ModelProductItem> modelProducts = categoryMapper.apply(response);
        List<ModelProductItem> filteredItems = ProductFilter.filterProducts(modelProducts, filterItems);
        analytics.trackSearchResults(modelProducts, baseUrl);
        return new ProductVariationsWrapper(filterItems, modelProducts, filteredItems);
    }

    private void onVariationsLoaded(ProductVariationsWrapper productVariationsWrapper) throws Throwable {
        this.view.showLoading3();
        // The view receives the full product list first, then showProducts passes it the filtered
        // list and the filter options.
        this.view.showModelProducts(productVariationsWrapper.getAvailableModelProductItems());
        showProducts(productVariationsWrapper.getFilteredModelProductItems(), productVariationsWrapper.getModelFilterItems());
    }

    private void onVariationsError(Throwable error) throws Throwable {
        error.printStackTrace();
        this.view.showLoading3();
        this.view.showModelTitle(Localizer.getString("error_loading_model_detail"));
    }

    @Override
    public void showTitle(String title) {
        disposables.add(addToCartPresenter.addArticleToCart(title));
    }

    @Override
    public void showFilteredProducts(ModelFilterItem filterItem, String selectedValue, List<ModelFilterItem> filterItems,
                                     List<ModelProductItem> modelProductItems,
                                     String currentView) {
        // Mutates the caller's filter items in place, so the selection persists in that list for
        // later calls. Every item with the same filter name gets the value, and each item's filter
        // name must be non-null for equals to be called.
        for (ModelFilterItem item : filterItems) {
            if (item.getFilterName().equals(filterItem.getFilterName())) {
                item.setSelectedValue(selectedValue);
            }
        }
        // Filtering starts from the product list passed in, which showFilters supplies as the full
        // list, so clearing a value widens the result again.
        List<ModelProductItem> filteredProducts = ProductFilter.filterProducts(modelProductItems, filterItems);
        showProducts(filteredProducts, filterItems);
        // Tracked after display, with the size of the filtered list, which may be 0.
        analytics.trackFilter(currentView, filterItem.getFilterName(), selectedValue, filteredProducts.size());
    }

    void showProducts(List<ModelProductItem> filteredModelProductItems, List<ModelFilterItem> filterItems) {
        this.view.showModelFilterOptions(filterItems);
        // An empty result keeps the filter options visible and shows a not-available dialog
        // instead of a product list.
        if (filteredModelProductItems.size() > 0) {
            this.view.showMoreModelProducts(filteredModelProductItems);
        } else {
            this.view.showDisplayDetails(null,
                    Localizer.getString("model_detail_error_product_not_available"),
                    Localizer.getString("STR_OK"));
        }
    }
}
