package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class FreightException extends RuntimeException {

    public FreightException() {
        super();
    }
}
