package com.torlera.core.models.views;

public class OrderDetailDisplayItem {
    private int type;

    public int getType() {
        return type;
    }

    public static class Data {
    }

    public static class ArticleDisplayItem extends OrderDetailDisplayItem {
    }

    public static class ArticlesWithTitle {
    }

    public static class AddressDisplayItem extends OrderDetailDisplayItem {
    }

    public static class HeadDataDisplayItem extends OrderDetailDisplayItem {
    }

    public static class TitleDisplayItem extends OrderDetailDisplayItem {
    }

    public static class Button {
        private String title;
        private String icon;
        private int buttonType;
        private String externalUrl;
        private String identifier;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getButtonType() {
            return buttonType;
        }

        public String getExternalUrl() {
            return externalUrl;
        }

        public String getIdentifier() {
            return identifier;
        }

        public Button setTitle(String title) {
            this.title = title;
            return this;
        }

        public Button setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Button setButtonType(int buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public Button setExternalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
            return this;
        }

        public Button setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }
    }

    public static class Step {
    }

    public static class DeliveryDisplayItem extends OrderDetailDisplayItem {
    }
}
