package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class KitException extends RuntimeException {

    public KitException() {
        super();
    }
}
