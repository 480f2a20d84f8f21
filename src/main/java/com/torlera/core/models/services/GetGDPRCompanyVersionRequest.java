/*
 * Request with os, variant and an int version; if setVersion is never called, the version held is
 * 0.
 */
package com.torlera.core.models.services;

public class GetGDPRCompanyVersionRequest extends MobileManagementServiceRequest {
    private String os;
    private int version;
    private String variant;

    public void setOs(String os) {
        this.os = os;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
