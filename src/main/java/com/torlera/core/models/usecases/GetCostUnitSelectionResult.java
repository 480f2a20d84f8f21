/*
 * Describes how a cost unit should be chosen: a title, an input kind, a default value, the cost
 * unit type and an optional list of display options. Chained setters fill it, and anything left
 * unset reads back as null.
 */
package com.torlera.core.models.usecases;

import com.torlera.core.models.views.DisplayItem;
import java.util.List;

public class GetCostUnitSelectionResult {
    private String title;
    private InputType inputType;
    private String defaultValue;
    private String costUnitType;
    /**
     * The list reference is stored as passed, so changes the caller makes to that list later show
     * through getListOptions.
     */
    private List<DisplayItem> listOptions;

    public String getTitle() {
        return title;
    }

    public InputType getInputType() {
        return inputType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getCostUnitType() {
        return costUnitType;
    }

    public List<DisplayItem> getListOptions() {
        return listOptions;
    }

    public GetCostUnitSelectionResult setTitle(String title) {
        this.title = title;
        return this;
    }

    public GetCostUnitSelectionResult setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public GetCostUnitSelectionResult setCostUnitType(String costUnitType) {
        this.costUnitType = costUnitType;
        return this;
    }

    public GetCostUnitSelectionResult setListOptions(List<DisplayItem> listOptions) {
        this.listOptions = listOptions;
        return this;
    }

    public GetCostUnitSelectionResult setInputType(InputType inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * Three input kinds, one text kind and two list kinds. The class itself does not tie
     * listOptions to any of them.
     */
    public enum InputType {
        TEXT_INPUT, COST_UNIT_LIST, COST_CENTER_LIST
    }
}
