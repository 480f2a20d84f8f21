package app.mapping;

import app.functions.Mapper;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.AccessoryDisplayItem;
import com.torlera.core.models.views.Recommendation;

import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class AccessoryMapper implements Mapper<GetSingleProductDataResponse, List<AccessoryDisplayItem>> {
    @Inject
    public AccessoryMapper() {
    }



    /**
     * Creates an instance of {@link AccessoryDisplayItem} which represents a list of recommendations
     * @param recommendations the recommendations shown in this item
     * @return a new instance of {@link AccessoryDisplayItem}
     */
    private
    AccessoryDisplayItem createRecommendationItem(List<Recommendation> recommendations) {
        AccessoryDisplayItem item = new AccessoryDisplayItem();
        item.setRecommendations(recommendations);
        // Type 1 marks a recommendation list item; createHeadingItem uses 0 for headings.
        item.setType(1);
        return item;
    }

    /**
     * Creates a header item representing a section header
     * @param sectionName the title of the section
     * @return an instance of {@link AccessoryDisplayItem}
     */
    private AccessoryDisplayItem createHeadingItem(String sectionName) {
        AccessoryDisplayItem item = new AccessoryDisplayItem();
        item.setName(sectionName);
        item.setType(0);
        return item;
    }

    /**
     * Transforms a {@link GetSingleProductDataResponse.Link} and the type of the link into a new instance of {@link Recommendation}
     * @param link source link to map
     * @param type target recommendation type (required, optional, additive)
     * @return a new instance of {@link Recommendation}
     */
    private Recommendation
    toRecommendation(GetSingleProductDataResponse.Link link, int type) {
        Recommendation recommendation = new Recommendation();
        recommendation.setName(link.getName());
        recommendation.setImageUrl(link.getImageUrl());
        recommendation.setId(link.getProduct());
        recommendation.setType(type);
        recommendation.setDesignation(link.getDesignation());
        return recommendation;
    }

    /**
     *  Maps a {@link GetSingleProductDataResponse} to a list of {@link AccessoryDisplayItem}
     * @param response the got product data response
     * @return a list of {@link AccessoryDisplayItem} representing the recommendations for a given product
     */
    @Override
    public List<AccessoryDisplayItem> apply(GetSingleProductDataResponse response) {
        List<AccessoryDisplayItem> items = new ArrayList<>();

        List<Recommendation> requiredRecommendations = new ArrayList<>();
        List<Recommendation> optionalRecommendations = new ArrayList<>();
        List<Recommendation> additiveRecommendations = new ArrayList<>();

        // Null links yield an empty result. Link types 2 and 3 keep their number, type 6 becomes
        // recommendation type 5, and any other type is dropped.
        if (response.getLinks() != null)
            for (GetSingleProductDataResponse.Link link : response.getLinks())
                switch (link.getType()) {
                    case 2:
                        requiredRecommendations.add(toRecommendation(link, 2));
                        break;
                    case 3:
                        optionalRecommendations.add(toRecommendation(link, 3));
                        break;
                    case 6:
                        additiveRecommendations.add(toRecommendation(link, 5));
                        break;
                }

        // Sections always come in the order required, optional, additive, each only when
        // non-empty, with its heading right before its list.
        if (requiredRecommendations.size() > 0) {
            items.add(createHeadingItem(Localizer.getString("productdetail_reqaccessories_heading_lowercase")));
            items.add(createRecommendationItem(requiredRecommendations));
        }
        if (optionalRecommendations.size() > 0) {
            items.add(createHeadingItem(Localizer.getString("productdetail_optaccessories_heading_lowercase")));
            items.add(createRecommendationItem(optionalRecommendations));
        }
        if (additiveRecommendations.size() > 0) {
            items.add(createHeadingItem(Localizer.getString("productdetail_additive_articles_heading")));
            items.add(createRecommendationItem(additiveRecommendations));
        }

        return items;
    }
}
