/*
 * Holds three lookup parameters: an ean string, a product number and a fromScan flag. Callers
 * build it by chaining the setters, since each one returns this, e.g. new
 * GetPackagingUnitsParams().setEan(e).setFromScan(true). Fields never set stay null or false, and
 * equals and hashCode take all three into account, with null-safe string checks.
 */
package com.torlera.core.models.usecases;

public class GetPackagingUnitsParams {

    private String ean;
    private String productNumber;
    private boolean fromScan;

    public String getEan() {
        return ean;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public boolean isFromScan() {
        return fromScan;
    }

    /**
     * Returning this rather than void is what allows the chained construction; the value is stored
     * without any check, so null or empty strings are accepted.
     */
    public GetPackagingUnitsParams setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public GetPackagingUnitsParams setFromScan(boolean fromScan) {
        this.fromScan = fromScan;
        return this;
    }

    public GetPackagingUnitsParams setProductNumber(String productNumber) {
        this.productNumber = productNumber;
        return this;
    }


    @Override
    public String toString() {
        return "GetPackagingUnitsParams{" +
                "ean='" + ean + '\'' +
                ", productNumber='" + productNumber + '\'' +
                ", fromScan=" + fromScan +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetPackagingUnitsParams that = (GetPackagingUnitsParams) o;

        if (fromScan != that.fromScan) return false;
        if (ean != null ? !ean.equals(that.ean) : that.ean != null) return false;
        if (productNumber != null ? !productNumber.equals(that.productNumber) : that.productNumber != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: both strings null and fromScan true gives 0, then 31*0+0 = 0, then
        // 31*0+1 = 1.
        int result = ean != null ? ean.hashCode() : 0;
        result = 31 * result + (productNumber != null ? productNumber.hashCode() : 0);
        result = 31 * result + (fromScan ? 1 : 0);
        return result;
    }
}
