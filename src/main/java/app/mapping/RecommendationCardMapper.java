/*
 * Collects the models of every recommendation whose reco ID contains the given string into one
 * flat list of cards. Models are numbered from 1 within each matching recommendation, and the reco
 * ID is split on "@" into two identifiers. Null recommendations yield an empty list.
 */
package app.mapping;

import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.views.Recommendation;

import java.util.ArrayList;
import java.util.List;

import app.functions.BiMapper;
import javax.inject.Inject;

public class RecommendationCardMapper implements BiMapper<GetRecommendationsResponse, String, List<Recommendation>> {
	@Inject
	public RecommendationCardMapper() {
	}


	private static final String SPLITTER = "@";

	@Override
	public List<Recommendation> apply(GetRecommendationsResponse context, String t2) {
		List<Recommendation> list = new ArrayList<>();

		if (context.getRecommendations() != null) {
			for (GetRecommendationsResponse.Recommendation rec : context.getRecommendations()) {
				// The match is a substring test, so several recommendations can match. Their
				// models are appended one after another, with numbering restarting at 1 for each.
				if (rec.getRecoId().contains(t2)) {
					int x = 1;
					for (GetRecommendationsResponse.RecommendedModel recrec : rec.getRecommendedModels()) {
							Recommendation recommendation = new Recommendation();
							if(recrec.getLabel() != null) {
								// strip HTML tags from the label
								recommendation.setName(recrec.getLabel().replaceAll("\\<[^>]*>",""));
							}
							if(recrec.getImageUrl() != null) {
								// The image URL is kept unchanged here, unlike the 78px-to-800px
								// rewrite in ModelDetailDisplayMapper.
								recommendation.setImageUrl(recrec.getImageUrl());
							}
							recommendation.setId(recrec.getValue());
							// For reco ID "left@right", identifier2 is "right" and identifier3 is
							// "left". The ID must contain "@" for element 1 to exist.
							recommendation.setIdentifier1(String.valueOf(x)).setIdentifier2(rec.getRecoId().split(SPLITTER)[1]).setIdentifier3(rec.getRecoId().split(SPLITTER)[0]);

							recommendation.setType(0);
							list.add(recommendation);
						x++;
					}
				}
			}
		}

		return list;
	}
}
