package com.torlera.core.models.services;

/**
 * Base of the shop's REST API responses. ApiClient stores the returned session id and treats any
 * ERP status other than "OK" as a rejected session. Each subclass declares its own statusCode,
 * so this class holds none (Gson allows one field per JSON name in a class hierarchy).
 */
public class IntershopServiceResponse {
    private String sID;
    private String erpStatusCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IntershopServiceResponse that = (IntershopServiceResponse) o;

        if (sID != null ? !sID.equals(that.sID) : that.sID != null) {
            return false;
        }
        return erpStatusCode != null ? erpStatusCode.equals(that.erpStatusCode) : that.erpStatusCode == null;
    }

    public String getErpStatusCode() {
        return erpStatusCode;
    }

    public String getsID() {
        return sID;
    }

    @Override
    public int hashCode() {
        int result = sID != null ? sID.hashCode() : 0;
        result = 31 * result + (erpStatusCode != null ? erpStatusCode.hashCode() : 0);
        return result;
    }

    public void setErpStatusCode(String erpStatusCode) {
        this.erpStatusCode = erpStatusCode;
    }

    public void setsID(String sID) {
        this.sID = sID;
    }
}
