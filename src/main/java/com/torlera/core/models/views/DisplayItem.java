/*
 * Mutable value object describing one row of a list screen, with texts, colours, icon and button
 * drawables, image URLs, badge lists, loading flags and four identifier strings. Every setter
 * assigns one field and returns the same instance, so a row is built in one chained expression
 * such as new DisplayItem().setTitle(t).setType(TYPE.PHONE).setEnabled(false). Readers call the
 * matching getters. The class itself computes nothing and checks no values.
 */
package com.torlera.core.models.views;

import java.io.Serializable;
import java.util.List;

/**
 * Generic entry of the list screens. Which fields a screen shows depends on the type.
 */
public class DisplayItem implements Serializable {
    private String title;
    /**
     * Starts as GENERAL, so an item that never calls setType reads back as a general row.
     * setType(null) replaces it with null, which the getter then returns unchanged.
     */
    private TYPE type = TYPE.GENERAL;
    /**
     * Rows are enabled unless setEnabled(false) is called. Every other boolean field starts false
     * under Java's field defaults.
     */
    private boolean enabled = true;
    /**
     * The four identifier fields are independent strings; nothing here ties them to one another or
     * to the type.
     */
    private String identifier1;
    /**
     * Image, colour, drawable and text fields start null, and each getter returns null until its
     * setter has been called.
     */
    private String imageUrl;
    private String subtitle;
    private String iconDrawable;
    private String iconDrawableColor;
    private String identifier2;
    private String button1Drawable;
    private String button1DrawableColor;
    /**
     * Both badge lists are kept by reference: the setter stores the list passed in, so changes the
     * caller makes afterwards are visible through the getter. A null list stays null, with no
     * empty-list substitute.
     */
    private List<String> temporaryBadges;
    private List<String> persistentBadges;
    /**
     * detailLoading and detail2Loading are independent flags; setting one leaves the other as it
     * was.
     */
    private boolean detailLoading;
    private String button1ImageUrl;
    private String identifier4;
    private String identifier3;
    private String button2Drawable;
    private String button2DrawableColor;
    private String subtitle2;
    private String subtitle3;
    private String titleBottom;
    private String detail1;
    private String detail2;
    private String detail3;
    private String detail4;
    private String detail5;
    private String detailIndicator;
    private String titleColor;
    private String subtitleColor;
    private String subtitle2Color;
    private String subtitle3Color;
    private String subtitle4Color;
    /**
     * Stored as a plain string, with no check against a set of allowed styles.
     */
    private String detail1Style;
    private String titleBottomColor;
    private boolean titleBottomExtraBoldCond;
    private String detailColor;
    private String detail2Color;
    private String detail3Color;
    private String detail4Color;
    private String detail5Color;
    private boolean detail5ExtraBoldCond;
    private boolean detail2Loading;
    private boolean detailFontSizeSameAsSubtitle;
    private String button2ImageUrl;

    public String getTitle() {
        return title;
    }

