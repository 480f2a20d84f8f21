/*
 * Mirrors a Google Maps geocoding reply: a status string and a list of results, each with a
 * formatted address and a geometry whose location holds latitude and longitude. A reader walks
 * getResults(), then getGeometry().getLocation() to reach the coordinates. Any level may be null
 * when the reply lacks it.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GoogleMapsApiGeocodeResponse {
    private String status;
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public static class Result {
        /**
         * The snake_case name keeps the reply's own key for the formatted address.
         */
        private String formatted_address;
        private Geometry geometry;

        public String getFormatted_address() {
            return formatted_address;
        }

        public Geometry getGeometry() {
            return geometry;
        }
    }

    public static class Geometry {
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        /**
         * lat and lng are primitives, so a missing coordinate reads as 0.0 rather than null.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
