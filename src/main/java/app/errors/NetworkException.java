package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class NetworkException extends RuntimeException {

    public NetworkException() {
        super();
    }
}
