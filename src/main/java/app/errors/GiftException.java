package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class GiftException extends RuntimeException {

    public GiftException() {
        super();
    }
}
