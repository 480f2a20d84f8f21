/*
 * Holds a position text, a cost center and a cost unit type. It is Serializable and has an @Inject
 * constructor, so an injector can create an empty instance that is then filled by the chaining
 * setters or by copying all three fields from another instance.
 */
package com.torlera.core.models.presenters;

import java.io.Serializable;

import javax.inject.Inject;

public class PositionMetaData implements Serializable {
    @Inject
    public PositionMetaData() {
    }

    private String positionText;
    private String costCenter;
    private String costUnitType;

    public String getPositionText() {
        return positionText;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public String getCostUnitType() {
        return costUnitType;
    }

    public PositionMetaData setPositionText(String positionText) {
        this.positionText = positionText;
        return this;
    }

    public PositionMetaData setCostCenter(String costCenter) {
        this.costCenter = costCenter;
        return this;
    }

    public PositionMetaData setCostUnitType(String costUnitType) {
        this.costUnitType = costUnitType;
        return this;
    }

    /**
     * Copies the position text, cost center and cost unit type of the given data.
     */
    public PositionMetaData setFromPositionMetaData(PositionMetaData other) {
        // Copies field references one by one into this instance, leaving other unchanged; a null
        // other throws NullPointerException, and the method returns this, so it chains like the
        // setters.
        this.positionText = other.positionText;
        this.costCenter = other.costCenter;
        this.costUnitType = other.costUnitType;
        return this;
    }
}
