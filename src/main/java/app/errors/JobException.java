package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class JobException extends RuntimeException {

    public JobException() {
        super();
    }
}
