/*
 * Flattens recommendations into dashboard positions. Each recommended model of each
 * recommendation, in order, becomes a MODEL position with its image, label and value. All
 * positions share the given first spirit id, and recommendations without models add nothing.
 */
package app.mapping;

import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.views.DashboardDisplayItem;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class RecommendationMapper {
    @Inject
    public RecommendationMapper() {
    }

    public List<DashboardDisplayItem.Position> toPositions(final List<GetRecommendationsResponse.Recommendation> recommendations, final String firstSpiritId) {
        final List<DashboardDisplayItem.Position> positions = new ArrayList<DashboardDisplayItem.Position>();
        for (final GetRecommendationsResponse.Recommendation rec : recommendations) {
            for (final GetRecommendationsResponse.RecommendedModel modelRec : rec.getRecommendedModels()) {
                final DashboardDisplayItem.Position position = new DashboardDisplayItem.Position();
                position.setFirstSpiritId(firstSpiritId);
                position.setImageUrl(modelRec.getImageUrl());
                position.setProductName(modelRec.getLabel());
                position.setPositionType("MODEL");
                // The model's value becomes the position number, the same slot that offers and
                // last seen entries fill with their model number.
                position.setNumber(modelRec.getValue());
                positions.add(position);
            }
        }
        return positions;
    }
}
