package com.torlera.core.models.services;

/**
 * Body of the wiper finder. Each constructor fills the values known so far; the others stay null
 * and are left out of the JSON. A MobileManagementServiceRequest, so that ApiClient fills the
 * {company} and {locale_language} placeholders of the finder's URL.
 */
public class WiperRequest extends MobileManagementServiceRequest {
    private String query;
    private String year;
    private String make;
    private String model;

    public WiperRequest() {
    }

    public WiperRequest(String query) {
        this.query = query;
    }

    public WiperRequest(String year, String make) {
        this.year = year;
        this.make = make;
    }

    public WiperRequest(String query, String year, String make) {
        this.query = query;
        this.year = year;
        this.make = make;
    }

    public WiperRequest(String query, String year, String make, String model) {
        this.query = query;
        this.year = year;
        this.make = make;
        this.model = model;
    }
}
