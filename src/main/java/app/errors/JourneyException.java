package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class JourneyException extends RuntimeException {

    public JourneyException() {
        super();
    }
}
