/*
 * Models a cart summary block: a summary type from SummaryInfo, a list of name-value detail lines,
 * the sum's name and value, and footer texts. Values are held as display strings, so no arithmetic
 * happens here; the caller formats them before setting.
 */
package com.torlera.core.models.views;

import java.util.List;

public class CartSummary {
    /**
     * The type is SummaryInfo's nested Type, so the set of summary kinds is defined there, not
     * here.
     */
    private SummaryInfo.Type summaryType;
    private List<Detail> details;
    private String sumName;
    private String sumValue;
    private List<String> footerTexts;

    public SummaryInfo.Type getSummaryType() {
        return summaryType;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public String getSumName() {
        return sumName;
    }

    public String getSumValue() {
        return sumValue;
    }

    public CartSummary setSummaryType(SummaryInfo.Type summaryType) {
        this.summaryType = summaryType;
        return this;
    }

    public CartSummary setDetails(List<Detail> details) {
        this.details = details;
        return this;
    }

    public CartSummary setSumName(String sumName) {
        this.sumName = sumName;
        return this;
    }

    public CartSummary setSumValue(String sumValue) {
        this.sumValue = sumValue;
        return this;
    }

    public CartSummary setFooterTexts(List<String> footerTexts) {
        this.footerTexts = footerTexts;
        return this;
    }

    public List<String> getFooterTexts() {
        return footerTexts;
    }

    /**
     * One labelled line of the summary. Both label and value are kept as ready-to-show strings,
     * built with chained setters.
     */
    public static class Detail {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public Detail setName(String name) {
            this.name = name;
            return this;
        }

        public Detail setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
