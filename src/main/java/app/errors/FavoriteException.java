package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class FavoriteException extends RuntimeException {

    public FavoriteException() {
        super();
    }
}
