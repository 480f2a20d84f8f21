/*
 * Holds one recommended item: name, designation, image URL, id, an integer type, three identifier
 * strings, a label, a value and a separate recoId. Setters return this, so an item is built in one
 * chain. Fields that are never set stay null, or 0 for type.
 */
package com.torlera.core.models.views;

public class Recommendation {
    private String name;
    private String designation;
    private String imageUrl;
    private String id;
    /**
     * Integer kind chosen by the caller. This class defines no values for it, and an unset item
     * reads 0.
     */
    private int type;
    private String identifier2;
    private String identifier3;
    /**
     * Declared after identifier2 and identifier3. Field order has no effect on behaviour.
     */
    private String identifier1;
    private String label;
    private String value;
    /**
     * Kept apart from id, so an item can carry two different identifiers at once.
     */
    private String recoId;

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getIdentifier2() {
        return identifier2;
    }

    public String getIdentifier3() {
        return identifier3;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getRecoId() {
        return recoId;
    }

    public Recommendation setName(String name) {
        this.name = name;
        return this;
    }

    public Recommendation setDesignation(String designation) {
        this.designation = designation;
        return this;
    }

    public Recommendation setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public Recommendation setId(String id) {
        this.id = id;
        return this;
    }

    public Recommendation setType(int type) {
        this.type = type;
        return this;
    }

    public Recommendation setIdentifier2(String identifier2) {
        this.identifier2 = identifier2;
        return this;
    }

    public Recommendation setIdentifier3(String identifier3) {
        this.identifier3 = identifier3;
        return this;
    }

    public Recommendation setIdentifier1(String identifier1) {
        this.identifier1 = identifier1;
        return this;
    }
}
