/*
 * Read-only result holding a status code and site ids; nothing in this class assigns them, so a
 * new instance returns null from both getters.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetCustomerChannelResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<String> siteIds;

    public List<String> getSiteIds() {
        return siteIds;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
