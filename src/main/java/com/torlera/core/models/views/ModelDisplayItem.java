/*
 * Content for one model view: image URLs, an int type code, a title, a description, a list of
 * Recommendation entries and a list of ProductDetailDisplayItem.ContactPoint entries. Setters
 * return this for chaining. The three lists are stored by reference, so the item reflects later
 * changes the caller makes to them.
 */
package com.torlera.core.models.views;

import java.util.List;

public class ModelDisplayItem {
    private List<String> imageUrls;
    /**
     * 0 by default; the class gives the codes no meaning.
     */
    private int type;
    private String description;
    private List<Recommendation> recommendations;
    private String title;
    private List<ProductDetailDisplayItem.ContactPoint> contactPointList;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public List<ProductDetailDisplayItem.ContactPoint> getContactPointList() {
        return contactPointList;
    }

    /**
     * No null or empty check: an empty list and null are both stored as given.
     */
    public ModelDisplayItem setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public ModelDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public ModelDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public ModelDisplayItem setRecommendations(List<Recommendation> recommendations) {
        this.recommendations = recommendations;
        return this;
    }

    public ModelDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ModelDisplayItem setContactPointList(List<ProductDetailDisplayItem.ContactPoint> contactPointList) {
        this.contactPointList = contactPointList;
        return this;
    }
}
