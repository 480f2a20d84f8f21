/*
 * Loads product recommendations for the stored customer ID and shows them as a stack the user
 * works through from the front. recommendations keeps a full copy of the loaded list.
 * displayedRecommendations is the loaded list itself, and accepting or rejecting removes its first
 * item. Because of that, the size difference between the two lists gives the current item's index
 * in the full list. When none are left, an empty state is shown. A coachmark appears on the first
 * load only, tracked by a preference.
 */
package app.presenter;

import com.torlera.core.models.presenters.RecommendationParameter;
import com.torlera.core.models.views.Recommendation;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.RecommendationCardMapper;

import java.util.ArrayList;
import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.shop.UserIdConverter;

import app.contracts.PreferenceStore;
import app.contracts.Preferences;

import app.remote.Analytics;
import app.remote.RecommendationService;

import app.ui.RecommendationView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class RecommendationPresenter implements ProfileRecommendationsView {

    /**
     * A full copy made on each load and not changed afterwards; showQuantity reads items from it.
     */
    public List<Recommendation> recommendations;

    /**
     * Starts empty and is replaced by the loaded list itself, not a copy, then shrinks from the
     * front.
     */
    public List<Recommendation> displayedRecommendations = new ArrayList<>();

    private final RecommendationView view;
    private final RecommendationService recommendationService;
    private final Analytics analytics;
    private final PreferenceStore preferenceStore;
    private final Preferences settings;
    private final CompositeDisposable disposables;
    /**
     * Passed as the combiner to combineLatest; it turns the service response and the fixed label
     * into the list given to onRecommendationsLoaded.
     */
    private final RecommendationCardMapper scheduler;

    @Inject
    public RecommendationPresenter(RecommendationView view, RecommendationService recommendationService,
                                   Analytics analytics, Preferences settings,
                                   PreferenceStore preferenceStore, RecommendationCardMapper scheduler) {
        this.view = view;
        this.recommendationService = recommendationService;
        this.analytics = analytics;
        this.preferenceStore = preferenceStore;
        this.settings = settings;
        this.disposables = new CompositeDisposable();
        this.scheduler = scheduler;
    }

    /**
     * Only when no recommendation is left does the empty title and message appear.
     */
    private void showEmptyState() {
        if (displayedRecommendations.size() == 0) {
            view.showRecommendationError(Strings.getString("recommendation_empty_title"),
                    Strings.getString("recommendation_empty_message"));
        }
    }

    /**
     * After copying, the coachmark is shown while the preference is still "0", its default;
     * writing "1" makes it a one-time display.
     */
    private void onRecommendationsLoaded(List recommendationList) throws Throwable {
        recommendations = new ArrayList<>();
        recommendations.addAll(recommendationList);
        displayedRecommendations = recommendationList;
        view.clearRecommendations();
        view.showRecommendations(displayedRecommendations);
        view.refreshRecommendations();
        if (settings.get("preferences_reco_coachmark_already_shown", "0").equals("0")) {
            view.addRecommendationToCart(Strings.getString("recommendation_coachmark_1"),
                    Strings.getString("recommendation_coachmark_2"),
                    Strings.getString("recommendation_coachmark_3"),
                    Strings.getString("recommendation_coachmark_4"));
            settings.put("preferences_reco_coachmark_already_shown", "1");
        }
    }

    /**
     * The position argument is ignored; the front item is always the one acted on, and its ID is
     * sent with event code "62". trackReject does the same with "61".
     */
    private void trackAccept(int position) {
        recommendationService.sendCustomEvent(displayedRecommendations.get(0).getId(), "62", "CATEGORY");
        displayedRecommendations.remove(0);
        showEmptyState();
    }

    private void showLoadError(Throwable error) throws Throwable {
        view.showRecommendationHint(Strings.getString("mywuerth_error"), Strings.getString("wuerthapp_error_unknown"));
        view.refreshRecommendations();
    }

    private void trackReject(int position) {
        recommendationService.sendCustomEvent(displayedRecommendations.get(0).getId(), "61", "CATEGORY");
        displayedRecommendations.remove(0);
        showEmptyState();
    }

    @Override
    public void showQuantity(int index) {
        // The current item's index equals the number of recommendations already removed
        System.out.println("infoClicked: index:" + (recommendations.size() - displayedRecommendations.size()));
        // The index is the count of already handled items. For example, with 5 loaded and 3 still
        // displayed, it is 2, the third item, which is also the front of displayedRecommendations.
        // Once all are handled, the index equals the list size.
        String productId = recommendations.get(recommendations.size() - displayedRecommendations.size()).getId();
        String label = recommendations.get(recommendations.size() - displayedRecommendations.size()).getIdentifier2();
        String pageId = recommendations.get(recommendations.size() - displayedRecommendations.size()).getIdentifier3();
        recommendationService.sendClick(productId, label, pageId);
        // The product ID comes from the current item; the other two arguments are fixed.
        view.showRecommendationDetail("", productId, "CS018");
        analytics.trackAction("model");
    }

    @Override
    public void showMinimum(int index) {
        trackAccept(index);
    }

    @Override
    public void showUnit(String label) {
        view.showTitle(Strings.getString("profile_recommendations"));
        view.openRecommendationList();
        // The converter derives the user ID from the stored customer ID, which is "" when none is
        // stored; it is sent as the single "userid" parameter.
        String userId = UserIdConverter.toUserId(preferenceStore.get("preferences_customer_id", ""));
        List<RecommendationParameter> list = new ArrayList<>();
        RecommendationParameter parameter = new RecommendationParameter();
        parameter.setName("userid");
        parameter.setValue(userId);
        list.add(parameter);

        final RecommendationPresenter presenter = this;
        // The second source is a single constant, so combineLatest emits once per recommendation
        // response, combining it with "usershouldlike" through the mapper.
        disposables.add(Observable.combineLatest(
                        recommendationService.getRecommendations("userprofileproducts_app", list),
                        Observable.just("usershouldlike"),
                        scheduler)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> presenter.onRecommendationsLoaded(response), error -> presenter.showLoadError(error)));
    }

    @Override
    public void showMaximum(int index) {
        trackReject(index);
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("ProfileRecommendations");
    }
}
