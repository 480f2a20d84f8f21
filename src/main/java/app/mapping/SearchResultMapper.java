/*
 * Builds category sections for a search screen from search results and product recommendations.
 * The first section holds category or product tiles from the search result. Each recommendation
 * that has models follows as its own section, with a header chosen by whether its recoId matches
 * the catalog filter. A response without a search result list yields an empty list and skips
 * recommendations entirely.
 */
package app.mapping;

import app.functions.FourArgMapper;
import app.shop.Localizer;
import com.torlera.core.models.services.DoSearchResponse;
import com.torlera.core.models.services.GetRecommendationsResponse;
import com.torlera.core.models.views.CategorySectionDisplayItem;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class SearchResultMapper implements FourArgMapper<DoSearchResponse, GetRecommendationsResponse, String, List<CategorySectionDisplayItem>> {
    @Inject
    public SearchResultMapper() {
    }


    @Override
    public List<CategorySectionDisplayItem> apply(DoSearchResponse response, GetRecommendationsResponse getRecommendationsResponse, String catalogId) {
        List<CategorySectionDisplayItem> searchDisplayItems = new ArrayList<>();
        // A null search result returns before any section is built, so recommendations are not
        // shown either.
        if (response.getSearchResult() == null) {
            return searchDisplayItems;
        }
        List<CategorySectionDisplayItem.CategoryDisplayItem> items = new ArrayList<>();
        if (response.getSearchResult().size() > 0) {
            String resultType = response.getSearchResult().get(0).getResultType();
            if ("CATEGORY".equals(resultType) || "PRODUCT".equals(resultType)) {
                // the result type of the first element decides whether the list is mapped
                for (DoSearchResponse.SearchResult result : response.getSearchResult()) {
                    CategorySectionDisplayItem.CategoryDisplayItem item = new CategorySectionDisplayItem.CategoryDisplayItem();
                    item.setTitle(result.getLabel());
                    // A missing image becomes an empty string, and a 123px or 78px segment in the
                    // URL is swapped for 800px.
                    String imageUrl = result.getImage() != null ? result.getImage() : "";
                    item.setImageUrl(imageUrl.replace("123px", "800px").replace("78px", "800px"));
                    item.setCategoryId(result.getValue());
                    item.setCatalogId(result.getCatalogID());
                    // Categories get type 2 and every other result gets type 3.
                    if ("CATEGORY".equals(result.getResultType())) {
                        item.setCategoryType(2);
                    } else {
                        item.setCategoryType(3);
                    }
                    items.add(item);
                }
            }
        }
        // The search section is always added, even with no tiles, so it stays first in the list.
        CategorySectionDisplayItem categoryItems = new CategorySectionDisplayItem();
        categoryItems.setCategoryModelDisplayItems(items);
        searchDisplayItems.add(categoryItems);
        // if we got recommendations
        if (!new GetRecommendationsResponse().equals(getRecommendationsResponse)) {
            for (GetRecommendationsResponse.Recommendation recommendation : getRecommendationsResponse.getRecommendations()) {
                // Recommendations without models add no section.
                if (recommendation.getRecommendedModels().size() == 0) {
                    continue;
                }
                CategorySectionDisplayItem sectionItem = new CategorySectionDisplayItem();
                String header = null;
                // A non-empty catalogId must occur in the recoId to get the localized header; for
                // example, catalogId "abc" matches recoId "abc@m1".
                if (!"".equals(catalogId) && recommendation.getRecoId().contains(catalogId)) {
                    header = Localizer.getString("category_recommendations");
                } else if ("".equals(catalogId)) {
                    // empty catalog filter: header is empty
                    header = "";
                }
                if (header != null) { // null means the recoId does not match the catalog
                    sectionItem.setTitle(header)
                            .setType(CategorySectionDisplayItem.TYPE.HEADER);
                    List<CategorySectionDisplayItem.CategoryDisplayItem> modelItems = new ArrayList<>();
                    // Positions start at 1 and follow the model order.
                    int idx = 1;
                    for (GetRecommendationsResponse.RecommendedModel model : recommendation.getRecommendedModels()) {
                        CategorySectionDisplayItem.CategoryDisplayItem item = new CategorySectionDisplayItem.CategoryDisplayItem();
                        // The recoId is split at "@"; for example, "abc@m1" gives identifier4
                        // "abc" and identifier3 "m1".
                        item.setTitle(model.getLabel())
                                .setImageUrl(model.getImageUrl())
                                .setCategoryType(4)
                                .setIdentifier1(model.getValue()) // productID
                                .setIdentifier2(String.valueOf(idx)) // position in list
                                .setIdentifier3(recommendation.getRecoId().split("@")[1]) // recommendation model
                                .setIdentifier4(recommendation.getRecoId().split("@")[0]); // catalog
                        modelItems.add(item);
                        idx++;
                    }
                    sectionItem.setCategoryModelDisplayItems(modelItems);
                }
                // The section is added even when the header is null, and it then carries no title,
                // type or items.
                searchDisplayItems.add(sectionItem);
            }
        }
        return searchDisplayItems;
    }
}
