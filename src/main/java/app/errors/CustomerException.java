package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class CustomerException extends RuntimeException {

    public CustomerException() {
        super();
    }
}
