package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class KeywordException extends RuntimeException {

    public KeywordException() {
        super();
    }
}
