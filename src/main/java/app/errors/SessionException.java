package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class SessionException extends RuntimeException {

    public SessionException() {
        super();
    }
}
