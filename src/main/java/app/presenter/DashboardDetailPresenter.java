/*
 * Loads product data for a list of item keys, maps it through MultipleProductMapper and shows
 * either the product list or an error note. It then tracks and opens a product's detail with the
 * category remembered from the last load. Before each request the view is reset and a wait message
 * is shown, and onItemOpen runs on both success and failure before the result appears.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

import app.mapping.MultipleProductMapper;

import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.ProductDataService;
import app.remote.Analytics;

import app.ui.DashboardDetailView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import javax.inject.Inject;

public class DashboardDetailPresenter implements DashboardDetailScreenView {

    private final DashboardDetailView view;
    private final ProductDataService productRepo;
    private final Analytics tracker;
    private final CompositeDisposable disposables;
    private final MultipleProductMapper mapper;
    private String selectedCategory;


    @Inject
    public DashboardDetailPresenter(
            DashboardDetailView view,
            ProductDataService productRepo,
            Analytics tracker,
            MultipleProductMapper mapper) {
        this.view = view;
        this.productRepo = productRepo;
        this.tracker = tracker;
        this.mapper = mapper;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void showCostUnits(List<String> items, String category) {
        // Kept for showCostUnit; it stays null until the first load.
        selectedCategory = category;
        view.showItemEmpty();
        view.clearItems();
        view.showItemError(Strings.getString("applications_garneto_please_wait"));

        // Disposing on pause cancels this load. Each call replaces the previous subscription.
        disposables.clear();
        // Mapping runs on the io scheduler and both callbacks on the main thread.
        disposables.add(productRepo.getMultipleProductData(items)
            .map(mapper)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(MainThreadScheduler.getInstance())
            .subscribe(this::showProducts, this::showLoadError));
    }

    private void showProducts(List items) throws Throwable {
        view.onItemOpen();
        view.showItemList(items);
    }

    private void showLoadError(Throwable throwable) throws Throwable {
        // After printing, the error appears as a note in place of the list.
        throwable.printStackTrace();

        view.onItemOpen();
        view.showItemNote(Strings.getString("dashboard_detail_loading_error_message"));
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("DashboardDetail");
    }

    @Override
    public void showCostUnit(DisplayItem item) {
        // The goal is tracked before the detail opens, with the item's first identifier and the
        // remembered category.
        tracker.trackGoal("product");
        view.showItemDetail(item.getIdentifier1(), selectedCategory);
    }
}
