/*
 * Read-only list of favorites, each with a list item id, number, name, designation and image URL;
 * nothing here assigns any of them.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetFavoritesResponse extends IntershopServiceResponse {
    private List<Favorite> favorites;

    public List<Favorite> getFavorites() {
        return favorites;
    }

    public static class Favorite {
        /**
         * An id distinct from number; this class keeps both and does not relate them.
         */
        private String listItemID;
        private String number;
        private String name;
        private String designation;
        private String imageUrl;

        public String getDesignation() {
            return designation;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getListItemID() {
            return listItemID;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
    }
}
