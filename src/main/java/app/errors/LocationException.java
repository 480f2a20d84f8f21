package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class LocationException extends RuntimeException {

    public LocationException() {
        super();
    }
}
