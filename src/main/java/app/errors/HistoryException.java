package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class HistoryException extends RuntimeException {

    public HistoryException() {
        super();
    }
}
