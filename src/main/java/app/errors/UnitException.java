package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class UnitException extends RuntimeException {

    public UnitException() {
        super();
    }
}
