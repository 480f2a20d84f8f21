/*
 * Holds one branch record as plain strings, doubles and flags, and stores its structured parts as
 * JSON text in string fields: the weekly openings, a second openings schedule, the powerday data
 * and an equipment list. The nested static types describe those structures. Each getXAsObject and
 * setXAsObject pair converts between one string field and its object with Gson. The openings and
 * powerday pairs register the LocalDate and LocalTime adapters, while the equipment pair uses a
 * plain Gson. Most setters return this so calls can be chained, and equals and hashCode both cover
 * all twenty-six fields, comparing the JSON fields as text.
 */
package com.torlera.core.models.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.shop.LocalDateAdapter;
import app.shop.LocalTimeAdapter;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class Branch {
    private String branch;
    private String plant;
    private String branchnumber;
    private String address;
    private String location;
    private String zip;
    private String phone;
    private String fax;
    private String email;
    /**
     * Raw JSON for an Openings object. setOpeningsAsObject writes it through Gson, while
     * setOpenings stores whatever text it is given without checking that it parses.
     */
    private String openingsString;
    /**
     * Second Openings schedule in the same JSON shape, read and written only through the
     * OpeningsPersonal accessors.
     */
    private String openingsPersonalString;
    /**
     * Coordinates are plain doubles with no range check; a branch whose coordinates were never set
     * holds 0.0 for both.
     */
    private double latitude;
    private double longitude;
    private boolean favorit;
    private String company;
    private String imageUrl;
    /**
     * JSON text for a Powerdays object, whose dates need the LocalDate and LocalTime adapters to
     * be read back.
     */
    private String powerdaysString;
    private boolean sylarix24;
    private boolean buyBox;
    private boolean b247Branch;
    private boolean defect;
    /**
     * JSON array of Equipment objects. It is written without the date and time adapters because
     * Equipment holds only strings.
     */
    private String equipmentsString;
    private boolean bPublic;
    private String countryCode;
    private boolean selfCheckout;
    private boolean selfCheckoutApp;

    /**
     * Compares every field and treats the JSON string fields as plain text. Two branches whose
     * openings carry the same data, but with keys in another order or with different spacing, are
     * therefore unequal. Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which
     * matches the bit-based hashing in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain Branch, in either direction.
        if (o == null || getClass() != o.getClass()) return false;

        Branch branch1 = (Branch) o;

        if (Double.compare(branch1.latitude, latitude) != 0) return false;
        if (Double.compare(branch1.longitude, longitude) != 0) return false;
        if (favorit != branch1.favorit) return false;
        if (sylarix24 != branch1.sylarix24) return false;
        if (buyBox != branch1.buyBox) return false;
        if (b247Branch != branch1.b247Branch) return false;
        if (defect != branch1.defect) return false;
        if (bPublic != branch1.bPublic) return false;
        if (selfCheckout != branch1.selfCheckout) return false;
        if (selfCheckoutApp != branch1.selfCheckoutApp) return false;
        // Each string check is null-safe: null equals only null, and a non-null value is compared
        // with String.equals.
        if (branch != null ? !branch.equals(branch1.branch) : branch1.branch != null) return false;
        if (plant != null ? !plant.equals(branch1.plant) : branch1.plant != null) return false;
        if (branchnumber != null ? !branchnumber.equals(branch1.branchnumber) : branch1.branchnumber != null)
            return false;
        if (address != null ? !address.equals(branch1.address) : branch1.address != null)
            return false;
        if (location != null ? !location.equals(branch1.location) : branch1.location != null)
            return false;
        if (zip != null ? !zip.equals(branch1.zip) : branch1.zip != null) return false;
        if (phone != null ? !phone.equals(branch1.phone) : branch1.phone != null) return false;
        if (fax != null ? !fax.equals(branch1.fax) : branch1.fax != null) return false;
        if (email != null ? !email.equals(branch1.email) : branch1.email != null) return false;
        if (openingsString != null ? !openingsString.equals(branch1.openingsString) : branch1.openingsString != null)
            return false;
        if (openingsPersonalString != null ? !openingsPersonalString.equals(branch1.openingsPersonalString) : branch1.openingsPersonalString != null)
            return false;
        if (company != null ? !company.equals(branch1.company) : branch1.company != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(branch1.imageUrl) : branch1.imageUrl != null)
            return false;
        if (powerdaysString != null ? !powerdaysString.equals(branch1.powerdaysString) : branch1.powerdaysString != null)
            return false;

        if (equipmentsString != null ? !equipmentsString.equals(branch1.equipmentsString) : branch1.equipmentsString != null)
            return false;

        return countryCode != null ? countryCode.equals(branch1.countryCode) : branch1.countryCode == null;
    }

    public String getAddress() {
        return address;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchnumber() {
        return branchnumber;
    }

    public String getCompany() {
        return company;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Parses equipmentsString on every call, so callers get a new list each time. Edits to that
     * list do not reach this branch until they are passed back through setEquipmentFromList. The
     * anonymous TypeToken keeps the generic element type; with a raw List type, Gson would produce
     * untyped maps instead of Equipment. Malformed text makes Gson throw JsonSyntaxException.
     */
    public List<Equipment> getEquipmentList() {
        return new GsonBuilder().create().fromJson(getEquipments(), new TypeToken<ArrayList<Equipment>>() {
        }.getType());
    }

    /**
     * Returns the stored JSON text, not a list; getEquipmentList gives the parsed entries.
     */
    public String getEquipments() {
        return equipmentsString;
    }

    public String getFax() {
        return fax;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOpenings() {
        return openingsString;
    }

    /**
     * This needs the same LocalDate and LocalTime adapters that setOpeningsAsObject registers. If the two
     * registrations drift apart, text written by one side no longer reads back on the other. Null
     * text gives a null result.
     */
    public Openings getOpeningsAsObject() {
        // A fresh Gson is built on each call. Gson matches JSON keys to the private field names of
        // Openings, OpeningDay and OpeningPeriod, so renaming any of those fields stops stored
        // text from filling it, and that field then stays null.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeAdapter())
                .create();

        // Text that is not valid JSON for Openings makes Gson throw JsonSyntaxException rather
        // than return null.
        return gson.fromJson(getOpenings(), Openings.class);
    }

    public String getOpeningsPersonal() {
        return openingsPersonalString;
    }

    /**
     * Same conversion as getOpeningsAsObject, applied to openingsPersonalString with the same two
     * adapters; the two must stay in step with setOpeningsPersonalAsObject.
     */
    public Openings getOpeningsPersonalAsObject() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeAdapter())
                .create();

        return gson.fromJson(getOpeningsPersonal(), Openings.class);
    }

    public String getPhone() {
        return phone;
    }

    public String getPlant() {
        return plant;
    }

    public String getPowerdays() {
        return powerdaysString;
    }

    /**
     * Reads powerdaysString into Powerdays. The adapters are needed for the LocalDate and
     * LocalTime fields of each PowerdayDate in its dates list, while imageUrl and the actions are
     * plain strings.
     */
    public Powerdays getPowerdaysAsObject() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeAdapter())
                .create();

        return gson.fromJson(getPowerdays(), Powerdays.class);
    }

    public String getZip() {
        return zip;
    }

    /**
     * Folds the fields, in declaration order, into a polynomial with base 31. A null counts as 0,
     * false as 0 and true as 1, and int overflow simply wraps. For example, with branch "A" (hash
     * 65) and plant null, the result is 65 and then 31*65+0 = 2015 before address is mixed in. Any
     * field added to equals must also be added here, or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = branch != null ? branch.hashCode() : 0;
        result = 31 * result + (plant != null ? plant.hashCode() : 0);
        result = 31 * result + (branchnumber != null ? branchnumber.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (fax != null ? fax.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (openingsString != null ? openingsString.hashCode() : 0);
        result = 31 * result + (openingsPersonalString != null ? openingsPersonalString.hashCode() : 0);
        // A double is hashed through its 64-bit pattern by folding the high half onto the low
        // half. For 0.0 every bit is zero, giving 0. For -0.0 the sign bit survives the fold,
        // giving Integer.MIN_VALUE, so the two values hash apart just as Double.compare tells them
        // apart in equals.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (favorit ? 1 : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (powerdaysString != null ? powerdaysString.hashCode() : 0);
        result = 31 * result + (sylarix24 ? 1 : 0);
        result = 31 * result + (buyBox ? 1 : 0);
        result = 31 * result + (b247Branch ? 1 : 0);
        result = 31 * result + (defect ? 1 : 0);
        result = 31 * result + (equipmentsString != null ? equipmentsString.hashCode() : 0);
        result = 31 * result + (bPublic ? 1 : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (selfCheckout ? 1 : 0);
        result = 31 * result + (selfCheckoutApp ? 1 : 0);
        return result;
    }
    /**
     * Reads b247Branch; the accessor name drops the field's leading b, as isPublic does for
     * bPublic.
     */
    public boolean is247Branch() {
        return b247Branch;
    }

    public boolean isBuyBox() {
        return buyBox;
    }

    public boolean isDefect() {
        return defect;
    }

    public boolean isFavorit() {
        return favorit;
    }

    public boolean isPublic() {
        return bPublic;
    }

    public boolean isSelfCheckout() { return selfCheckout; }

    public boolean isSelfCheckoutApp() { return selfCheckoutApp; }

    public boolean isSylarix24() {
        return sylarix24;
    }

    public Branch set247Branch(boolean b) {
        this.b247Branch = b;
        return this;
    }

    public Branch setAddress(String address) {
        this.address = address;
        return this;
    }

    public Branch setBranch(String branch) {
        this.branch = branch;
        return this;
    }

    public Branch setBranchnumber(String branchnumber) {
        this.branchnumber = branchnumber;
        return this;
    }

    public Branch setBuyBox(boolean b) {
        this.buyBox = b;
        return this;
    }

    public Branch setCompany(String company) {
        this.company = company;
        return this;
    }

    public Branch setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    /**
     * Unlike the other Branch setters, this one returns void, so it cannot sit in the middle of a
     * call chain.
     */
    public void setDefect(boolean defect) {
        this.defect = defect;
    }

    public Branch setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Serializes with the same ArrayList<Equipment> type that getEquipmentList reads back. By
     * default Gson leaves out null fields, so an Equipment with no label is written without a
     * label key and reads back with label null.
     */
    public Branch setEquipmentFromList(List<Equipment> equipmentList) {
        Gson gson = new GsonBuilder().create();
        this.equipmentsString = gson.toJson(equipmentList, new TypeToken<ArrayList<Equipment>>() {
        }.getType());
        return this;
    }

    /**
     * Stores the text without parsing it, so malformed JSON only shows up later, as an exception
     * from getEquipmentList.
     */
    public Branch setEquipments(String equipments) {
        this.equipmentsString = equipments;
        return this;
    }

    public Branch setFavorit(boolean favorit) {
        this.favorit = favorit;
        return this;
    }

    public Branch setFax(String fax) {
        this.fax = fax;
        return this;
    }

    public Branch setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public Branch setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public Branch setLocation(String location) {
        this.location = location;
        return this;
    }

    public Branch setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * Stores the text as given. It is parsed only when getOpeningsAsObject is called, and only
     * there does bad text raise an exception.
     */
    public Branch setOpenings(String openings) {
        this.openingsString = openings;
        return this;
    }

    /**
     * Uses the same adapters as getOpeningsAsObject so the text reads back. Because Gson leaves
     * out null fields by default, a weekday set to null is absent from the text and reads back as
     * null.
     */
    public Branch setOpeningsAsObject(Openings openings) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeAdapter())
                .create();

        this.openingsString = gson.toJson(openings, Openings.class);
        return this;
    }

    public Branch setOpeningsPersonal(String openingsPersonal) {
        this.openingsPersonalString = openingsPersonal;
        return this;
    }

    /**
     * Counterpart of setOpeningsAsObject for openingsPersonalString, with the same adapter setup;
     * changing one of the two setups alone breaks reading that field back.
     */
    public Branch setOpeningsPersonalAsObject(Openings openings) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeAdapter())
                .create();

        this.openingsPersonalString = gson.toJson(openings, Openings.class);
        return this;
    }

    public Branch setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public Branch setPlant(String plant) {
        this.plant = plant;
        return this;
    }

    public Branch setPowerdays(String powerdays) {
        this.powerdaysString = powerdays;
        return this;
    }

    /**
     * The adapters turn the LocalDate and LocalTime values inside each PowerdayDate into the text
     * form that getPowerdaysAsObject expects to read.
     */
    public Branch setPowerdaysAsObject(Powerdays powerdays) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeAdapter())
                .create();

        this.powerdaysString = gson.toJson(powerdays, Powerdays.class);
        return this;
    }

    public Branch setPublic(boolean b) {
        this.bPublic = b;
        return this;
    }

    public Branch setSelfCheckout(boolean b) {
        this.selfCheckout = b;
        return this;
    }

    public Branch setSelfCheckoutApp(boolean b) {
        this.selfCheckoutApp = b;
        return this;
    }

    public Branch setSylarix24(boolean sylarix24) {
        this.sylarix24 = sylarix24;
        return this;
    }

    public Branch setZip(String zip) {
        this.zip = zip;
        return this;
    }

    /**
     * Prints the JSON string fields verbatim inside single quotes, and prints doubles and booleans
     * in their standard string forms; null strings appear as the word null.
     */
    @Override
    public String toString() {
        return "Branch{" +
                "branch='" + branch + '\'' +
                ", plant='" + plant + '\'' +
                ", branchnumber='" + branchnumber + '\'' +
                ", address='" + address + '\'' +
                ", location='" + location + '\'' +
                ", zip='" + zip + '\'' +
                ", phone='" + phone + '\'' +
                ", fax='" + fax + '\'' +
                ", email='" + email + '\'' +
                ", openingsString='" + openingsString + '\'' +
                ", openingsPersonalString='" + openingsPersonalString + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", favorit=" + favorit +
                ", company='" + company + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", powerdaysString='" + powerdaysString + '\'' +
                ", sylarix24=" + sylarix24 +
                ", buyBox=" + buyBox +
                ", b247Branch=" + b247Branch +
                ", defect=" + defect +
                ", equipmentsString='" + equipmentsString + '\'' +
                ", bPublic=" + bPublic +
                ", countryCode='" + countryCode + '\'' +
                ", selfCheckout=" + selfCheckout +
                ", selfCheckoutApp=" + selfCheckoutApp +
                '}';
    }

    /**
     * One equipment entry made of an id and a label, both plain strings, so Gson converts it
     * without adapters. Equality and hash use both fields, so two entries with the same id but
     * different labels are distinct.
     */
    public static class Equipment {
        private String id;
        private String label;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Equipment equipment = (Equipment) o;

            if (id != null ? !id.equals(equipment.id) : equipment.id != null) return false;
            return label != null ? label.equals(equipment.label) : equipment.label == null;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        @Override
        public int hashCode() {
            // If both fields are null this yields 0, then 31*0+0 = 0; if only label is set, the
            // hash equals the label's own hash.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (label != null ? label.hashCode() : 0);
            return result;
        }

        public Equipment setId(String id) {
            this.id = id;
            return this;
        }

        public Equipment setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public String toString() {
            return "Equipment{" +
                    "id='" + id + '\'' +
                    ", label='" + label + '\'' +
                    '}';
        }
    }

    /**
     * Title and text pair held in Powerdays.actions. equals and hashCode go through the getters,
     * which return the fields unchanged, so they behave like direct field comparisons.
     */
    public static class PowerdayAction {
        private String title;
        private String text;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PowerdayAction action = (PowerdayAction) o;

            if (getTitle() != null ? !getTitle().equals(action.getTitle()) : action.getTitle() != null)
                return false;
            return getText() != null ? getText().equals(action.getText()) : action.getText() == null;

        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int hashCode() {
            int result = getTitle() != null ? getTitle().hashCode() : 0;
            result = 31 * result + (getText() != null ? getText().hashCode() : 0);
            return result;
        }

        public PowerdayAction setText(String text) {
            this.text = text;
            return this;
        }

        public PowerdayAction setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public String toString() {
            return "PowerdayAction{" +
                    "title='" + title + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    /**
     * Branch only reads and writes this type with the adapters for LocalDate and LocalTime registered. Any
     * other Gson used on it should register the same ones. A field missing from the JSON stays
     * null.
     */
    public static class PowerdayDate {
        /**
         * One date with a from time and a to time. Nothing checks that fromTime comes before
         * toTime, or that any of the three is set.
         */
        private LocalDate date;
        private LocalTime fromTime;
        private LocalTime toTime;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PowerdayDate that = (PowerdayDate) o;

            // Joda-Time LocalDate and LocalTime compare by value, so two separately built objects
            // for the same day or time are equal.
            if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null)
                return false;
            if (getFromTime() != null ? !getFromTime().equals(that.getFromTime()) : that.getFromTime() != null)
                return false;
            return getToTime() != null ? getToTime().equals(that.getToTime()) : that.getToTime() == null;

        }

        public LocalDate getDate() {
            return date;
        }

        public LocalTime getFromTime() {
            return fromTime;
        }

        public LocalTime getToTime() {
            return toTime;
        }

        @Override
        public int hashCode() {
            int result = getDate() != null ? getDate().hashCode() : 0;
            result = 31 * result + (getFromTime() != null ? getFromTime().hashCode() : 0);
            result = 31 * result + (getToTime() != null ? getToTime().hashCode() : 0);
            return result;
        }

        public PowerdayDate setDate(LocalDate date) {
            this.date = date;
            return this;
        }

        public PowerdayDate setFromTime(LocalTime fromTime) {
            this.fromTime = fromTime;
            return this;
        }

        public PowerdayDate setToTime(LocalTime toTime) {
            this.toTime = toTime;
            return this;
        }

        @Override
        public String toString() {
            return "PowerdayDate{" +
                    "date=" + date +
                    ", fromTime=" + fromTime +
                    ", toTime=" + toTime +
                    '}';
        }
    }

    /**
     * Root object stored in powerdaysString. dates and actions are compared with List.equals, so
     * two Powerdays that hold the same entries in a different order are unequal.
     */
    public static class Powerdays {
        private String imageUrl;
        private List<PowerdayDate> dates;
        private List<PowerdayAction> actions;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Powerdays powerdays = (Powerdays) o;

            if (getImageUrl() != null ? !getImageUrl().equals(powerdays.getImageUrl()) : powerdays.getImageUrl() != null)
                return false;
            if (getDates() != null ? !getDates().equals(powerdays.getDates()) : powerdays.getDates() != null)
                return false;
            return getActions() != null ? getActions().equals(powerdays.getActions()) : powerdays.getActions() == null;

        }

        /**
         * Returns the stored list itself. Changing it changes this object, but not the JSON held
         * by Branch until setPowerdaysAsObject is called again.
         */
        public List<PowerdayAction> getActions() {
            return actions;
        }

        public List<PowerdayDate> getDates() {
            return dates;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public int hashCode() {
            int result = getImageUrl() != null ? getImageUrl().hashCode() : 0;
            result = 31 * result + (getDates() != null ? getDates().hashCode() : 0);
            result = 31 * result + (getActions() != null ? getActions().hashCode() : 0);
            return result;
        }

        public Powerdays setActions(List<PowerdayAction> actions) {
            this.actions = actions;
            return this;
        }

        public Powerdays setDates(List<PowerdayDate> dates) {
            this.dates = dates;
            return this;
        }

        public Powerdays setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public String toString() {
            return "Powerdays{" +
                    "imageUrl='" + imageUrl + '\'' +
                    ", dates=" + dates +
                    ", actions=" + actions +
                    '}';
        }
    }

    /**
     * One open-to-close span within a day. Its setters return void, so it is filled by separate
     * calls, and nothing checks that open comes before close.
     */
    public static class OpeningPeriod {
        private LocalTime open;
        private LocalTime close;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OpeningPeriod that = (OpeningPeriod) o;

            if (open != null ? !open.equals(that.open) : that.open != null)
                return false;
            return close != null ? close.equals(that.close) : that.close == null;

        }

        public LocalTime getClose() {
            return close;
        }

        public LocalTime getOpen() {
            return open;
        }

        @Override
        public int hashCode() {
            int result = open != null ? open.hashCode() : 0;
            result = 31 * result + (close != null ? close.hashCode() : 0);
            return result;
        }

        public void setClose(LocalTime close) {
            this.close = close;
        }

        public void setOpen(LocalTime open) {
            this.open = open;
        }

        @Override
        public String toString() {
            return "OpeningPeriod{" +
                    "open=" + open +
                    ", close=" + close +
                    '}';
        }
    }

    /**
     * A day's list of periods plus specialOpening and specialClosing times, which are kept apart
     * from that list. The order of the periods matters for equality, because List.equals compares
     * them position by position.
     */
    public static class OpeningDay {
        private LocalTime specialOpening;
        private LocalTime specialClosing;
        private List<OpeningPeriod> openings;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OpeningDay that = (OpeningDay) o;

            if (specialOpening != null ? !specialOpening.equals(that.specialOpening) : that.specialOpening != null)
                return false;
            if (specialClosing != null ? !specialClosing.equals(that.specialClosing) : that.specialClosing != null)
                return false;
            return openings != null ? openings.equals(that.openings) : that.openings == null;

        }

        public List<OpeningPeriod> getOpenings() {
            return openings;
        }

        public LocalTime getSpecialClosing() {
            return specialClosing;
        }

        public LocalTime getSpecialOpening() {
            return specialOpening;
        }

        @Override
        public int hashCode() {
            int result = specialOpening != null ? specialOpening.hashCode() : 0;
            result = 31 * result + (specialClosing != null ? specialClosing.hashCode() : 0);
            result = 31 * result + (openings != null ? openings.hashCode() : 0);
            return result;
        }

        /**
         * Stores the caller's list itself; later changes to that list show through this day.
         */
        public void setOpenings(List<OpeningPeriod> openings) {
            this.openings = openings;
        }

        public void setSpecialClosing(LocalTime specialClosing) {
            this.specialClosing = specialClosing;
        }

        public void setSpecialOpening(LocalTime specialOpening) {
            this.specialOpening = specialOpening;
        }

        @Override
        public String toString() {
            return "OpeningDay{" +
                    "specialOpening=" + specialOpening +
                    ", specialClosing=" + specialClosing +
                    ", openings=" + openings +
                    '}';
        }
    }

    /**
     * Root object of openingsString and openingsPersonalString, holding one OpeningDay per
     * weekday, any of which may be null. Gson maps the JSON keys monday through sunday to these
     * field names.
     */
    public static class Openings {
        private OpeningDay monday;
        private OpeningDay tuesday;
        private OpeningDay wednesday;
        private OpeningDay thursday;
        private OpeningDay friday;
        private OpeningDay saturday;
        private OpeningDay sunday;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Openings openings = (Openings) o;

            if (monday != null ? !monday.equals(openings.monday) : openings.monday != null)
                return false;
            if (tuesday != null ? !tuesday.equals(openings.tuesday) : openings.tuesday != null)
                return false;
            if (wednesday != null ? !wednesday.equals(openings.wednesday) : openings.wednesday != null)
                return false;
            if (thursday != null ? !thursday.equals(openings.thursday) : openings.thursday != null)
                return false;
            if (friday != null ? !friday.equals(openings.friday) : openings.friday != null)
                return false;
            if (saturday != null ? !saturday.equals(openings.saturday) : openings.saturday != null)
                return false;
            return sunday != null ? sunday.equals(openings.sunday) : openings.sunday == null;

        }

        public OpeningDay getFriday() {
            return friday;
        }

        public OpeningDay getMonday() {
            return monday;
        }

        public OpeningDay getSaturday() {
            return saturday;
        }

        public OpeningDay getSunday() {
            return sunday;
        }

        public OpeningDay getThursday() {
            return thursday;
        }

        public OpeningDay getTuesday() {
            return tuesday;
        }

        public OpeningDay getWednesday() {
            return wednesday;
        }

        /**
         * Order matters here. With only monday set to a day hashing to h, the result is h·31^6;
         * with only tuesday set to that day, it is h·31^5, each wrapping in int arithmetic.
         */
        @Override
        public int hashCode() {
            int result = monday != null ? monday.hashCode() : 0;
            result = 31 * result + (tuesday != null ? tuesday.hashCode() : 0);
            result = 31 * result + (wednesday != null ? wednesday.hashCode() : 0);
            result = 31 * result + (thursday != null ? thursday.hashCode() : 0);
            result = 31 * result + (friday != null ? friday.hashCode() : 0);
            result = 31 * result + (saturday != null ? saturday.hashCode() : 0);
            result = 31 * result + (sunday != null ? sunday.hashCode() : 0);
            return result;
        }

        /**
         * Like the other day setters, this returns void, unlike the chaining setters of Branch and
         * Powerdays.
         */
        public void setFriday(OpeningDay friday) {
            this.friday = friday;
        }

        public void setMonday(OpeningDay monday) {
            this.monday = monday;
        }

        public void setSaturday(OpeningDay saturday) {
            this.saturday = saturday;
        }

        public void setSunday(OpeningDay sunday) {
            this.sunday = sunday;
        }

        public void setThursday(OpeningDay thursday) {
            this.thursday = thursday;
        }

        public void setTuesday(OpeningDay tuesday) {
            this.tuesday = tuesday;
        }

        public void setWednesday(OpeningDay wednesday) {
            this.wednesday = wednesday;
        }

        @Override
        public String toString() {
            return "Openings{" +
                    "monday=" + monday +
                    ", tuesday=" + tuesday +
                    ", wednesday=" + wednesday +
                    ", thursday=" + thursday +
                    ", friday=" + friday +
                    ", saturday=" + saturday +
                    ", sunday=" + sunday +
                    '}';
        }
    }

}
