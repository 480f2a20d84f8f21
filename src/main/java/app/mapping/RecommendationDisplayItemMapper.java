/*
 * Turns a recommendations response into display items, one per recommended model, keeping the
 * models' order.
 */
package app.mapping;

import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.Mapper;
import javax.inject.Inject;

public class RecommendationDisplayItemMapper implements Mapper<GetRecommendationsResponse, List<DisplayItem>> {
    @Inject
    public RecommendationDisplayItemMapper() {
    }


    /**
     * The response's recommendation list must be non-null, because its size is read without a
     * check.
     */
    @Override
    public List<DisplayItem> apply(GetRecommendationsResponse from) {
        List<DisplayItem> items = new ArrayList<>();

        // Only the first recommendation group is mapped and any others are ignored. An empty group
        // list gives an empty result.
        if (from.getRecommendations().size() > 0) {

            // Labels are copied as they are, with no HTML stripping, and the model value becomes
            // identifier1.
            for (GetRecommendationsResponse.RecommendedModel model : from.getRecommendations().get(0).getRecommendedModels())
                items.add(new DisplayItem()
                        .setTitle(model.getLabel())
                        .setImageUrl(model.getImageUrl())
                        .setIdentifier1(model.getValue()));
        }

        return items;
    }
}
