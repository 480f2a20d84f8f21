/*
 * Model for an order detail screen. The outer class holds only an int type code, which five static
 * subclasses inherit: title, article, address, head-data and delivery items. Data, Button, Step
 * and ArticlesWithTitle are plain static helpers that don't extend it. Data rows fill
 * HeadDataDisplayItem, Button lists belong to address and delivery items, Step lists to delivery
 * items, and ArticlesWithTitle pairs one title with its articles. Every setter stores a value and
 * returns its own instance for chaining.
 */
package com.torlera.core.models.views;

import java.util.List;

public class OrderDetailDisplayItem {
    /**
     * Shared by every subclass. It is 0 unless setType is called, and the class gives the numbers
     * no meaning, so whoever sets the code and whoever reads it must agree on it.
     */
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Returns the static type OrderDetailDisplayItem even when called on a subclass, so call it
     * last in a chain. new TitleDisplayItem().setTitle(t).setType(1) compiles, but new
     * TitleDisplayItem().setType(1).setTitle(t) does not, because setTitle is not declared on the
     * base class.
     */
    public OrderDetailDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * One entry in a HeadDataDisplayItem's list: icon, title, subtitle, a colour indicator string
     * and a collapsible flag. It is not a subclass, so it carries no type code.
     */
    public static class Data {
        /**
         * Starts false. The flag is only stored here; nothing in this class acts on it.
         */
        private boolean collapsible;
        private String icon;
        private String title;
        private String subtitle;
        private String colorIndicator;

        public boolean isCollapsible() {
            return collapsible;
        }

        public String getIcon() {
            return icon;
        }

        public Data setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getColorIndicator() {
            return colorIndicator;
        }

        public Data setTitle(String title) {
            this.title = title;
            return this;
        }

        public Data setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Data setColorIndicator(String colorIndicator) {
            this.colorIndicator = colorIndicator;
            return this;
        }

        public Data setCollapsible(boolean collapsible) {
            this.collapsible = collapsible;
            return this;
        }
    }

    /**
     * Article row of an order. It has its own title field, independent of the title fields on
     * sibling classes, and inherits the type code.
     */
    public static class ArticleDisplayItem extends OrderDetailDisplayItem {
        private String imageUrl;
        private String title;
        private String articleNoText;
        private String designation;
        private String amountText;
        private String state;
        private String costUnit;
        /**
         * false by default, so a row is not clickable until setClickable(true) is called.
         */
        private boolean clickable;
        /**
         * productNo and articleNoText are separate strings, so changing one leaves the other as it
         * was.
         */
        private String productNo;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public ArticleDisplayItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getArticleNoText() {
            return articleNoText;
        }

        public String getDesignation() {
            return designation;
        }

        public String getAmountText() {
            return amountText;
        }

        public String getState() {
            return state;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public boolean isClickable() {
            return clickable;
        }

        public String getProductNo() {
            return productNo;
        }


        /**
         * Like every setter in this class, it returns ArticleDisplayItem, so the article setters
         * chain freely; only the inherited setType drops back to the base type.
         */
        public ArticleDisplayItem setProductNo(String productNo) {
            this.productNo = productNo;
            return this;
        }

        public ArticleDisplayItem setArticleNoText(String articleNoText) {
            this.articleNoText = articleNoText;
            return this;
        }

        public ArticleDisplayItem setDesignation(String designation) {
            this.designation = designation;
            return this;
        }

        public ArticleDisplayItem setAmountText(String amountText) {
            this.amountText = amountText;
            return this;
        }

        public ArticleDisplayItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ArticleDisplayItem setState(String state) {
            this.state = state;
            return this;
        }

        public ArticleDisplayItem setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public ArticleDisplayItem setCostUnit(String costUnit) {
            this.costUnit = costUnit;
            return this;
        }
    }

    /**
     * Groups one TitleDisplayItem with the articles listed under it. It is not a subclass of
     * OrderDetailDisplayItem, so it has no type code of its own; the title item inside it does.
     */
    public static class ArticlesWithTitle {
        private TitleDisplayItem titleDisplayItem;
        private List<ArticleDisplayItem> articleDisplayItems;

        public TitleDisplayItem getTitleDisplayItem() {
            return titleDisplayItem;
        }

        public ArticlesWithTitle setTitleDisplayItem(TitleDisplayItem titleDisplayItem) {
            this.titleDisplayItem = titleDisplayItem;
            return this;
        }

