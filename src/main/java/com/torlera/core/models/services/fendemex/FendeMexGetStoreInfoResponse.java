/*
 * Snapshot of a Scan&Go store. It holds the operation mode, the showroom access device, and three
 * flags: whether a deactivator exists, whether the scan area needs access, and whether it is free.
 * Readers branch on these values, and the setters allow building one by hand.
 */
package com.torlera.core.models.services.fendemex;

/**
 * State of a Scan&Go store. The service names its fields in PascalCase, as in
 * FendeMexTransferOrderRequest. OperationMode is plain text such as "NIGHT" or "OFFLINE".
 */
public class FendeMexGetStoreInfoResponse {

    private String OperationMode;
    private String ShowroomAccessDevice;
    /**
     * Booleans default to false, so a reply without a flag reads as no deactivator, no access
     * required and not free.
     */
    private boolean HasDeactivator;
    private boolean ScanAreaAccessRequired;
    private boolean ScanAreaFree;

    public String getOperationMode() {
        return OperationMode;
    }

    public String getShowroomAccessDevice() {
        return ShowroomAccessDevice;
    }

    /**
     * The getter is named hasDeactivator, not isHasDeactivator, so JavaBeans introspection will
     * not pair it with setHasDeactivator as one property.
     */
    public boolean hasDeactivator() {
        return HasDeactivator;
    }

    public boolean isScanAreaAccessRequired() {
        return ScanAreaAccessRequired;
    }

    public boolean isScanAreaFree() {
        return ScanAreaFree;
    }

    public void setOperationMode(String operationMode) {
        OperationMode = operationMode;
    }

    public void setShowroomAccessDevice(String showroomAccessDevice) {
        ShowroomAccessDevice = showroomAccessDevice;
    }

    public void setHasDeactivator(boolean hasDeactivator) {
        HasDeactivator = hasDeactivator;
    }

    public void setScanAreaAccessRequired(boolean scanAreaAccessRequired) {
        ScanAreaAccessRequired = scanAreaAccessRequired;
    }

    public void setScanAreaFree(boolean scanAreaFree) {
        ScanAreaFree = scanAreaFree;
    }
}
