package com.torlera.core.models.views;

public class BonusBookDetailDisplayItem {

    public static class LevelItem extends BonusBookDetailDisplayItem {
    }

    public static class StepItem extends BonusBookDetailDisplayItem {
    }

    public static class HeaderItem extends BonusBookDetailDisplayItem {
    }
}
