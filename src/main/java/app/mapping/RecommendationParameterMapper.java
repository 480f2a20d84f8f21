/*
 * Converts dashboard response parameters into presenter RecommendationParameter objects, copying
 * the name, type and value one for one.
 */
package app.mapping;

import com.torlera.core.models.presenters.RecommendationParameter;
import com.torlera.core.models.services.GetDashboardResponse;

import java.util.List;
import java.util.stream.Collectors;
import javax.inject.Inject;

public class RecommendationParameterMapper {
    @Inject
    public RecommendationParameterMapper() {
    }


    /**
     * Creates a new object for each parameter. The parameter must not be null.
     */
    private static RecommendationParameter toRecommendationParameter(GetDashboardResponse.Parameter parameter) {
        RecommendationParameter recommendationParameter = new RecommendationParameter();
        recommendationParameter.setName(parameter.getName());
        recommendationParameter.setType(parameter.getType());
        recommendationParameter.setValue(parameter.getValue());
        return recommendationParameter;
    }

    /**
     * Keeps the input order and size. A null list throws, and an empty list gives an empty result.
     */
    public List<RecommendationParameter> toRecommendationParameters(List<GetDashboardResponse.Parameter> parameters) {
        return parameters
                .stream()
                .map(parameter -> toRecommendationParameter(parameter))
                .collect(Collectors.toList());
    }
}