    public TYPE getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getIdentifier1() {
        return identifier1;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconDrawable() {
        return iconDrawable;
    }

    public String getIconDrawableColor() {
        return iconDrawableColor;
    }

    public String getIdentifier2() {
        return identifier2;
    }

    public String getButton1Drawable() {
        return button1Drawable;
    }

    public String getButton1DrawableColor() {
        return button1DrawableColor;
    }

    public List<String> getTemporaryBadges() {
        return temporaryBadges;
    }

    public List<String> getPersistentBadges() {
        return persistentBadges;
    }

    public boolean isDetailLoading() {
        return detailLoading;
    }

    public String getButton1ImageUrl() {
        return button1ImageUrl;
    }

    public String getIdentifier4() {
        return identifier4;
    }

    public String getIdentifier3() {
        return identifier3;
    }

    public String getButton2Drawable() {
        return button2Drawable;
    }

    public String getButton2DrawableColor() {
        return button2DrawableColor;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getSubtitle3() {
        return subtitle3;
    }

    public String getTitleBottom() {
        return titleBottom;
    }

    public String getDetail1() {
        return detail1;
    }

    public String getDetail2() {
        return detail2;
    }

    public String getDetail3() {
        return detail3;
    }

    public String getDetail4() {
        return detail4;
    }

    public String getDetail5() {
        return detail5;
    }

    public String getDetailIndicator() {
        return detailIndicator;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getSubtitle2Color() {
        return subtitle2Color;
    }

    public String getSubtitle3Color() {
        return subtitle3Color;
    }

    public String getSubtitle4Color() {
        return subtitle4Color;
    }

    public String getDetail1Style() {
        return detail1Style;
    }

    public String getTitleBottomColor() {
        return titleBottomColor;
    }

    public boolean isTitleBottomExtraBoldCond() {
        return titleBottomExtraBoldCond;
    }

    public String getDetailColor() {
        return detailColor;
    }

    public String getDetail2Color() {
        return detail2Color;
    }

    public String getDetail3Color() {
        return detail3Color;
    }

    public String getDetail4Color() {
        return detail4Color;
    }

    public String getDetail5Color() {
        return detail5Color;
    }

    public boolean isDetail5ExtraBoldCond() {
        return detail5ExtraBoldCond;
    }

    public boolean isDetail2Loading() {
        return detail2Loading;
    }

    public boolean isDetailFontSizeSameAsSubtitle() {
        return detailFontSizeSameAsSubtitle;
    }

    public String getButton2ImageUrl() {
        return button2ImageUrl;
    }

    /**
     * Setters return this rather than a copy. Each call in a chain mutates the same object, and
     * the chain evaluates to the object it started on.
     */
    public DisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Accepts any constant or null without validation.
     */
    public DisplayItem setType(TYPE type) {
        this.type = type;
        return this;
    }

    public DisplayItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public DisplayItem setIdentifier1(String identifier1) {
        this.identifier1 = identifier1;
        return this;
    }

    public DisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public DisplayItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public DisplayItem setIconDrawable(String iconDrawable) {
        this.iconDrawable = iconDrawable;
        return this;
    }

    public DisplayItem setIconDrawableColor(String iconDrawableColor) {
        this.iconDrawableColor = iconDrawableColor;
        return this;
    }

    public DisplayItem setIdentifier2(String identifier2) {
        this.identifier2 = identifier2;
        return this;
    }

    public DisplayItem setButton1Drawable(String button1Drawable) {
        this.button1Drawable = button1Drawable;
        return this;
    }

    public DisplayItem setButton1DrawableColor(String button1DrawableColor) {
        this.button1DrawableColor = button1DrawableColor;
        return this;
    }

    /**
     * The given list is stored as is; passing the same list to two items makes them share it.
     */
    public DisplayItem setTemporaryBadges(List<String> temporaryBadges) {
        this.temporaryBadges = temporaryBadges;
        return this;
    }

    public DisplayItem setPersistentBadges(List<String> persistentBadges) {
        this.persistentBadges = persistentBadges;
        return this;
    }

    public DisplayItem setDetailLoading(boolean detailLoading) {
        this.detailLoading = detailLoading;
        return this;
    }

    public DisplayItem setButton1ImageUrl(String button1ImageUrl) {
        this.button1ImageUrl = button1ImageUrl;
        return this;
    }

    public DisplayItem setIdentifier4(String identifier4) {
        this.identifier4 = identifier4;
        return this;
    }

    public DisplayItem setIdentifier3(String identifier3) {
        this.identifier3 = identifier3;
        return this;
    }

    public DisplayItem setButton2Drawable(String button2Drawable) {
        this.button2Drawable = button2Drawable;
        return this;
    }

    public DisplayItem setButton2DrawableColor(String button2DrawableColor) {
        this.button2DrawableColor = button2DrawableColor;
        return this;
    }

    public DisplayItem setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
        return this;
    }

    public DisplayItem setSubtitle3(String subtitle3) {
        this.subtitle3 = subtitle3;
        return this;
    }

    public DisplayItem setDetail1(String detail1) {
        this.detail1 = detail1;
        return this;
    }

    /**
     * detailColor is stored apart from detail2Color to detail5Color; setting it leaves those
     * fields untouched.
     */
    public DisplayItem setDetailColor(String detailColor) {
        this.detailColor = detailColor;
        return this;
    }

    /**
     * Row kinds, with GENERAL assigned by the field initialiser. The class never switches on these
     * constants, so adding one changes nothing here.
     */
    public enum TYPE {
        GENERAL, HEADING, PHONE, EMAIL, URL, ADDRESS, BRANCH
    }
}
