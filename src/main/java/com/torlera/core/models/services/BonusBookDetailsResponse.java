/*
 * Response for a bonus book: marketing text, image and details URLs, a point count, light and dark
 * stamp image URLs and a list of levels. Every field has only a getter, so nothing in the class
 * sets them.
 */
package com.torlera.core.models.services;

import java.util.List;

public class BonusBookDetailsResponse {
    private String marketingText;
    private String imageUrl;
    private String detailsUrl;
    /**
     * An int, so it reads 0 when never set.
     */
    private int points;
    private String stampImageUrl;
    private String stampImageDarkUrl;
    private List<Level> levels;

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public String getMarketingText() {
        return marketingText;
    }

    public int getPoints() {
        return points;
    }

    public String getStampImageDarkUrl() {
        return stampImageDarkUrl;
    }

    public String getStampImageUrl() {
        return stampImageUrl;
    }

    /**
     * One level of the bonus book, with its own points, images and marketing text; getLevels
     * returns the stored list itself, which is null if never set.
     */
    public static class Level {
        private int points;
        private String imageUrl;
        private String backgroundImageUrl;
        private String marketingText;

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMarketingText() {
            return marketingText;
        }

        public int getPoints() {
            return points;
        }
    }
}
