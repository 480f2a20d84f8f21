/*
 * Serializable response with three texts for an active bonus book: marketing copy, an image URL
 * and terms of service. The constructor takes them in that order, and equals and hashCode compare
 * them in that same order with null-safe checks.
 */
package com.torlera.core.models.services;

import java.io.Serializable;

/**
 * Its only fields are Strings, so standard Java serialization can write it without further
 * requirements on field types.
 */
public class ActiveBonusBookResponse implements Serializable {
    private String marketingText;
    private String imageUrl;
    private String termsOfService;

    /**
     * All three arguments are stored as given; nulls are allowed and simply make the matching
     * getters return null.
     */
    public ActiveBonusBookResponse(String marketingText, String imageUrl, String termsOfService) {
        this.marketingText = marketingText;
        this.imageUrl = imageUrl;
        this.termsOfService = termsOfService;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ActiveBonusBookResponse that = (ActiveBonusBookResponse) o;

        // The first differing field returns false at once; a null field matches only a null field.
        if (marketingText != null ? !marketingText.equals(that.marketingText) : that.marketingText != null) {
            return false;
        }
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            return false;
        }
        return termsOfService != null ? termsOfService.equals(that.termsOfService) : that.termsOfService == null;

    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMarketingText() {
        return marketingText;
    }

    public String getTermsOfService() {
        return termsOfService;
    }

    @Override
    public int hashCode() {
        // E.g. marketingText "a" (hash 97) and two null fields: 97, then 31*97 = 3007, then
        // 31*3007 = 93217.
        int result = marketingText != null ? marketingText.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (termsOfService != null ? termsOfService.hashCode() : 0);
        return result;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMarketingText(String marketingText) {
        this.marketingText = marketingText;
    }

    public void setTermsOfService(String termsOfService) {
        this.termsOfService = termsOfService;
    }

    @Override
    public String toString() {
        return "ActiveBonusBookResponse{" +
                "marketingText='" + marketingText + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", termsOfService='" + termsOfService + '\'' +
                '}';
    }
}
