/*
 * Builds the parameter list for a recommendation request. For the types RECOUSER and RECODIVISION
 * the given parameters are not used. Instead, one "userId" entry is built from the stored customer
 * id, which defaults to an empty string and passes through UserIdConverter. Any other type,
 * including null, takes the mapper's conversion of the given parameters.
 */
package app.cart.units;

import com.torlera.core.models.presenters.RecommendationParameter;
import com.torlera.core.models.services.GetDashboardResponse;

import app.contracts.PreferenceStore;
import app.mapping.RecommendationParameterMapper;

import java.util.ArrayList;
import java.util.List;

import app.shop.UserIdConverter;
import javax.inject.Inject;

public class RecommendationUseCase {

    private final PreferenceStore preferencesRepository;
    private final RecommendationParameterMapper parameterMapper;

    @Inject
    public RecommendationUseCase(PreferenceStore preferencesRepository, RecommendationParameterMapper parameterMapper) {
        this.preferencesRepository = preferencesRepository;
        this.parameterMapper = parameterMapper;
    }

    public List<RecommendationParameter> buildRecommendationParameters(String type, List<GetDashboardResponse.Parameter> parameters) {
        List<RecommendationParameter> recommendationParameters = new ArrayList<>();
        if ("RECOUSER".equals(type) || "RECODIVISION".equals(type)) {
            String customerId = preferencesRepository.get("preferences_customer_id", "");
            RecommendationParameter p = new RecommendationParameter();
            p.setName("userId");
            p.setValue(UserIdConverter.toUserId(customerId));
            recommendationParameters.add(p);
        } else {
            // The mapper's list replaces the empty list created above.
            recommendationParameters = parameterMapper.toRecommendationParameters(parameters);
        }
        return recommendationParameters;
    }
}
