/*
 * Collects the inputs for a cost unit selection lookup through chained setters that each return
 * this, so a caller can build it in one expression. There is no constructor taking values, so any
 * field not set stays null.
 */
package com.torlera.core.models.usecases;

public class GetCostUnitSelectionParams {
    private SourceType sourceType;
    private String selectedCostUnitType;
    private String currentValue;
    private String identifier;

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getSelectedCostUnitType() {
        return selectedCostUnitType;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public String getIdentifier() {
        return identifier;
    }

    public GetCostUnitSelectionParams setSelectedCostUnitType(String selectedCostUnitType) {
        this.selectedCostUnitType = selectedCostUnitType;
        return this;
    }

    public GetCostUnitSelectionParams setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public GetCostUnitSelectionParams setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public GetCostUnitSelectionParams setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * Two source kinds. A params object whose source type was never set holds null rather than
     * either constant, and a switch on that null value throws NullPointerException.
     */
    public enum SourceType {
        HEAD, ITEM
    }
}
