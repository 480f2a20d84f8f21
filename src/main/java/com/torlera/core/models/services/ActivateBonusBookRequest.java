/*
 * Request carrying a company id on top of IntershopServiceRequest; two requests are equal only
 * with the same concrete class, equal superclass state and equal companyId, and the hash combines
 * both parts.
 */
package com.torlera.core.models.services;

public class ActivateBonusBookRequest extends IntershopServiceRequest {
    private String companyId;

    public ActivateBonusBookRequest(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ActivateBonusBookRequest that = (ActivateBonusBookRequest) o;

        return companyId != null ? companyId.equals(that.companyId) : that.companyId == null;

    }

    public String getCompanyId() {
        return companyId;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode to match equals, which also checks superclass state, then
        // multiplies by 31 and adds the companyId hash, a null id counting as 0.
        int result = super.hashCode();
        result = 31 * result + (companyId != null ? companyId.hashCode() : 0);
        return result;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public String toString() {
        return "ActiveBonusBookRequest{" +
                "companyId='" + companyId + '\'' +
                '}';
    }
}
