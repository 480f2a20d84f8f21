/*
 * Carries the filter chosen for a quotation list: flags for showing active and inactive entries, a
 * period type with from and to bounds, and a search term. It is Serializable and built by chaining
 * setters on one instance.
 */
package com.torlera.core.models.presenters;

import java.io.Serializable;

public class QuotationFilterEvent implements Serializable {
    /**
     * Both flags default to false, so a freshly built event has neither set until its setter is
     * called.
     */
    private boolean showActive;
    private boolean showInactive;
    private String periodType;
    /**
     * The period bounds are plain strings; nothing checks their format or that periodFrom comes
     * before periodTo.
     */
    private String periodFrom;
    private String periodTo;
    private String searchTerm;

    public boolean isShowActive() {
        return showActive;
    }

    public boolean isShowInactive() {
        return showInactive;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getPeriodFrom() {
        return periodFrom;
    }

    public String getPeriodTo() {
        return periodTo;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public QuotationFilterEvent setShowActive(boolean showActive) {
        this.showActive = showActive;
        return this;
    }

    public QuotationFilterEvent setShowInactive(boolean showInactive) {
        this.showInactive = showInactive;
        return this;
    }

    public QuotationFilterEvent setPeriodType(String periodType) {
        this.periodType = periodType;
        return this;
    }

    public QuotationFilterEvent setPeriodFrom(String periodFrom) {
        this.periodFrom = periodFrom;
        return this;
    }

    public QuotationFilterEvent setPeriodTo(String periodTo) {
        this.periodTo = periodTo;
        return this;
    }

    public QuotationFilterEvent setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        return this;
    }
}
