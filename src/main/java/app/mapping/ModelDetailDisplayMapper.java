/*
 * Builds the ordered rows of a model detail screen from one category response and the company
 * config. Each row gets an integer type that selects how it is shown. The order is fixed: image
 * gallery, title, USP description, an optional more-information block, optional filter attributes,
 * two optional recommendation carousels, one randomly chosen theme world and optional contact
 * points. A section is skipped when its source text or list is null or empty. The mapper keeps no
 * fields, so every call depends only on its two arguments.
 */
package app.mapping;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.views.ModelDisplayItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.shop.Localizer;
import app.functions.BiMapper;
import javax.inject.Inject;

/**
 * Maps a get category response and the company config to the item list that is used to display
 * the model detail content.
 */
public class ModelDetailDisplayMapper implements BiMapper<GetCategoryResponse, ConfigResponse.CompanyConfig, List<ModelDisplayItem>> {
    @Inject
    public ModelDetailDisplayMapper() {
    }

    @Override
        public List<ModelDisplayItem> apply(GetCategoryResponse getCategoryResponse, ConfigResponse.CompanyConfig config) {
        List<ModelDisplayItem> displayItemList = new ArrayList<>();
        ModelDisplayItem displayItem = new ModelDisplayItem();
        // A HashSet drops duplicate URLs across category results but does not keep their order.
        // For example, results with URLs a, b, a give a two-element list in hash order.
        Set<String> imageUrls = new HashSet<>();
        for (GetCategoryResponse.CategoryResult categoryResult : getCategoryResponse.getCategoryResult()) {
            imageUrls.add(categoryResult.getImageUrl());
        }
        List<String> imageUrlList = new ArrayList<>(imageUrls);
        displayItem.setImageUrls(imageUrlList);
        // The type 0 gallery row is always the first element of the returned list.
        displayItem.setType(0);
        displayItemList.add(displayItem);
        ModelDisplayItem titleDisplayItem = new ModelDisplayItem();
        // Only the first category result's label is used, so the response must carry at least one
        // category result.
        titleDisplayItem.setTitle(getCategoryResponse.getCategoryResult().get(0).getLabel());
        titleDisplayItem.setType(1);
        displayItemList.add(titleDisplayItem);
        ModelDisplayItem description = new ModelDisplayItem();
        // The USP text is set without a null check, so this type 2 row is added even when the text
        // is null.
        description.setDescription(getCategoryResponse.getUspText());
        description.setType(2);
        displayItemList.add(description);
        // The type 3 header is added once if either text is non-empty. The type 5 and type 6 rows
        // below each need their own text to be non-empty. So a response with only an application
        // description yields the header plus one type 6 row.
        if ((getCategoryResponse.getLongDescription() != null && getCategoryResponse.getLongDescription().length() > 0) ||
                (getCategoryResponse.getApplicationDescription() != null && getCategoryResponse.getApplicationDescription().length() > 0)) {
            // Add header
            ModelDisplayItem moreInformation = new ModelDisplayItem();
            moreInformation.setType(3);
            displayItemList.add(moreInformation);

            // Add long description
            if (getCategoryResponse.getLongDescription() != null && getCategoryResponse.getLongDescription().length() > 0) {
                ModelDisplayItem longDescription = new ModelDisplayItem();
                longDescription.setTitle(getCategoryResponse.getLongDescription());
                // The full text goes into the title, while the description holds the same
                // localized label used by the application description row.
                longDescription.setDescription(Localizer.getString("modeldetail_more_information"));
                longDescription.setType(5);
                displayItemList.add(longDescription);
            }

            // Add application description
            if (getCategoryResponse.getApplicationDescription() != null && getCategoryResponse.getApplicationDescription().length() > 0) {
                ModelDisplayItem applicationDescription = new ModelDisplayItem();
                applicationDescription.setTitle(getCategoryResponse.getApplicationDescription());
                applicationDescription.setDescription(Localizer.getString("modeldetail_more_information"));
                applicationDescription.setType(6);
                displayItemList.add(applicationDescription);
            }

        }

        // Add Filters
        if (getCategoryResponse.getSingleValuedFilterAttributes() != null && getCategoryResponse.getSingleValuedFilterAttributes().size() > 0) {
            //Add header
            ModelDisplayItem attributes = new ModelDisplayItem();
            // A type 4 header precedes one type 7 row per single-valued filter attribute, each
            // pairing the display name with the filter value.
            attributes.setType(4);
            displayItemList.add(attributes);

            for (GetCategoryResponse.SingleValuedFilterAttribute singleValuedFilterAttribute : getCategoryResponse.getSingleValuedFilterAttributes()) {
                ModelDisplayItem filterDisplayItem = new ModelDisplayItem();
                filterDisplayItem.setTitle(singleValuedFilterAttribute.getDisplayName());
                filterDisplayItem.setDescription(singleValuedFilterAttribute.getFilterValue());
                filterDisplayItem.setType(7);
                displayItemList.add(filterDisplayItem);
            }
        }

        // Add Recommendations
        if (getCategoryResponse.getRecommendedModels() != null && getCategoryResponse.getRecommendedModels().size() > 0) {
            //Add header
            ModelDisplayItem recommendationheader = new ModelDisplayItem();
            // The carousel is a type 10 heading followed by a single type 8 item that carries the
            // whole recommendation list, not one row per recommendation.
            recommendationheader.setType(10);
            displayItemList.add(recommendationheader);

            //Add recommendation list
            ModelDisplayItem recommendationList = new ModelDisplayItem();
            recommendationList.setType(8);

            // Positions count from 1 in response order and become identifier1, so the third
            // recommendation gets "3".
            int recommendationPosition = 1;
            List<Recommendation> recommendationModels = new ArrayList<>();
            for (GetCategoryResponse.Recommendation recommendation : getCategoryResponse.getRecommendedModels()) {
                Recommendation reco = new Recommendation();
                if (recommendation.getLabel() != null) {
                    // The regex removes every run from "<" to the next ">", so "<b>Drill</b> set"
                    // becomes "Drill set".
                    reco.setName(recommendation.getLabel().replaceAll("\\<[^>]*>",""));
                }
                if (recommendation.getImageUrl() != null) {
                    // String.replace changes every occurrence, so ".../78px/a.jpg" becomes
                    // ".../800px/a.jpg".
                    reco.setImageUrl(recommendation.getImageUrl().replace("78px", "800px"));
                }
                reco.setId(recommendation.getValue());
                reco.setType(0);

                if (getCategoryResponse.getRecoID() != null) {
                    // The reco ID is split on "@". Element 1 becomes identifier2 and element 0
                    // becomes identifier3, so "abc@xyz" gives "xyz" and "abc". The ID must contain
                    // "@" for element 1 to exist. The identifiers are set only when a reco ID is
                    // present.
                    reco.setIdentifier1(String.valueOf(recommendationPosition))
                            .setIdentifier2(getCategoryResponse.getRecoID().split("@")[1])
                            .setIdentifier3(getCategoryResponse.getRecoID().split("@")[0]);
                }

                recommendationModels.add(reco);
                recommendationPosition++;
            }

            recommendationList.setRecommendations(recommendationModels);
            displayItemList.add(recommendationList);
        }

        // Add Often Bought With Models List
        if (getCategoryResponse.getRecommendedModelsOftenBoughtWith() != null && getCategoryResponse.getRecommendedModelsOftenBoughtWith().size() > 0) {
            //Add header
            ModelDisplayItem recommendationheader = new ModelDisplayItem();
            // This block has the same shape as the recommendation block above, but uses header
            // type 11 and takes its identifiers from the often-bought-with reco ID.
            recommendationheader.setType(11);
            displayItemList.add(recommendationheader);

            //Add recommendation list
            ModelDisplayItem recommendationListOftenBoughtWith = new ModelDisplayItem();
            recommendationListOftenBoughtWith.setType(8);

            // Positions restart at 1 for this list, independent of the recommendation list above.
            int recommendationPosition = 1;
            List<Recommendation> recommendationModels = new ArrayList<>();
            for (GetCategoryResponse.Recommendation recommendation : getCategoryResponse.getRecommendedModelsOftenBoughtWith()) {
                Recommendation reco = new Recommendation();
                if (recommendation.getLabel() != null) {
                    reco.setName(recommendation.getLabel().replaceAll("\\<[^>]*>",""));
                }
                if (recommendation.getImageUrl() != null) {
                    reco.setImageUrl(recommendation.getImageUrl().replace("78px", "800px"));
                }
                reco.setId(recommendation.getValue());
                reco.setType(0);

                if (getCategoryResponse.getRecoIDOftenBoughtWith() != null) {
                    reco.setIdentifier1(String.valueOf(recommendationPosition))
                            .setIdentifier2(getCategoryResponse.getRecoIDOftenBoughtWith().split("@")[1])
                            .setIdentifier3(getCategoryResponse.getRecoIDOftenBoughtWith().split("@")[0]);
                }

                recommendationModels.add(reco);
                recommendationPosition++;
            }

            recommendationListOftenBoughtWith.setRecommendations(recommendationModels);
            displayItemList.add(recommendationListOftenBoughtWith);
        }

        // Add ThemeWorlds
        if (getCategoryResponse.getThemeWorlds() != null && getCategoryResponse.getThemeWorlds().size() > 0) {
            // A new Random picks one theme world uniformly on each call, so mapping the same
            // response twice can show different theme worlds.
            Random random = new Random();
            int themeWorldIndex = random.nextInt(getCategoryResponse.getThemeWorlds().size());
            //Add header
            ModelDisplayItem themeWorldHeader = new ModelDisplayItem();
            themeWorldHeader.setType(12);
            // The type 12 header shows the chosen world's display name, and the type 8 item below
            // lists the same world's models.
            themeWorldHeader.setTitle(getCategoryResponse.getThemeWorlds().get(themeWorldIndex).getDisplayName());
            displayItemList.add(themeWorldHeader);

            //Add recommendation list
            ModelDisplayItem recommendationList = new ModelDisplayItem();
            recommendationList.setType(8);

            // Theme world cards get no positional identifiers, unlike the two recommendation lists
            // above.
            List<Recommendation> recommendationModels = new ArrayList<>();
            for (GetCategoryResponse.Recommendation recommendation : getCategoryResponse.getThemeWorlds().get(themeWorldIndex).getModels()) {
                Recommendation reco = new Recommendation();
                if (recommendation.getLabel() != null) {
                    reco.setName(recommendation.getLabel().replaceAll("\\<[^>]*>",""));
                }
                if (recommendation.getImageUrl() != null) {
                    reco.setImageUrl(recommendation.getImageUrl().replace("78px", "800px"));
                }
                reco.setId(recommendation.getValue());
                reco.setType(0);
                recommendationModels.add(reco);
            }
            recommendationList.setRecommendations(recommendationModels);
            displayItemList.add(recommendationList);
        }

        // Add Contact Points.
        if (config.getContactPoints() != null && config.getContactPoints().size() > 0) {

            List<ProductDetailDisplayItem.ContactPoint> contactPoints = new ArrayList<>();
            for (ConfigResponse.ContactPoint cp : config.getContactPoints()) {
                // Contact points flagged to hide in product detail are skipped. If every point is
                // hidden, the list stays empty and no type 9 row is added.
                if (cp.isHideInProductDetail()) continue;
                contactPoints.add(new ProductDetailDisplayItem.ContactPoint()
                        .setImage(cp.getBudiconName())
                        .setLink(cp.getLink()));
            }
            if (contactPoints.size() > 0) {
                ModelDisplayItem contactPointItem = new ModelDisplayItem();
                // A single type 9 row holds all visible contact points under the localized service
                // question title. Each point carries its budicon name as the image and its link.
                contactPointItem.setTitle(Localizer.getString("productdetail_service_question"));
                contactPointItem.setType(9);
                contactPointItem.setContactPointList(contactPoints);
                displayItemList.add(contactPointItem);
            }
        }

        return displayItemList;
    }
}
