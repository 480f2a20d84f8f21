/*
 * Request for the branch countries of a market, with an int debug value stored as given.
 */
package com.torlera.core.models.services;

public class BranchCountriesRequest extends MobileManagementServiceRequest {
    private String market;
    private int debug;

    public BranchCountriesRequest(String market, int debug) {
        this.market = market;
        this.debug = debug;
    }

    public int getDebug() {
        return debug;
    }

    public String getMarket() {
        return market;
    }
}
