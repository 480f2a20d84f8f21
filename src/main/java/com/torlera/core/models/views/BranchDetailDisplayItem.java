/*
 * Holds display data as plain mutable objects: a BranchDetailDisplayItem carries a DisplayType, an
 * image URL, a title and a list of BranchDetailItem rows, and each row carries an int type code,
 * per-weekday opening strings with visibility flags, address lines, a country flag URL, a
 * DisplayItem and a list of BranchEvent entries. No logic runs beyond storing and returning
 * values: objects are filled through setters, where the nested classes' setters return this for
 * chaining, and read back through getters. Equality and hashing are value-based over every field.
 * Two separately built trees with the same contents therefore compare equal, because list
 * comparison calls the row and event equals methods in turn.
 */
package com.torlera.core.models.views;

import java.util.List;

/**
 * Outer container whose setters return void, unlike the nested classes, so it cannot be built in
 * one chained expression; every field starts null until set.
 */
public class BranchDetailDisplayItem {

    /**
     * May stay null; equals treats two nulls as matching and hashCode counts a null as 0.
     */
    private DisplayType type;
    private String imageUrl;
    private String title;
    /**
     * Holds the exact list passed to setItems, so later edits to that list show through this
     * object and change its equals and hashCode results.
     */
    private List<BranchDetailItem> items;

    /**
     * Closed set of kinds for the outer item; comparing values with equals here behaves the same
     * as comparing them with ==.
     */
    public enum DisplayType {
        IMAGE, TITLE, PHONE, MAIL, ADDRESS, ADD_TO_CONTACT, ROUTE, OPEN_TOKEN, LOGIN_TOKEN, SCAN_AND_GO
    }

    public DisplayType getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<BranchDetailItem> getItems() {
        return items;
    }

