/*
 * Request for the GDPR tools, filtered by os and variant strings that have setters only.
 */
package com.torlera.core.models.services;

public class GetGDPRCompanyToolsRequest extends MobileManagementServiceRequest {
    private String os;
    private String variant;

    public void setOs(String os) {
        this.os = os;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }
}
