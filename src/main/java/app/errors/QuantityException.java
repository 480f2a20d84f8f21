package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class QuantityException extends RuntimeException {

    public QuantityException() {
        super();
    }
}
