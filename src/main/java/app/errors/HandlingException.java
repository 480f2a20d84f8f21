package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class HandlingException extends RuntimeException {

    public HandlingException() {
        super();
    }
}
