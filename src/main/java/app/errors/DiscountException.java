package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class DiscountException extends RuntimeException {

    public DiscountException() {
        super();
    }
}
