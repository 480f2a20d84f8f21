/*
 * Immutable bundle for saving a cost unit on a cart item. It names the item by identifier and
 * carries the cost unit value and its type, all set once in the constructor.
 */
package com.torlera.core.models.usecases;

public class SaveCostUnitToCartItemParams {
    private String identifier;
    private String costUnit;
    private String costUnitType;

    public SaveCostUnitToCartItemParams(String identifier, String costUnit, String costUnitType) {
        this.identifier = identifier;
        this.costUnitType = costUnitType;
        this.costUnit = costUnit;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getCostUnitType() {
        return costUnitType;
    }
}
