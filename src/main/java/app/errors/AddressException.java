package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class AddressException extends RuntimeException {

    public AddressException() {
        super();
    }
}
