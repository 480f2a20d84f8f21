package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class BasketException extends RuntimeException {

    public BasketException() {
        super();
    }
}
