package com.torlera.core.models.services;

import java.util.List;

/**
 * Asks the Mobile Management service for the translation changes made since version, for the
 * given files and the app's flavour.
 */
public class TranslationRequest extends MobileManagementServiceRequest {
    private List<Integer> fileIds;
    private int version;
    private String flavour;

    public void setFileIds(List<Integer> fileIds) {
        this.fileIds = fileIds;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setFlavour(String flavour) {
        this.flavour = flavour;
    }
}
