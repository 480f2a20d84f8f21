/*
 * Holds the state of an order-history filter: label texts, the current search term and its type,
 * the selected date type, a placeholder, and a list of date choices, each a DateOption with a type
 * and a title. All values are plain strings set through chained setters that return this. Nothing
 * here checks that selectedDateType matches the type of any entry in dateOptions.
 */
package com.torlera.core.models.views;

import java.util.List;

public class OrderHistoryFilterDisplayItem {
    private String orderNumberText;
    private String articleNumberText;
    private String dateTitle;
    private String searchTermType;
    private String searchTerm;
    private String selectedDateType;
    private String placeholder;
    /**
     * Stored as the same list passed to setDateOptions, not a copy, and null until that setter is
     * called.
     */
    private List<DateOption> dateOptions;

    public String getOrderNumberText() {
        return orderNumberText;
    }

    public String getArticleNumberText() {
        return articleNumberText;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public String getSearchTermType() {
        return searchTermType;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getSelectedDateType() {
        return selectedDateType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public List<DateOption> getDateOptions() {
        return dateOptions;
    }

    public OrderHistoryFilterDisplayItem setOrderNumberText(String orderNumberText) {
        this.orderNumberText = orderNumberText;
        return this;
    }

    public OrderHistoryFilterDisplayItem setArticleNumberText(String articleNumberText) {
        this.articleNumberText = articleNumberText;
        return this;
    }

    public OrderHistoryFilterDisplayItem setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
        return this;
    }

    /**
     * searchTermType and searchTerm are stored in separate fields, and nothing keeps them in step,
     * so each must be set on its own when the search changes.
     */
    public OrderHistoryFilterDisplayItem setSearchTermType(String searchTermType) {
        this.searchTermType = searchTermType;
        return this;
    }

    public OrderHistoryFilterDisplayItem setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        return this;
    }

    public OrderHistoryFilterDisplayItem setSelectedDateType(String selectedDateType) {
        this.selectedDateType = selectedDateType;
        return this;
    }

    public OrderHistoryFilterDisplayItem setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public OrderHistoryFilterDisplayItem setDateOptions(List<DateOption> dateOptions) {
        this.dateOptions = dateOptions;
        return this;
    }

    /**
     * One date choice. type and title are independent strings, and neither is validated or given a
     * default.
     */
    public static class DateOption {
        private String type;
        private String title;

        public String getType() {
            return type;
        }

        public DateOption setType(String type) {
            this.type = type;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public DateOption setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
