/*
 * Groups a recommendations response into headed sections for one page context, which is given as
 * the second argument. Each recommendation that has models becomes a section, and its heading
 * depends on the context and on which marker its reco id contains. Recommendations that get no
 * heading are dropped. Under an unrecognized context every heading is empty, and all items are
 * merged into the first section.
 */
package app.mapping;

import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.SectionedDisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.shop.Localizer;
import app.functions.BiMapper;
import javax.inject.Inject;

public class RecommendationSectionMapper implements BiMapper<GetRecommendationsResponse, String, List<SectionedDisplayItem>> {
	@Inject
	public RecommendationSectionMapper() {
	}



	private static final String SPLITTER = "@";

	@Override
	public List<SectionedDisplayItem> apply(GetRecommendationsResponse context, String t2) {
		List<SectionedDisplayItem> list = new ArrayList<>();

		for (GetRecommendationsResponse.Recommendation rec : context.getRecommendations()) {

			// A recommendation with no models adds no section at all, not even an empty one.
			if (rec.getRecommendedModels().size() == 0) {
				continue;
			}

			SectionedDisplayItem section = new SectionedDisplayItem();
			String heading = null;

			if (t2.equals("userprofileproducts_app")) {
				// The markers are checked in order, so an id that contains several of them takes
				// the heading of the earliest match.
				if (rec.getRecoId().contains("userspecific")) {
					heading = Localizer.getString("profile_recommendations");
				} else if (rec.getRecoId().contains("transactionhistory")) {
					heading = Localizer.getString("recommendations_heading_buys");
				} else if (rec.getRecoId().contains("usershouldlike")) {
					heading = Localizer.getString("profile_recommendations");
				}
			} else if (t2.equals("topsellerdivisions_app")) {
				if (rec.getRecoId().contains("topseller")) {
					heading = Localizer.getString("recommendations_heading_division");
				}
			} else if (t2.equals("categorypage_app")) {
				if (rec.getRecoId().contains("category")) {
					heading = Localizer.getString("category_recommendations");
				}
			} else {
				heading = "";
			}

			if (heading != null) {

				section.setHeading(heading);

				// items without a heading are merged into the first section
				List<DisplayItem> displayList;
				// The first empty-heading recommendation still creates its own section with
				// heading "". Later ones append into list.get(0), which is the only section, since
				// an unrecognized context gives every recommendation the empty heading.
				if ("".equals(heading) && list.size() > 0) {
					displayList = list.get(0).getDisplayItems();
				} else {
					displayList = new ArrayList<>();
				}


				// The position counter restarts at 1 for each recommendation, so merged items can
				// repeat positions within the first section.
				int x = 1;
				for (GetRecommendationsResponse.RecommendedModel recrec : rec.getRecommendedModels()) {


					DisplayItem item = new DisplayItem();
					// The reco id is split on "@". For "a@b", identifier3 gets "b" and identifier4
					// gets "a", so each id needs at least one "@".
					item.setTitle(recrec.getLabel())
							.setImageUrl(recrec.getImageUrl())
							.setIdentifier1(recrec.getValue())
							.setIdentifier2(String.valueOf(x))
							.setIdentifier3(rec.getRecoId().split(SPLITTER)[1])
							.setIdentifier4(rec.getRecoId().split(SPLITTER)[0]);

					displayList.add(item);
					x++;
				}

				if ("".equals(heading) && list.size() > 0) {
					list.get(0).setDisplayItems(displayList);
				} else {
					section.setDisplayItems(displayList);
					list.add(section);
				}
			}
		}

		return list;
	}
}
