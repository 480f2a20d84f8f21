package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class FilterException extends RuntimeException {

    public FilterException() {
        super();
    }
}
