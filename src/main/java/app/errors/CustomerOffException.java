package app.errors;

/**
 * The customer is switched off for the app.
 */
public class CustomerOffException extends RuntimeException {

    public CustomerOffException() {
        super();
    }
}
