package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class YieldException extends RuntimeException {

    public YieldException() {
        super();
    }
}
