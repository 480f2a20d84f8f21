/*
 * Loads recommendation sections for a dashboard page and reports item clicks.
 * showDashboardParameters stores the page title, shows a wait message and builds request
 * parameters through the RecommendationUseCase. It then calls fetchRecommendations, which zips the
 * service result with the session id through the section mapper and shows the list or a message on
 * the main thread. showItemDetail later reports a click and opens the item under the stored page
 * title.
 */
package app.presenter;

import com.torlera.core.models.presenters.RecommendationParameter;
import com.torlera.core.models.services.GetDashboardResponse;
import com.torlera.core.models.views.DisplayItem;

import io.reactivex.rxjava3.core.Observable;

import app.cart.units.RecommendationUseCase;
import app.mapping.RecommendationSectionMapper;
import app.remote.Analytics;
import app.remote.RecommendationService;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.SectionedListView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import java.util.List;
import javax.inject.Inject;

public class RecommendationsPresenter implements DashboardRecommendationsView {
    private final SectionedListView view;
    private final RecommendationService useCase;
    private final Analytics tracker;
    private final RecommendationSectionMapper catalog;
    private final RecommendationUseCase repository;

    private final CompositeDisposable subscriptions;

    /**
     * Page title from the last showDashboardParameters call; it is null until then and is passed
     * on as is by showItemDetail.
     */
    private String pageKey;

    @Inject
    public RecommendationsPresenter(
            SectionedListView view,
            RecommendationService useCase,
            Analytics tracker,
            RecommendationSectionMapper catalog,
            RecommendationUseCase repository
    ) {
        this.view = view;
        this.useCase = useCase;
        this.tracker = tracker;
        this.catalog = catalog;
        this.repository = repository;

        this.subscriptions = new CompositeDisposable();
    }

    private void onRecommendationsLoaded(List items) throws Throwable {
        view.showLoading();

        if (items.size() > 0) {
            view.showSections(items);
        } else {
            view.showTitle(Strings.getString("no_recommendations_found"));
        }
    }

    private void onRecommendationsError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.showLoading();
        view.showTitle(Strings.getString("recommendations_error_loading"));
    }

    private void fetchRecommendations(
            List<RecommendationParameter> parameters,
            String clientSessionId
    ) {
        // Observable.just emits once and completes, so zip pairs only the first emission of
        // getRecommendations with the session id. catalog combines that pair into the list that
        // onRecommendationsLoaded receives.
        this.subscriptions.add(
                Observable
                        .zip(
                                useCase.getRecommendations(clientSessionId, parameters),
                                Observable.just(clientSessionId),
                                catalog
                        )
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(
                                this::onRecommendationsLoaded,
                                this::onRecommendationsError
                        )
        );
    }

    @Override
    public void onPause2() {
        // clear cancels a pending fetch but keeps the container usable for the next
        // showDashboardParameters call.
        this.subscriptions.clear();
    }

    @Override
    public void showDashboardParameters(String trackingAction, String clientSessionId, List<GetDashboardResponse.Parameter> parameterList, String title) {
        this.pageKey = title;

        // sanitize clientSessionId
        if (clientSessionId == null) {
            // Observable.just rejects null, so a missing session id becomes an empty string, which
            // is also what the service receives.
            clientSessionId = "";
        }

        view.hideLoading();
        view.refreshSections();
        view.showMessage(Strings.getString("applications_garneto_please_wait"));

        // build list of parameters
        List<RecommendationParameter> parameters = repository.buildRecommendationParameters(trackingAction, parameterList);

        fetchRecommendations(parameters, clientSessionId);
    }

    @Override
    public void showItemDetail(DisplayItem item) {
        // Reports the click with identifiers 1, 3 and 4, then opens the item by identifier 1 under
        // the stored page title.
        useCase.sendClick(
                item.getIdentifier1(),
                item.getIdentifier3(),
                item.getIdentifier4()
        );

        view.showAddress("", item.getIdentifier1(), pageKey);

        tracker.trackAction("model");
    }

    @Override
    public void onDestroy() {
        // After dispose, later fetches are disposed as soon as they are added.
        this.subscriptions.dispose();
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("DashboardRecommendations");
    }
}
