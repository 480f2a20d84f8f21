package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class ZipCodeException extends RuntimeException {

    public ZipCodeException() {
        super();
    }
}
