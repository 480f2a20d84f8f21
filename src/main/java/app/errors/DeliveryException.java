package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class DeliveryException extends RuntimeException {

    public DeliveryException() {
        super();
    }
}
