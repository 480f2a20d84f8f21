package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class DocumentException extends RuntimeException {

    public DocumentException() {
        super();
    }
}
