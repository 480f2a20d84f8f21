package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class MarketException extends RuntimeException {

    public MarketException() {
        super();
    }
}
