package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class VehicleException extends RuntimeException {

    public VehicleException() {
        super();
    }
}
