package com.torlera.core.models.services;

import com.google.gson.annotations.SerializedName;

/**
 * One event of a branch, as the Mobile Management service lists it. start and end are
 * epoch milliseconds in the service's extended-JSON form ({"$numberLong": "..."}).
 */
public class BranchEventResponse {
    private String type;
    private String date;
    private String title;
    private String description;
    private String imgurl;
    private String link;
    private String linklabel;
    private NumberLong start;
    private NumberLong end;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public NumberLong getEnd() {
        return end;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLink() {
        return link;
    }

    public String getLinklabel() {
        return linklabel;
    }

    public NumberLong getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public static class NumberLong {
        @SerializedName("$numberLong")
        private String numberString;

        public String getNumberString() {
            return numberString;
        }
    }
}
