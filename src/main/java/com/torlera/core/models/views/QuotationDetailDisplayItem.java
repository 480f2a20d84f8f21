package com.torlera.core.models.views;

public class QuotationDetailDisplayItem {
    private int type;

    public QuotationDetailDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public static class PositionItem extends QuotationDetailDisplayItem {
    }

    public static class HeadDataItem extends QuotationDetailDisplayItem {
    }
}
