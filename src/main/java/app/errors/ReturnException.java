package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class ReturnException extends RuntimeException {

    public ReturnException() {
        super();
    }
}
