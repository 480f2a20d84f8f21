package com.torlera.core.models.services;

/**
 * Result of an unlock call. statusCode carries one of the constants below as plain text.
 */
public class UnlockInvoicesResponse extends IntershopServiceResponse {
  /**
   * Invoice was unlocked successfully.
   */
  public static final String OK = "OK";

  /**
   * Invoice could not be unlocked.
   */
  public static final String NOT_OK = "NOT_OK";

  /**
   * Invoice could not be unlocked because of central billing.
   */
  public static final String NOT_OK_CENTRAL_BILLING = "NOT_OK_CENTRAL_BILLING";

  /**
   * Invoice could not be unlocked because of a self-billing process.
   */
  public static final String NOT_OK_SELF_BILLING_PROCESS = "NOT_OK_SELF_BILLING_PROCESS";

  /**
   * Too many mistrial attempts
   */
  public static final String TOO_MANY_MISTRIALS = "TOO_MANY_MISTRIALS";

  /**
   * An error occurred while running the service.
   */
  public static final String EXCEPTION = "EXCEPTION";

  public static final String ERROR_NOT_SUPPORTED = "ERROR_NOT_SUPPORTED";

  /**
   * Not limited to the constants: the setter accepts any string, including null, and equals
   * compares it exactly and case-sensitively.
   */
  private String statusCode;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Inherited fields count toward equality as well.
    if (!super.equals(o)) return false;

    UnlockInvoicesResponse that = (UnlockInvoicesResponse) o;

    return statusCode != null ? statusCode.equals(that.statusCode) : that.statusCode == null;
  }

  public String getStatusCode() {
    return statusCode;
  }

  @Override
  public int hashCode() {
    // Starts from the inherited hash so that equal responses hash alike.
    int result = super.hashCode();
    result = 31 * result + (statusCode != null ? statusCode.hashCode() : 0);
    return result;
  }

  public void setStatusCode(String statusCode) {
    this.statusCode = statusCode;
  }

  @Override
  public String toString() {
    return "UnlockInvoicesResponse{" +
        "statusCode='" + statusCode + '\'' +
        '}';
  }
}
