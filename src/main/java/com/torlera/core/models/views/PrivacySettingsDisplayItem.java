package com.torlera.core.models.views;

public class PrivacySettingsDisplayItem {
    private int type;

    public int getType() {
        return type;
    }

    public PrivacySettingsDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public static class SwitchItem extends PrivacySettingsDisplayItem {
    }

    public static class TextItem extends PrivacySettingsDisplayItem {
    }
}
