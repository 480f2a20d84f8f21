package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class ExchangeRateException extends RuntimeException {

    public ExchangeRateException() {
        super();
    }
}
