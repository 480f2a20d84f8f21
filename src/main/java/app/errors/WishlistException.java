package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class WishlistException extends RuntimeException {

    public WishlistException() {
        super();
    }
}
