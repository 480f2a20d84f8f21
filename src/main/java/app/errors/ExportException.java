package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class ExportException extends RuntimeException {

    public ExportException() {
        super();
    }
}
