/*
 * Describes a category page: a status code, descriptive texts, two recommendation ID strings,
 * category results, the filter order, single-valued filter attributes, two recommendation lists
 * and theme worlds. Each CategoryResult carries its own ModelFilterAttribute list,
 * FilterDisplaySequence pairs filter names with display names, and ThemeWorld groups
 * Recommendation entries under one name. Every type here is read-only.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetCategoryResponse extends IntershopServiceResponse {
    private String statusCode;
    private String uspText;
    private String longDescription;
    private String applicationDescription;
    private String recoID;
    private String recoIDOftenBoughtWith;
    private List<CategoryResult> categoryResult;
    /**
     * filterDisplaySequence gives filterName with displayName, the same pair ModelFilterAttribute
     * carries next to a value, so attributes can be matched to the display order by filterName.
     */
    private List<FilterDisplaySequence> filterDisplaySequence;
    private List<SingleValuedFilterAttribute> singleValuedFilterAttributes;
    /**
     * Both recommendation lists and ThemeWorld.models use the same Recommendation type of label,
     * value and image URL.
     */
    private List<Recommendation> recommendedModels;
    private List<Recommendation> recommendedModelsOftenBoughtWith;
    private List<ThemeWorld> themeWorlds;

    public String getApplicationDescription() {
        return applicationDescription;
    }

    public List<CategoryResult> getCategoryResult() {
        return categoryResult;
    }

    public List<FilterDisplaySequence> getFilterDisplaySequence() {
        return filterDisplaySequence;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getRecoID() {
        return recoID;
    }

    public String getRecoIDOftenBoughtWith() {
        return recoIDOftenBoughtWith;
    }

    public List<Recommendation> getRecommendedModels() {
        return recommendedModels;
    }

    public List<Recommendation> getRecommendedModelsOftenBoughtWith() {
        return recommendedModelsOftenBoughtWith;
    }

    public List<SingleValuedFilterAttribute> getSingleValuedFilterAttributes() {
        return singleValuedFilterAttributes;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public List<ThemeWorld> getThemeWorlds() {
        return themeWorlds;
    }

    public String getUspText() {
        return uspText;
    }

    /**
     * Each result carries a label, value, description, image URL, a product count that reads 0
     * when unset, and its own filter attributes.
     */
    public static class CategoryResult {
        /**
         * resultType is a free string, so this class does not fix what label and value mean for
         * each kind of result.
         */
        private String resultType;
        private String label;
        private String value;
        private String description;
        private String imageUrl;
        private int numberOfProducts;
        private List<ModelFilterAttribute> modelFilterAttributes;

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLabel() {
            return label;
        }

        public List<ModelFilterAttribute> getModelFilterAttributes() {
            return modelFilterAttributes;
        }

        public int getNumberOfProducts() {
            return numberOfProducts;
        }

        public String getResultType() {
            return resultType;
        }

        public String getValue() {
            return value;
        }
    }

    public static class FilterDisplaySequence {
        private String filterName;
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public String getFilterName() {
            return filterName;
        }
    }

    /**
     * Adds filterValue to the name pair used by FilterDisplaySequence.
     */
    public static class ModelFilterAttribute {
        private String filterName;
        private String displayName;
        private String filterValue;

        public String getDisplayName() {
            return displayName;
        }

        public String getFilterName() {
            return filterName;
        }

        public String getFilterValue() {
            return filterValue;
        }
    }

    /**
     * Has no filterName, unlike ModelFilterAttribute, so an entry is described only by its
     * displayName and filterValue.
     */
    public static class SingleValuedFilterAttribute {
        private String displayName;
        private String filterValue;

        public String getDisplayName() {
            return displayName;
        }

        public String getFilterValue() {
            return filterValue;
        }
    }

    /**
     * Shared by recommendedModels, recommendedModelsOftenBoughtWith and ThemeWorld.models.
     */
    public static class Recommendation {
        private String label;
        private String value;
        private String imageUrl;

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

    /**
     * Groups Recommendation entries under one display name.
     */
    public static class ThemeWorld {
        private String displayName;
        private List<Recommendation> models;

        public String getDisplayName() {
            return displayName;
        }

        public List<Recommendation> getModels() {
            return models;
        }
    }
}
