/*
 * Holds the state of a quotation filter form. It covers a search placeholder and the current
 * search term, a titled list of period choices with the chosen period, a titled map of activity
 * choices, and a button label. Each activity choice carries a colour and a checked flag. The outer
 * setters return this for chaining. The two nested classes are fixed at construction and offer
 * only getters.
 */
package com.torlera.core.models.views;

import java.util.List;
import java.util.Map;

public class QuotationFilterDisplayItem {
    private String searchPlaceholder;
    private String periodTitle;
    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * through getPeriodOptions.
     */
    private List<PeriodOption> periodOptions;
    /**
     * Plain string with no link to periodOptions enforced. Any value is accepted, including one
     * that matches no option's type.
     */
    private String selectedPeriod;
    private String activityTitle;
    /**
     * Keyed by string. The order in which options come out depends on the Map implementation the
     * caller supplies; a LinkedHashMap, for example, keeps insertion order.
     */
    private Map<String,ActivityOption> activityOptions;
    private String buttonTitle;
    private String searchTerm;

    public String getSearchPlaceholder() {
        return searchPlaceholder;
    }

    public String getPeriodTitle() {
        return periodTitle;
    }

    public List<PeriodOption> getPeriodOptions() {
        return periodOptions;
    }

    public String getSelectedPeriod() {
        return selectedPeriod;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public Map<String,ActivityOption> getActivityOptions() {
        return activityOptions;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public QuotationFilterDisplayItem setSearchPlaceholder(String searchPlaceholder) {
        this.searchPlaceholder = searchPlaceholder;
        return this;
    }

    public QuotationFilterDisplayItem setPeriodTitle(String periodTitle) {
        this.periodTitle = periodTitle;
        return this;
    }

    public QuotationFilterDisplayItem setPeriodOptions(List<PeriodOption> periodOptions) {
        this.periodOptions = periodOptions;
        return this;
    }

    public QuotationFilterDisplayItem setSelectedPeriod(String selectedPeriod) {
        this.selectedPeriod = selectedPeriod;
        return this;
    }

    public QuotationFilterDisplayItem setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
        return this;
    }

    public QuotationFilterDisplayItem setActivityOptions(Map<String,ActivityOption> activityOptions) {
        this.activityOptions = activityOptions;
        return this;
    }

    public QuotationFilterDisplayItem setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
        return this;
    }

    public QuotationFilterDisplayItem setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        return this;
    }

    public static class PeriodOption {
        private String title;
        private String type;

        /**
         * The first argument is stored as type, not title. So new PeriodOption("k", "Label") gives
         * getType() "k" and getTitle() "Label".
         */
        public PeriodOption(String key, String title) {
            this.type = key;
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ActivityOption {
        private String title;
        private String color;
        /**
         * Fixed at construction. With no setter, changing an option's checked state means building
         * a new ActivityOption and putting it in the map.
         */
        private boolean checked;

        public ActivityOption(String title, String color, boolean checked) {
            this.title = title;
            this.color = color;
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }
    }
}
