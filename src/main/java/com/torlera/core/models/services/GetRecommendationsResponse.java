/*
 * Recommendation result: a list of Recommendation groups, each with an id and a list of
 * RecommendedModel entries carrying a label, an image URL and a value. RecommendedModel is a
 * sibling nested class rather than one nested inside Recommendation. Every member is read-only.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetRecommendationsResponse extends IntershopServiceResponse {
    private List<Recommendation> recommendations;

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public static class Recommendation {
        private String recoId;
        private List<RecommendedModel> recommendedModels;

        public String getRecoId() {
            return recoId;
        }

        public List<RecommendedModel> getRecommendedModels() {
            return recommendedModels;
        }
    }

    public static class RecommendedModel {
        private String label;
        private String imageUrl;
        private String value;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
