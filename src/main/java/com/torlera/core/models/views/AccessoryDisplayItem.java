/*
 * View model for an accessory entry: a name, an integer type code and a list of recommendations.
 * Its setters return this for chaining.
 */
package com.torlera.core.models.views;

import java.util.List;

public class AccessoryDisplayItem {
    private List<Recommendation> recommendations;
    /**
     * Plain int with no named constants in this class, so its meaning comes from whoever reads it.
     * An unset type reads as 0.
     */
    private int type;
    private String name;

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public AccessoryDisplayItem setRecommendations(List<Recommendation> recommendations) {
        this.recommendations = recommendations;
        return this;
    }

    public AccessoryDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public AccessoryDisplayItem setName(String name) {
        this.name = name;
        return this;
    }
}
