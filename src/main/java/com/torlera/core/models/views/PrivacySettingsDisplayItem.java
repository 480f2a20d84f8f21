/*
 * Models the rows of a privacy settings list. The base class holds an int type, and two nested
 * subclasses add the data for a switch row (SwitchItem) and a text row (TextItem). Both subclasses
 * can be handled as PrivacySettingsDisplayItem, and the type is set on its own, so nothing here
 * ties a type value to a subclass.
 */
package com.torlera.core.models.views;

public class PrivacySettingsDisplayItem {
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Returns the base type, so in a chain on a SwitchItem or TextItem, setType has to come last.
     * Otherwise the subclass setters after it will not compile without a cast.
     */
    public PrivacySettingsDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * checked and enabled are separate flags. Both start as false, and neither setter changes the
     * other.
     */
    public static class SwitchItem extends PrivacySettingsDisplayItem {
        private String toolKey;
        private boolean checked;
        private String badge;
        private boolean enabled;
        private String label;

        public String getToolKey() {
            return toolKey;
        }

        public SwitchItem setToolKey(String toolKey) {
            this.toolKey = toolKey;
            return this;
        }

        public boolean isChecked() {
            return checked;
        }

        public SwitchItem setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public String getBadge() {
            return badge;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getLabel() {
            return label;
        }

        public SwitchItem setLabel(String label) {
            this.label = label;
            return this;
        }

        public SwitchItem setBadge(String badge) {
            this.badge = badge;
            return this;
        }

        public SwitchItem setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    /**
     * marginTop is a plain int with no unit or range check. The clickableText flag is read through
     * hasClickableText rather than an is-getter.
     */
    public static class TextItem extends PrivacySettingsDisplayItem {
        private String text;
        private String key;
        private String style;
        private int marginTop;
        private boolean clickableText;

        public String getText() {
            return text;
        }

        public TextItem setText(String text) {
            this.text = text;
            return this;
        }

        public String getKey() {
            return key;
        }

        public String getStyle() {
            return style;
        }

        public int getMarginTop() {
            return marginTop;
        }

        public TextItem setStyle(String style) {
            this.style = style;
            return this;
        }

        public TextItem setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public TextItem setClickableText(boolean clickableText) {
            this.clickableText = clickableText;
            return this;
        }

        public boolean hasClickableText() {
            return clickableText;
        }

        public TextItem setKey(String key) {
            this.key = key;
            return this;
        }
    }
}
