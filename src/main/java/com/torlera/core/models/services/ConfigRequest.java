package com.torlera.core.models.services;

/**
 * Body of the customerAppConfig call: the config format version the app reads, whether the
 * live (1) or the dev (0) configuration is wanted, and the app's market.
 */
public class ConfigRequest extends MobileManagementServiceRequest {
    private int apiVersion;
    private int live;
    private String market;

    public ConfigRequest(int apiVersion, int live, String market) {
        this.apiVersion = apiVersion;
        this.live = live;
        this.market = market;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public int getLive() {
        return live;
    }

    public String getMarket() {
        return market;
    }
}
