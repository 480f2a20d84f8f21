/*
 * Bundles the figures a cart summary needs: the currency, whether it is an overall total or a
 * subtotal, and net and gross totals as doubles. It also holds extra cost items, footer texts and
 * two flags for the shipping hint and click-and-collect. All setters return this, so the summary
 * is built in one chain. The getters return the stored values directly, and the lists are the same
 * objects that were passed in.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.services.helpers.AdditionCostItem;
import java.util.List;

public class SummaryInfo {
    private String currency;
    private Type type;
    /**
     * Stored as a double with no rounding here, so formatting must round for display; for example,
     * 19.999999 shown to two places becomes 20.00.
     */
    private double totalNetPrice;
    private boolean hideExtraShippingCostHint;
    private boolean clickAndCollect;
    /**
     * Stays null until setAdditionCostItems is called, so readers should handle a missing list as
     * well as an empty one.
     */
    private List<AdditionCostItem> additionCostItems;
    private double totalGrossPrice;
    private List<String> shippingFooterTexts;

    public String getCurrency() {
        return currency;
    }

    public Type getType() {
        return type;
    }

    public double getTotalNetPrice() {
        return totalNetPrice;
    }

    public boolean isHideExtraShippingCostHint() {
        return hideExtraShippingCostHint;
    }

    public boolean isClickAndCollect() {
        return clickAndCollect;
    }

    public List<AdditionCostItem> getAdditionCostItems() {
        return additionCostItems;
    }

    public double getTotalGrossPrice() {
        return totalGrossPrice;
    }

    public List<String> getShippingFooterTexts() {
        return shippingFooterTexts;
    }

    public SummaryInfo setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public SummaryInfo setTotalNetPrice(double totalNetPrice) {
        this.totalNetPrice = totalNetPrice;
        return this;
    }

    public SummaryInfo setHideExtraShippingCostHint(boolean hideExtraShippingCostHint) {
        this.hideExtraShippingCostHint = hideExtraShippingCostHint;
        return this;
    }

    public SummaryInfo setAdditionCostItems(List<AdditionCostItem> additionCostItems) {
        this.additionCostItems = additionCostItems;
        return this;
    }

    public SummaryInfo setTotalGrossPrice(double totalGrossPrice) {
        this.totalGrossPrice = totalGrossPrice;
        return this;
    }

    public SummaryInfo setType(Type type) {
        this.type = type;
        return this;
    }

    public SummaryInfo setClickAndCollect(boolean clickAndCollect) {
        this.clickAndCollect = clickAndCollect;
        return this;
    }

    public SummaryInfo setShippingFooterTexts(List<String> shippingFooterTexts) {
        this.shippingFooterTexts = shippingFooterTexts;
        return this;
    }

    /**
     * Tells whether the figures are the full total or only a subtotal.
     */
    public enum Type {
        OVERALL_TOTAL, SUBTOTAL
    }
}
