package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class InvoiceException extends RuntimeException {

    public InvoiceException() {
        super();
    }
}
