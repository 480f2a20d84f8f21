package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class PaymentException extends RuntimeException {

    public PaymentException() {
        super();
    }
}
