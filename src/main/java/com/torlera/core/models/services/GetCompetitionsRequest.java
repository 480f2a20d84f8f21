/*
 * Names an organisation for a competitions lookup and extends MobileManagementServiceRequest
 * rather than the request base class most requests here use.
 */
package com.torlera.core.models.services;

public class GetCompetitionsRequest extends MobileManagementServiceRequest {
    private String organisation;

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }
}
