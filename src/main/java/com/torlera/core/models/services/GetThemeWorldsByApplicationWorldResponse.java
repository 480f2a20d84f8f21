/*
 * Theme worlds of an application world, with a status code. Each ThemeWorld has a title and a list
 * of Models, and each Model has a title, an image URL and a category id. Model is a sibling nested
 * class rather than one inside ThemeWorld, and every value is read-only.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetThemeWorldsByApplicationWorldResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<ThemeWorld> themeWorlds;

    public String getStatusCode() {
        return statusCode;
    }

    public List<ThemeWorld> getThemeWorlds() {
        return themeWorlds;
    }

    public static class ThemeWorld {
        private String title;
        private List<Model> models;

        public List<Model> getModels() {
            return models;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Model {
        private String title;
        private String imageUrl;
        private String categoryID;

        public String getCategoryID() {
            return categoryID;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
