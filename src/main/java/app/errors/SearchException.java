package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class SearchException extends RuntimeException {

    public SearchException() {
        super();
    }
}
