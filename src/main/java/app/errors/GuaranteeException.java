package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class GuaranteeException extends RuntimeException {

    public GuaranteeException() {
        super();
    }
}
