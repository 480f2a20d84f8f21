package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class EmailException extends RuntimeException {

    public EmailException() {
        super();
    }
}
