package app.errors;

/**
 * The user account could not be deactivated.
 */
public class DeactivateException extends RuntimeException {

    public DeactivateException() {
        super();
    }
}
