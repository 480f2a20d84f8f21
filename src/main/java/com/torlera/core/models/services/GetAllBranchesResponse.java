/*
 * Models one branch record: identity and contact strings, coordinates kept as strings, feature
 * flags, two weekly opening schedules, power-day details and a list of equipment. Openings holds
 * one OpeningDay per weekday, each with a list of OpeningPeriod open and close pairs plus special
 * opening and closing texts, while Powerdays groups date windows with titled actions. Gson's
 * SerializedName annotation gives two fields JSON keys that differ from their Java names, and
 * every value is read through getters.
 */
package com.torlera.core.models.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllBranchesResponse {
    private String branch;
    private String plant;
    /**
     * branchnumber is a String, so leading zeros or letters in a branch number are kept as given.
     */
    private String branchnumber;
    private String address;
    private String location;
    private String zip;
    private String phone;
    private String fax;
    private String email;
    private String countryCode;
    /**
     * Latitude and longitude are strings, so any distance or map math needs parsing by the caller.
     */
    private String latitude;
    private String longitude;
    private String company;
    private String imageUrl;
    /**
     * Each flag is a primitive boolean, so a flag that is never set reads false.
     */
    private boolean sylarix24;
    private boolean buyBox;
    /**
     * Bound to the JSON key is247Branch and returned by is247Branch().
     */
    @SerializedName("is247Branch")
    private boolean branch247;
    /**
     * Bound to the JSON key isPublic and returned by isPublic().
     */
    @SerializedName("isPublic")
    private boolean publicBranch;
    private boolean selfCheckout;
    private boolean selfCheckoutApp;
    /**
     * openings and openingsPersonal share the Openings type, so both schedules have the same
     * weekday structure and can be read with the same code.
     */
    private Openings openings;
    private Openings openingsPersonal;
    /**
     * The field name powerDays and the nested field imageurl set the keys they bind to, so
     * renaming either one changes what data fills them.
     */
    private Powerdays powerDays;
    private List<Equipment> equipments;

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

    public List<Equipment> getEquipments() {
        return equipments;
    }

    public String getFax() {
        return fax;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean is247Branch() {
        return branch247;
    }

    public boolean isPublic() {
        return publicBranch;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public Openings getOpenings() {
        return openings;
    }

    public Openings getOpeningsPersonal() {
        return openingsPersonal;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlant() {
        return plant;
    }

    public Powerdays getPowerDays() {
        return powerDays;
    }

    public String getZip() {
        return zip;
    }

    public boolean isBuyBox() {
        return buyBox;
    }

    public boolean isSelfCheckout() {
        return selfCheckout;
    }

    public boolean isSelfCheckoutApp() {
        return selfCheckoutApp;
    }

    public boolean isSylarix24() {
        return sylarix24;
    }

    /**
     * A weekday field reads null when that day was never set, so callers must null-check before
     * reading a day's periods.
     */
    public static class Openings {
        private OpeningDay monday;
        private OpeningDay tuesday;
        private OpeningDay wednesday;
        private OpeningDay thursday;
        private OpeningDay friday;
        private OpeningDay saturday;
        private OpeningDay sunday;

        public OpeningDay getMonday() {
            return monday;
        }

        public OpeningDay getTuesday() {
            return tuesday;
        }

        public OpeningDay getWednesday() {
            return wednesday;
        }

        public OpeningDay getThursday() {
            return thursday;
        }

        public OpeningDay getFriday() {
            return friday;
        }

        public OpeningDay getSaturday() {
            return saturday;
        }

        public OpeningDay getSunday() {
            return sunday;
        }
    }

    /**
     * Holding a list of periods lets one day have several open spans, such as a morning span and
     * an afternoon span, with specialOpening and specialClosing kept as plain strings alongside
     * them.
     */
    public static class OpeningDay {
        private List<OpeningPeriod> openings;
        private String specialOpening;
        private String specialClosing;

        public List<OpeningPeriod> getOpenings() {
            return openings;
        }

        public String getSpecialClosing() {
            return specialClosing;
        }

        public String getSpecialOpening() {
            return specialOpening;
        }
    }

    /**
     * open and close are strings rather than time types, so comparing or ordering periods needs
     * parsing by the caller.
     */
    public static class OpeningPeriod {
        private String open;
        private String close;

        public String getClose() {
            return close;
        }

        public String getOpen() {
            return open;
        }
    }

    /**
     * Groups one image URL with lists of date windows and titled action texts.
     */
    public static class Powerdays {
        private String imageurl;
        private List<PowerdayDate> dates;
        private List<PowerdayAction> actions;

        public List<PowerdayAction> getActions() {
            return actions;
        }

        public List<PowerdayDate> getDates() {
            return dates;
        }

        public String getImageurl() {
            return imageurl;
        }
    }

    /**
     * date, fromTime and toTime are all strings, and no format is checked here.
     */
    public static class PowerdayDate {
        private String date;
        private String fromTime;
        private String toTime;

        public String getDate() {
            return date;
        }

        public String getFromTime() {
            return fromTime;
        }

        public String getToTime() {
            return toTime;
        }
    }

    /**
     * Pairs a title with its text for one power-day action.
     */
    public static class PowerdayAction {
        private String title;
        private String text;

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Pairs an equipment id with its label text.
     */
    public static class Equipment {
        private String id;
        private String label;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
