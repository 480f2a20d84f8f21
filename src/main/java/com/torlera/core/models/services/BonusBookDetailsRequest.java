/*
 * Request for bonus book details keyed by a company id, layered on IntershopServiceRequest;
 * equality needs the same class, equal superclass state and equal companyId, and hashCode mirrors
 * that by starting from super.hashCode.
 */
package com.torlera.core.models.services;

public class BonusBookDetailsRequest extends IntershopServiceRequest {
    private String companyId;

    public BonusBookDetailsRequest(String companyId) {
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

        BonusBookDetailsRequest that = (BonusBookDetailsRequest) o;

        return companyId != null ? companyId.equals(that.companyId) : that.companyId == null;

    }

    public String getCompanyId() {
        return companyId;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (companyId != null ? companyId.hashCode() : 0);
        return result;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public String toString() {
        // Only companyId is printed; superclass state does not appear in the text.
        return "ActiveBonusBookRequest{" +
                "companyId='" + companyId + '\'' +
                '}';
    }
}
