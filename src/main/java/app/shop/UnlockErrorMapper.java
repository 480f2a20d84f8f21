/*
 * Turns invoice-unlock failures into user-facing output: a full ErrorText, a short error code, or
 * a description string, each chosen by the exception type. The three methods match different sets
 * of exceptions.
 */
package app.shop;

import com.torlera.core.models.views.ErrorText;

import app.errors.CentralBillingException;
import app.errors.InvoiceNotFoundException;
import app.errors.SelfBillingException;
import app.errors.TooManyAttemptsException;
import app.errors.InvoiceNotSupportedException;

public class UnlockErrorMapper {

    public static ErrorText unlockErrorText(Throwable error){

        // The suffix builds both string keys, e.g. InvoiceNotFoundException gives
        // "receipt_detail_unlock_error_not_found_title" and "..._message". Upload and yard errors
        // fall to unknown here, but the methods below give them their own code and text.
        String key = "receipt_detail_unlock_error";
        if (error instanceof InvoiceNotFoundException) {
            // invoice not found
            key += "_not_found";
        } else if (error instanceof SelfBillingException) {
            key += "_self_billing";
        } else if (error instanceof CentralBillingException) {
            key += "_central_billing";
        } else {
            // fall back to default unknown error message
            key += "_unknown";
        }

        // Every unlock error uses the "web_warning" category, and the title and message keys share
        // the suffix chosen above.
        return new ErrorText(
                "web_warning",
                Strings.getString(key + "_title"),
                Strings.getString(key + "_message")
        );
    }

    /**
     * Too many attempts and unsupported invoices have their own codes here; any other throwable,
     * including null, gives "error-unknown".
     */
    public static String unlockErrorCode(Throwable error) {
        if (error instanceof InvoiceNotFoundException) return "error-not-found";
        if (error instanceof SelfBillingException) return "error-self_billing";
        if (error instanceof CentralBillingException) return "error-central-billing";
        if (error instanceof TooManyAttemptsException) return "error-mistrials";
        if (error instanceof InvoiceNotSupportedException) return "error-not-supported";
        return "error-unknown";
    }

    /**
     * Covers the same five exception types as unlockErrorCode, in the same order, with an
     * unknown-error string as the fallback.
     */
    public static String unlockErrorDescription(Throwable error) {
        if (error instanceof InvoiceNotFoundException) return Strings.getString("unlock_invoices_error_invoice_not_found");
        if (error instanceof SelfBillingException) return Strings.getString("unlock_invoices_error_self_billing");
        if (error instanceof CentralBillingException) return Strings.getString("unlock_invoices_error_central_billing");
        if (error instanceof TooManyAttemptsException) return Strings.getString("unlock_invoices_error_too_many_mistrials");
        if (error instanceof InvoiceNotSupportedException) return Strings.getString("unlock_invoices_error_invoice_not_supported");
        return Strings.getString("unlock_invoices_error_unknown");
    }

}