    public void setType(DisplayType type) {
        this.type = type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the caller's reference as is; a null list is accepted and later prints as "null" in
     * toString.
     */
    public void setItems(List<BranchDetailItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Builds a debug string from all four fields, printing null fields as the text null and
        // the list through each element's own toString.
        return "BranchDetailDisplayItem{" +
            "type='" + type + '\'' +
            ", imageUrl='" + imageUrl + '\'' +
            ", title='" + title + '\'' +
            ", item=" + items +
            '}';
    }

    /**
     * Value equality over type, imageUrl, title and items, consistent with hashCode, which covers
     * the same four fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, not instanceof, so an instance of any subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        BranchDetailDisplayItem that = (BranchDetailDisplayItem) o;

        // Each field check is null-safe: both null counts as equal, and exactly one null counts as
        // different.
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        // List.equals compares size and then elements pairwise in order, using
        // BranchDetailItem.equals, so the same rows in a different order are unequal.
        return items != null ? items.equals(that.items) : that.items == null;

    }

    /**
     * Combines the same fields as equals with the usual multiply-by-31 scheme; int overflow simply
     * wraps, and a fully empty object hashes to 0.
     */
    @Override
    public int hashCode() {
        // Enum hashCode is the default identity hash, so this value can differ between runs and
        // should not be stored or sent elsewhere.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    /**
     * One row of a detail list, with fields for every row kind side by side; nothing here ties a
     * field to a type code, so any mix may be set. It is a static nested class, so instances need
     * no outer object.
     */
    public static class BranchDetailItem {

        /**
         * Row kind codes for the type field, numbered 0 to 5; setType accepts any int, not only
         * these.
         */
        public static final int TYPE_DISPLAY_ITEM = 0;
        public static final int TYPE_OPENINGS = 1;
        public static final int TYPE_ADDRESS = 2;
        public static final int TYPE_HEADING = 3;
        public static final int TYPE_BRANCH_EVENTS = 4;
        public static final int TYPE_EQUIPMENT = 5;

        /**
         * An int that is never set stays 0, which is the same as TYPE_DISPLAY_ITEM.
         */
        private int type;
        private DisplayItem displayItem;

        /**
         * Opening-hours fields: each weekday pairs a text value with a visibility flag, and flags
         * left unset stay false.
         */
        private String openingsTitle;

        /**
         * Stored separately from its flag, so a day can hold text while it is marked not visible,
         * or the reverse.
         */
        private String openingsMon;
        private boolean openingsMonVisible;

        private String openingsTue;
        private boolean openingsTueVisible;

        private String openingsWed;
        private boolean openingsWedVisible;

        private String openingsThu;
        private boolean openingsThuVisible;

        private String openingsFri;
        private boolean openingsFriVisible;

        private String openingsSat;
        private boolean openingsSatVisible;

        private String openingsSun;
        private boolean openingsSunVisible;

        /**
         * Address and flag strings, nullable like the other object fields.
         */
        private String addressLine1;
        private String addressLine2;
        private String countryFlagUrl;
        /**
         * List reference stored as given, with the same aliasing effect on equals and hashCode as
         * the outer items list.
         */
        private List<BranchEvent> branchEvents;

        public int getType() {
            return type;
        }

        public DisplayItem getDisplayItem() {
            return displayItem;
        }

        public String getOpeningsTitle() {
            return openingsTitle;
        }

        public String getOpeningsMon() {
            return openingsMon;
        }

        public boolean isOpeningsMonVisible() {
            return openingsMonVisible;
        }

        public String getOpeningsTue() {
            return openingsTue;
        }

        public boolean isOpeningsTueVisible() {
            return openingsTueVisible;
        }

        public String getOpeningsWed() {
            return openingsWed;
        }

        public boolean isOpeningsWedVisible() {
            return openingsWedVisible;
        }

        public String getOpeningsThu() {
            return openingsThu;
        }

        public boolean isOpeningsThuVisible() {
            return openingsThuVisible;
        }

        public String getOpeningsFri() {
            return openingsFri;
        }

        public boolean isOpeningsFriVisible() {
            return openingsFriVisible;
        }

        public String getOpeningsSat() {
            return openingsSat;
        }

        public boolean isOpeningsSatVisible() {
            return openingsSatVisible;
        }

        public String getOpeningsSun() {
            return openingsSun;
        }

        public boolean isOpeningsSunVisible() {
            return openingsSunVisible;
        }

        public String getAddressLine1() {
            return addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public String getCountryFlagUrl() {
            return countryFlagUrl;
        }

        public List<BranchEvent> getBranchEvents() {
            return branchEvents;
        }

        /**
         * Every setter in this class returns this, so a row can be built in one expression, for
         * example new
         * BranchDetailItem().setType(TYPE_OPENINGS).setOpeningsMon(text).setOpeningsMonVisible(true).
         */
        public BranchDetailItem setType(int type) {
            this.type = type;
            return this;
        }

        public BranchDetailItem setDisplayItem(DisplayItem displayItem) {
            this.displayItem = displayItem;
            return this;
        }

        public BranchDetailItem setOpeningsTitle(String openingsTitle) {
            this.openingsTitle = openingsTitle;
            return this;
        }

        public BranchDetailItem setOpeningsMon(String openingsMon) {
            this.openingsMon = openingsMon;
            return this;
        }

        public BranchDetailItem setOpeningsMonVisible(boolean openingsMonVisible) {
            this.openingsMonVisible = openingsMonVisible;
            return this;
        }

        public BranchDetailItem setOpeningsTue(String openingsTue) {
            this.openingsTue = openingsTue;
            return this;
        }

        public BranchDetailItem setOpeningsTueVisible(boolean openingsTueVisible) {
            this.openingsTueVisible = openingsTueVisible;
            return this;
        }

        public BranchDetailItem setOpeningsWed(String openingsWed) {
            this.openingsWed = openingsWed;
            return this;
        }

        public BranchDetailItem setOpeningsWedVisible(boolean openingsWedVisible) {
            this.openingsWedVisible = openingsWedVisible;
            return this;
        }

        public BranchDetailItem setOpeningsThu(String openingsThu) {
            this.openingsThu = openingsThu;
            return this;
        }

        public BranchDetailItem setOpeningsThuVisible(boolean openingsThuVisible) {
            this.openingsThuVisible = openingsThuVisible;
            return this;
        }

        public BranchDetailItem setOpeningsFri(String openingsFri) {
            this.openingsFri = openingsFri;
            return this;
        }

        public BranchDetailItem setOpeningsFriVisible(boolean openingsFriVisible) {
            this.openingsFriVisible = openingsFriVisible;
            return this;
        }

        public BranchDetailItem setOpeningsSat(String openingsSat) {
            this.openingsSat = openingsSat;
            return this;
        }

        public BranchDetailItem setOpeningsSatVisible(boolean openingsSatVisible) {
            this.openingsSatVisible = openingsSatVisible;
            return this;
        }

        public BranchDetailItem setOpeningsSun(String openingsSun) {
            this.openingsSun = openingsSun;
            return this;
        }

        public BranchDetailItem setOpeningsSunVisible(boolean openingsSunVisible) {
            this.openingsSunVisible = openingsSunVisible;
            return this;
        }

        public BranchDetailItem setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
            return this;
        }

        public BranchDetailItem setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
            return this;
        }

        public BranchDetailItem setCountryFlagUrl(String countryFlagUrl) {
            this.countryFlagUrl = countryFlagUrl;
            return this;
        }

        public BranchDetailItem setBranchEvents(List<BranchEvent> branchEvents) {
            this.branchEvents = branchEvents;
            return this;
        }

        /**
         * Lists every field in declaration order, showing the numeric type code rather than a
         * constant name.
         */
        @Override
        public String toString() {
            return "BranchDetailItem{" +
                    "type=" + type +
                    ", displayItem=" + displayItem +
                    ", openingsTitle='" + openingsTitle + '\'' +
                    ", openingsMon='" + openingsMon + '\'' +
                    ", openingsMonVisible=" + openingsMonVisible +
                    ", openingsTue='" + openingsTue + '\'' +
                    ", openingsTueVisible=" + openingsTueVisible +
                    ", openingsWed='" + openingsWed + '\'' +
                    ", openingsWedVisible=" + openingsWedVisible +
                    ", openingsThu='" + openingsThu + '\'' +
                    ", openingsThuVisible=" + openingsThuVisible +
                    ", openingsFri='" + openingsFri + '\'' +
                    ", openingsFriVisible=" + openingsFriVisible +
                    ", openingsSat='" + openingsSat + '\'' +
                    ", openingsSatVisible=" + openingsSatVisible +
                    ", openingsSun='" + openingsSun + '\'' +
                    ", openingsSunVisible=" + openingsSunVisible +
                    ", addressLine1='" + addressLine1 + '\'' +
                    ", addressLine2='" + addressLine2 + '\'' +
                    ", countryFlagUrl='" + countryFlagUrl + '\'' +
                    ", branchEvents=" + branchEvents +
                    '}';
        }

        /**
         * Value equality over all twenty-two fields; two rows that differ only in one visibility
         * flag are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            BranchDetailItem that = (BranchDetailItem) o;

            // Primitive fields are checked first since they cost only a direct compare, before the
            // null-safe object comparisons that follow.
            if (type != that.type) return false;
            if (openingsMonVisible != that.openingsMonVisible) return false;
            if (openingsTueVisible != that.openingsTueVisible) return false;
            if (openingsWedVisible != that.openingsWedVisible) return false;
            if (openingsThuVisible != that.openingsThuVisible) return false;
            if (openingsFriVisible != that.openingsFriVisible) return false;
            if (openingsSatVisible != that.openingsSatVisible) return false;
            if (openingsSunVisible != that.openingsSunVisible) return false;
            // Delegates to DisplayItem.equals when this side is non-null; two null display items
            // count as equal.
            if (displayItem != null ? !displayItem.equals(that.displayItem) : that.displayItem != null)
                return false;
            if (openingsTitle != null ? !openingsTitle.equals(that.openingsTitle) : that.openingsTitle != null)
                return false;
            if (openingsMon != null ? !openingsMon.equals(that.openingsMon) : that.openingsMon != null)
                return false;
            if (openingsTue != null ? !openingsTue.equals(that.openingsTue) : that.openingsTue != null)
                return false;
            if (openingsWed != null ? !openingsWed.equals(that.openingsWed) : that.openingsWed != null)
                return false;
            if (openingsThu != null ? !openingsThu.equals(that.openingsThu) : that.openingsThu != null)
                return false;
            if (openingsFri != null ? !openingsFri.equals(that.openingsFri) : that.openingsFri != null)
                return false;
            if (openingsSat != null ? !openingsSat.equals(that.openingsSat) : that.openingsSat != null)
                return false;
            if (openingsSun != null ? !openingsSun.equals(that.openingsSun) : that.openingsSun != null)
                return false;
            if (addressLine1 != null ? !addressLine1.equals(that.addressLine1) : that.addressLine1 != null)
                return false;
            if (addressLine2 != null ? !addressLine2.equals(that.addressLine2) : that.addressLine2 != null)
                return false;
            if (countryFlagUrl != null ? !countryFlagUrl.equals(that.countryFlagUrl) : that.countryFlagUrl != null)
                return false;
            // Ordered element-wise comparison through BranchEvent.equals.
            return branchEvents != null ? branchEvents.equals(that.branchEvents) : that.branchEvents == null;

        }

        /**
         * Covers the same fields as equals, so rows that are equal always hash alike.
         */
        @Override
        public int hashCode() {
            // Seeds the hash with the raw type code; a row with only type 2 set and every other
            // field null or false gives 2 times 31 raised to the twenty-first power, wrapped to
            // int.
            int result = type;
            result = 31 * result + (displayItem != null ? displayItem.hashCode() : 0);
            result = 31 * result + (openingsTitle != null ? openingsTitle.hashCode() : 0);
            result = 31 * result + (openingsMon != null ? openingsMon.hashCode() : 0);
            // Booleans add 1 when true and 0 when false before the next multiply by 31, so
            // flipping one flag changes the hash.
            result = 31 * result + (openingsMonVisible ? 1 : 0);
            result = 31 * result + (openingsTue != null ? openingsTue.hashCode() : 0);
            result = 31 * result + (openingsTueVisible ? 1 : 0);
            result = 31 * result + (openingsWed != null ? openingsWed.hashCode() : 0);
            result = 31 * result + (openingsWedVisible ? 1 : 0);
            result = 31 * result + (openingsThu != null ? openingsThu.hashCode() : 0);
            result = 31 * result + (openingsThuVisible ? 1 : 0);
            result = 31 * result + (openingsFri != null ? openingsFri.hashCode() : 0);
            result = 31 * result + (openingsFriVisible ? 1 : 0);
            result = 31 * result + (openingsSat != null ? openingsSat.hashCode() : 0);
            result = 31 * result + (openingsSatVisible ? 1 : 0);
            result = 31 * result + (openingsSun != null ? openingsSun.hashCode() : 0);
            result = 31 * result + (openingsSunVisible ? 1 : 0);
            result = 31 * result + (addressLine1 != null ? addressLine1.hashCode() : 0);
            result = 31 * result + (addressLine2 != null ? addressLine2.hashCode() : 0);
            result = 31 * result + (countryFlagUrl != null ? countryFlagUrl.hashCode() : 0);
            result = 31 * result + (branchEvents != null ? branchEvents.hashCode() : 0);
            return result;
        }


        /**
         * An event entry with a text date and separate start and end millisecond values; the two
         * longs are stored as given, and any ordering or link between them and the date string is
         * left to the caller.
         */
        public static class BranchEvent {

            private String date;
            private String title;
            private String description;
            private String link;
            private String linkLabel;
            private String imageUrl;
            private String type;
            /**
             * Primitive longs default to 0 when their setters are never called.
             */
            private long startMillis;
            private long endMillis;

            /**
             * Each setter returns this so an event can be built in one chained expression.
             */
            public BranchEvent setDate(String date) {
                this.date = date;
                return this;
            }

            public BranchEvent setTitle(String title) {
                this.title = title;
                return this;
            }

            public BranchEvent setDescription(String description) {
                this.description = description;
                return this;
            }

            public BranchEvent setLink(String link) {
                this.link = link;
                return this;
            }

            public BranchEvent setLinkLabel(String linkLabel) {
                this.linkLabel = linkLabel;
                return this;
            }

            public BranchEvent setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public BranchEvent setType(String type) {
                this.type = type;
                return this;
            }

            public BranchEvent setStartMillis(long startMillis) {
                this.startMillis = startMillis;
                return this;
            }

            public BranchEvent setEndMillis(long endMillis) {
                this.endMillis = endMillis;
                return this;
            }

            public String getDate() {
                return date;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getLink() {
                return link;
            }

            public String getLinkLabel() {
                return linkLabel;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getType() {
                return type;
            }

            public long getStartMillis() {
                return startMillis;
            }

            public long getEndMillis() {
                return endMillis;
            }

            /**
             * Prints the seven strings quoted and the two longs unquoted.
             */
            @Override
            public String toString() {
                return "BranchEvent{" +
                        "date='" + date + '\'' +
                        ", title='" + title + '\'' +
                        ", description='" + description + '\'' +
                        ", link='" + link + '\'' +
                        ", linkLabel='" + linkLabel + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", type='" + type + '\'' +
                        ", startMillis=" + startMillis +
                        ", endMillis=" + endMillis +
                        '}';
            }

            /**
             * Value equality over all nine fields, using the same exact-class test as the
             * enclosing classes.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                BranchEvent that = (BranchEvent) o;

                // The longs are compared first with a plain !=, then the strings null-safely.
                if (startMillis != that.startMillis) return false;
                if (endMillis != that.endMillis) return false;
                if (date != null ? !date.equals(that.date) : that.date != null) return false;
                if (title != null ? !title.equals(that.title) : that.title != null) return false;
                if (description != null ? !description.equals(that.description) : that.description != null)
                    return false;
                if (link != null ? !link.equals(that.link) : that.link != null) return false;
                if (linkLabel != null ? !linkLabel.equals(that.linkLabel) : that.linkLabel != null)
                    return false;
                if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
                    return false;
                return type != null ? type.equals(that.type) : that.type == null;

            }

            /**
             * Folds the strings in declaration order and then the two longs; the field order
             * differs from equals, but both cover the same fields, so equal events still hash
             * alike.
             */
            @Override
            public int hashCode() {
                int result = date != null ? date.hashCode() : 0;
                result = 31 * result + (title != null ? title.hashCode() : 0);
                result = 31 * result + (description != null ? description.hashCode() : 0);
                result = 31 * result + (link != null ? link.hashCode() : 0);
                result = 31 * result + (linkLabel != null ? linkLabel.hashCode() : 0);
                result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
                result = 31 * result + (type != null ? type.hashCode() : 0);
                // XORs the high 32 bits into the low 32 and keeps the low word, matching
                // Long.hashCode; for example 4294967297 gives 4294967297 XOR 1, which is
                // 4294967296, and its low word is 0.
                result = 31 * result + (int) (startMillis ^ (startMillis >>> 32));
                result = 31 * result + (int) (endMillis ^ (endMillis >>> 32));
                return result;
            }
        }
    }


}
