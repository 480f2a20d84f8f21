/*
 * Groups the item kinds of a bonus book detail display under one empty base type, so a single list
 * can hold header, level and step items together. Each nested static class carries its own fields
 * and chained setters. The base offers no shared accessors, so the kinds must be told apart by
 * their runtime class.
 */
package com.torlera.core.models.views;

import java.io.Serializable;

/**
 * The base has no fields or methods of its own and serves only as the common supertype of the
 * three nested classes.
 */
public class BonusBookDetailDisplayItem {

    /**
     * Only this subclass is Serializable. Because the base is not, deserialization runs the base's
     * no-argument constructor; this works because the base has an implicit public one and no state
     * to lose.
     */
    public static class LevelItem extends BonusBookDetailDisplayItem implements Serializable {
        private String imageUrl;
        private String backgroundImageUrl;
        private String text;
        private boolean reached;
        private String hintText;

        public String getImageUrl() {
            return imageUrl;
        }

        public LevelItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public LevelItem setBackgroundImageUrl(String backgroundImageUrl) {
            this.backgroundImageUrl = backgroundImageUrl;
            return this;
        }

        public String getText() {
            return text;
        }

        public LevelItem setText(String text) {
            this.text = text;
            return this;
        }

        public LevelItem setReached(boolean reached) {
            this.reached = reached;
            return this;
        }

        public String getHintText() {
            return hintText;
        }

        public LevelItem setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }
    }

    /**
     * A step entry: text, an integer type code, a step number, a reached flag and two stamp image
     * URLs, one plain and one dark.
     */
    public static class StepItem extends BonusBookDetailDisplayItem {
        private String text;
        /**
         * type and step are plain ints that default to 0 and are stored without range checks.
         */
        private int type;
        private boolean reached;
        private String stampImageUrl;
        private int step;
        private String stampImageDarkUrl;

        public String getText() {
            return text;
        }

        public StepItem setText(String text) {
            this.text = text;
            return this;
        }

        public int getType() {
            return type;
        }

        public StepItem setType(int type) {
            this.type = type;
            return this;
        }

        public boolean isReached() {
            return reached;
        }

        public StepItem setReached(boolean reached) {
            this.reached = reached;
            return this;
        }

        public String getStampImageUrl() {
            return stampImageUrl;
        }

        public StepItem setStampImageUrl(String stampImageUrl) {
            this.stampImageUrl = stampImageUrl;
            return this;
        }

        public int getStep() {
            return step;
        }

        public StepItem setStep(int step) {
            this.step = step;
            return this;
        }

        public StepItem setStampImageDarkUrl(String stampImageDarkUrl) {
            this.stampImageDarkUrl = stampImageDarkUrl;
            return this;
        }
    }

    /**
     * Header entry with text, an image URL, a details URL and a details button title. All four
     * start as null until their setters run.
     */
    public static class HeaderItem extends BonusBookDetailDisplayItem {
        private String text;
        private String imageUrl;
        private String detailsUrl;
        private String detailsButtonTitle;

        public String getText() {
            return text;
        }

        public HeaderItem setText(String text) {
            this.text = text;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public HeaderItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getDetailsUrl() {
            return detailsUrl;
        }

        public HeaderItem setDetailsUrl(String detailsUrl) {
            this.detailsUrl = detailsUrl;
            return this;
        }

        public String getDetailsButtonTitle() {
            return detailsButtonTitle;
        }

        public HeaderItem setDetailsButtonTitle(String detailsButtonTitle) {
            this.detailsButtonTitle = detailsButtonTitle;
            return this;
        }
    }
}
