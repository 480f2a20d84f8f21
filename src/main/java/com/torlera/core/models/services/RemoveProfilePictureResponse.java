package com.torlera.core.models.services;

/**
 * Answer of the Mobile Management service. It is no IntershopServiceResponse, since that would
 * make ApiClient take its missing sID as the new session id.
 */
public class RemoveProfilePictureResponse {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
