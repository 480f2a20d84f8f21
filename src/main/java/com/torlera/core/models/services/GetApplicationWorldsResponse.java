/*
 * Returns a status code and a list of application worlds, each with an ID, title, description and
 * image URL, all read-only.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetApplicationWorldsResponse extends IntershopServiceResponse {
    private String statusCode;
    /**
     * Reads null rather than empty when the list is never set, since the field has no initializer.
     */
    private List<ApplicationWorld> applicationWorlds;

    public List<ApplicationWorld> getApplicationWorlds() {
        return applicationWorlds;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Each world is read-only, and appWorldID is the only field that names it; the others are
     * display text and an image URL.
     */
    public static class ApplicationWorld {
        private String appWorldID;
        private String title;
        private String description;
        private String imageUrl;

        public String getAppWorldID() {
            return appWorldID;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
