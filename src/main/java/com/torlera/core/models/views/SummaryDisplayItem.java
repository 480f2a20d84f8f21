package com.torlera.core.models.views;

public class SummaryDisplayItem {
    private int type;

    public SummaryDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public static class SummaryItem extends SummaryDisplayItem {
    }

    public static class PositionItem extends SummaryDisplayItem {
    }

    public static class HeadingItem extends SummaryDisplayItem {
    }

    public static class ShippingItem extends SummaryDisplayItem {
    }
}
