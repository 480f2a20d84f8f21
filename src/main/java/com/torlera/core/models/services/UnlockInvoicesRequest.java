/*
 * Carries an invoice number on top of the inherited service-request data, with value equality and
 * hashing that also include the superclass state.
 */
package com.torlera.core.models.services;

public class UnlockInvoicesRequest extends IntershopServiceRequest {
  private String invoiceNo;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Delegates to the parent's equals first, so inherited fields must match before invoiceNo is
    // compared.
    if (!super.equals(o)) return false;

    UnlockInvoicesRequest that = (UnlockInvoicesRequest) o;

    return invoiceNo != null ? invoiceNo.equals(that.invoiceNo) : that.invoiceNo == null;
  }

  public String getInvoiceNo() {
    return invoiceNo;
  }

  @Override
  public int hashCode() {
    // Seeds the hash from the parent's hash so it stays consistent with equals, which also checks
    // parent state.
    int result = super.hashCode();
    result = 31 * result + (invoiceNo != null ? invoiceNo.hashCode() : 0);
    return result;
  }

  public void setInvoiceNo(String invoiceNo) {
    this.invoiceNo = invoiceNo;
  }

  @Override
  public String toString() {
    // Prints only invoiceNo; inherited fields do not appear.
    return "UnlockInvoicesRequest{" +
        "invoiceNo='" + invoiceNo + '\'' +
        '}';
  }
}
