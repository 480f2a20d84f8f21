/*
 * Loads the top-seller list for a screen and shows it as display items. onStart sets the title,
 * signals a refresh and fetches the list on an IO thread. It then maps the list and shows it on
 * the main thread, or shows a message when the request fails. Selecting an item tracks a product
 * event and passes its identifier on. Pause clears the shared subscriptions and destroy disposes
 * them.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

import app.errors.NoTopSellersException;
import app.mapping.TopsellerMapper;
import app.remote.Analytics;
import app.remote.TopsellerService;
import app.shop.MainThreadScheduler;
import app.ui.TopSellerView;

import java.util.List;

import static app.shop.Localizer.getString;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class TopSellerPresenter implements DisplayItemPresenter {

    private final TopsellerService topSellerRepository;
    private final TopSellerView topSellerView;
    private final TopsellerMapper topSellerMapper;
    private final Analytics analytics;
    private final CompositeDisposable disposables;

    @Inject
    public TopSellerPresenter(TopsellerService topSellerRepository, TopSellerView topSellerView, TopsellerMapper topSellerMapper, Analytics analytics) {
        this.topSellerRepository = topSellerRepository;
        this.topSellerView = topSellerView;
        this.topSellerMapper = topSellerMapper;
        this.analytics = analytics;

        disposables = new CompositeDisposable();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void onItemSelected(DisplayItem displayItem) {
        analytics.trackEvent("product");

        // Only identifier1 of the selected item is passed to the view.
        topSellerView.showDisplayTitle(displayItem.getIdentifier1());
    }

    @Override
    public void onStart() {
        final String title = getString("mywuerth_mainitem_product_topseller");
        topSellerView.showTitle(title);
        topSellerView.onDisplayRefresh();

        // The mapper converts the whole response into the list that showTopSellers receives.
        disposables.add(topSellerRepository.getTopsellers()
                .map(topSellerMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        displayItems -> showTopSellers(displayItems),
                        this::showTopSellerError
                ));
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("TopSeller");
    }

    private void showTopSellers(List<DisplayItem> displayItems) throws Throwable {
        // The list is cleared on success and on error alike, so each result starts from an empty
        // list.
        topSellerView.clearDisplayItems();
        topSellerView.showDisplayItems(displayItems);
    }

    private void showTopSellerError(Throwable throwable) throws Throwable {
        topSellerView.clearDisplayItems();

        // A NoTopSellersException means there are no top sellers, which gets a hint instead of a loading
        // error. The return keeps the generic message from replacing it.
        if (throwable instanceof NoTopSellersException) {
            final String headline = getString("STR_Topseller_No_Topseller");
            final String description = getString("STR_Topseller_No_Topseller_Hint");
            topSellerView.showDisplayMessage(headline,description);
            return;
        }
        // Any other error gets the generic loading error.
        final String headline = getString("dashboard_loading_error_heading");
        final String description = getString("wuerthapp_error_unknown");
        topSellerView.showDisplayMessage(headline, description);
    }
}
