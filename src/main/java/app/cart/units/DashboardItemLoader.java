/*
 * Loads recommendation positions for dashboard items and drops items that end up with no
 * positions. Only items of a recommendation type (RECODIVISION, RECOUSER, RECOCUSTOM) with view
 * type 1 trigger a recommendation call; every other item passes through unchanged.
 * loadDashboardItems sends each item through loadItemPositions, filters out the empty Optionals,
 * unwraps the rest and collects them into one list.
 */
package app.cart.units;

import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.views.DashboardDisplayItem;

import app.mapping.RecommendationMapper;
import app.remote.RecommendationService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import javax.inject.Inject;

public class DashboardItemLoader {
    private final RecommendationService dashboardService;
    private final RecommendationMapper recommendationFilter;
    private final RecommendationUseCase paramsFactory;

    @Inject
    public DashboardItemLoader(RecommendationService dashboardService,
            RecommendationMapper recommendationFilter,
            RecommendationUseCase paramsFactory) {
        this.dashboardService = dashboardService;
        this.recommendationFilter = recommendationFilter;
        this.paramsFactory = paramsFactory;
    }

    /**
     * RECOUSER and RECODIVISION always use fixed template names. RECOCUSTOM and any other type
     * keep the item's own template.
     */
    private String resolveTemplate(String type, String template) {
        switch (type) {
            case "RECOUSER":
                return "userprofileproducts_app";
            case "RECODIVISION":
                return "topsellerdivisions_app";
            default:
                return template;
        }
    }

    /**
     * Converts the response's recommendations into positions, passing the item's getFirstSpiritId
     * value along to the mapper.
     */
    private List fetchRecommendations(DashboardDisplayItem item, GetRecommendationsResponse
            response) throws Throwable {
        List recommendations = recommendationFilter.toPositions(
                response.getRecommendations(), item.getFirstSpiritId());
        return recommendations;
    }

    /**
     * An empty list yields Optional.empty, which removes the item from the final list. Otherwise
     * the positions are set on the passed item itself, not on a copy.
     */
    private static Optional<DashboardDisplayItem> attachPositions(DashboardDisplayItem item, List positions) throws
            Throwable {
        if (positions.size() == 0) {
            return Optional.empty();
        }
        item.setPositions(positions);
        return Optional.of(item);
    }

    private ObservableSource<Optional<DashboardDisplayItem>> loadItemPositions(DashboardDisplayItem item) throws Throwable {
        boolean isRecommendationItem = "RECODIVISION".equals(item.getType()) ||
                "RECOUSER".equals(item.getType()) ||
                "RECOCUSTOM".equals(item.getType());
        boolean productListStyle = (1 == item.getViewType());
        // Both conditions must hold. For example, a RECOUSER item with view type 2 is emitted as
        // is, without a service call.
        if (isRecommendationItem && productListStyle) {
            String template = resolveTemplate(item.getType(), item.getTemplate());
            // A null parameter array is passed on as null, not as an empty list.
            List<com.torlera.core.models.presenters.RecommendationParameter> parameters = paramsFactory.buildRecommendationParameters(item.getType(), item
                            .getParameters() != null ? Arrays.asList(item.getParameters()) : null);
            return dashboardService.getRecommendations(template, parameters)
                    .map(response -> fetchRecommendations(item, response))
                    .map(list -> attachPositions(item, list));
        }
        return Observable.just(Optional.of(item));
    }

    /**
     * Only reached after filter(Optional::isPresent), so get() always finds a value.
     */
    private static DashboardDisplayItem unwrapItem(Optional optional) throws Throwable {
        return (DashboardDisplayItem) optional.get();
    }

    public Observable<List<DashboardDisplayItem>> loadDashboardItems(List<DashboardDisplayItem>
            items) {
        // concatMapEager subscribes to all items' sources at once but emits results in the input
        // order. toList emits a single list once every source completes. An error from any
        // recommendation call fails the whole list.
        return Observable.fromIterable(items)
                .concatMapEager(item -> loadItemPositions(item))
                .filter(Optional::isPresent)
                .map(optional -> unwrapItem(optional))
                .toList()
                .toObservable();
    }
}
