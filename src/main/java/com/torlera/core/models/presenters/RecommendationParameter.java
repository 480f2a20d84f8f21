/*
 * One named recommendation parameter, kept as name, value and type strings. The setters return
 * this, so all three can be set in a single chain, and nothing is validated or converted.
 */
package com.torlera.core.models.presenters;

public class RecommendationParameter {
    private String name;
    private String value;
    private String type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public RecommendationParameter setName(String name) {
        this.name = name;
        return this;
    }

    public RecommendationParameter setValue(String value) {
        this.value = value;
        return this;
    }

    public RecommendationParameter setType(String type) {
        this.type = type;
        return this;
    }
}
