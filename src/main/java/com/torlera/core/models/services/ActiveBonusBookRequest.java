/*
 * Request that sends a company id through IntershopServiceRequest; two requests are equal only if
 * they share the concrete class, pass super.equals and hold equal companyId values, two nulls
 * matching.
 */
package com.torlera.core.models.services;

public class ActiveBonusBookRequest extends IntershopServiceRequest {
    private String companyId;

    public ActiveBonusBookRequest(String companyId) {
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

        ActiveBonusBookRequest that = (ActiveBonusBookRequest) o;

        return companyId != null ? companyId.equals(that.companyId) : that.companyId == null;

    }

    public String getCompanyId() {
        return companyId;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with super.hashCode so it follows equals, which also consults the
        // superclass, then multiplies by 31 and adds the companyId hash or 0.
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
