package app.errors;

/**
 * The customer's invoices are billed centrally and cannot be unlocked here.
 */
public class CentralBillingException extends RuntimeException {

    public CentralBillingException() {
        super();
    }
}
