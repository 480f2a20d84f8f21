package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class UserException extends RuntimeException {

    public UserException() {
        super();
    }
}
