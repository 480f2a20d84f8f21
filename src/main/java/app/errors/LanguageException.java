package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class LanguageException extends RuntimeException {

    public LanguageException() {
        super();
    }
}
