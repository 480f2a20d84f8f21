package com.torlera.core.models.views;

public class SubscriptionCartDisplayItem {
    public static final int TYPE_POSITION = 0;
    public static final int TYPE_SUMMARY = 1;

    public static class PositionItem extends SubscriptionCartDisplayItem {
    }

    public static class SummaryItem extends SubscriptionCartDisplayItem {
    }
}
