/*
 * One filter setting: the filter's name, the chosen value and a display name, all held as strings
 * and set through chained setters. Nothing here checks that the selected value belongs to the
 * filter.
 */
package com.torlera.core.models.views;

public class ModelFilterItem {
    private String filterName;
    private String selectedValue;
    private String displayName;

    public String getFilterName() {
        return filterName;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ModelFilterItem setFilterName(String filterName) {
        this.filterName = filterName;
        return this;
    }

    public ModelFilterItem setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        return this;
    }

    public ModelFilterItem setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }
}