        public List<ArticleDisplayItem> getArticleDisplayItems() {
            return articleDisplayItems;
        }

        /**
         * Keeps the given list itself, so articles added to that list later also appear in this
         * group.
         */
        public ArticlesWithTitle setArticleDisplayItems(List<ArticleDisplayItem> articleDisplayItems) {
            this.articleDisplayItems = articleDisplayItems;
            return this;
        }
    }

    /**
     * Address block with a title, a subtitle and a list of Button entries. The list is stored by
     * reference and stays null if setButtons is never called.
     */
    public static class AddressDisplayItem extends OrderDetailDisplayItem {
        private String title;
        private String subtitle;
        private List<Button> buttons;

        public String getTitle() {
            return title;
        }

        public AddressDisplayItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public List<Button> getButtons() {
            return buttons;
        }

        public AddressDisplayItem setButtons(List<Button> buttons) {
            this.buttons = buttons;
            return this;
        }


        public AddressDisplayItem setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
    }

    /**
     * Expandable head-data block: a list of Data entries, the current expanded flag and two
     * labels, collapseTitle and expandTitle, both stored as given.
     */
    public static class HeadDataDisplayItem extends OrderDetailDisplayItem {
        private List<Data> dataList;
        /**
         * Starts false, so a new block reads as collapsed until setExpanded(true) is called. The
         * flag is plain state that a caller sets and reads back.
         */
        private boolean expanded;
        private String collapseTitle;
        private String expandTitle;

        public List<Data> getDataList() {
            return dataList;
        }

        public HeadDataDisplayItem setDataList(List<Data> dataList) {
            this.dataList = dataList;
            return this;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public HeadDataDisplayItem setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        public String getCollapseTitle() {
            return collapseTitle;
        }

        public String getExpandTitle() {
            return expandTitle;
        }

        public HeadDataDisplayItem setExpandTitle(String expandTitle) {
            this.expandTitle = expandTitle;
            return this;
        }


        public HeadDataDisplayItem setCollapseTitle(String collapseTitle) {
            this.collapseTitle = collapseTitle;
            return this;
        }
    }

    /**
     * Heading row with a title and a style string; the style is not checked against any fixed
     * list.
     */
    public static class TitleDisplayItem extends OrderDetailDisplayItem {
        private String style;
        private String title;

        public String getStyle() {
            return style;
        }

        public TitleDisplayItem setStyle(String style) {
            this.style = style;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public TitleDisplayItem setTitle(String title) {
            this.title = title;
            return this;
        }

    }

    /**
     * Action attached to address and delivery items: a title, an icon, an int button type, an
     * external URL and an identifier. buttonType is 0 until set and has no meaning assigned here.
     */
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

    /**
     * One stage of a delivery's progress, with a title, date, icon and reached flag.
     */
    public static class Step {
        private String title;
        /**
         * false by default, so a Step counts as not reached until setReached(true) is called.
         */
        private boolean reached;
        /**
         * Kept as a string that nothing here parses or compares, so the order of steps is simply
         * the order of their list.
         */
        private String date;
        private String icon;

        public String getTitle() {
            return title;
        }

        public Step setTitle(String title) {
            this.title = title;
            return this;
        }

        public boolean isReached() {
            return reached;
        }

        public String getDate() {
            return date;
        }

        public String getIcon() {
            return icon;
        }

        public Step setDate(String date) {
            this.date = date;
            return this;
        }

        public Step setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Step setReached(boolean reached) {
            this.reached = reached;
            return this;
        }
    }

    /**
     * Delivery block with a title, a list of Step entries and a list of Button entries. Both lists
     * are stored by reference.
     */
    public static class DeliveryDisplayItem extends OrderDetailDisplayItem {
        private String title;
        private List<Step> steps;
        private List<Button> buttons;

        public String getTitle() {
            return title;
        }

        public DeliveryDisplayItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public List<Step> getSteps() {
            return steps;
        }

        /**
         * The given list keeps its order; nothing here sorts it by date or by reached state.
         */
        public DeliveryDisplayItem setSteps(List<Step> steps) {
            this.steps = steps;
            return this;
        }

        public List<Button> getButtons() {
            return buttons;
        }

        public DeliveryDisplayItem setButtons(List<Button> buttons) {
            this.buttons = buttons;
            return this;
        }

    }
}
