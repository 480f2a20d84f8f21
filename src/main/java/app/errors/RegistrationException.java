package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class RegistrationException extends RuntimeException {

    public RegistrationException() {
        super();
    }
}
