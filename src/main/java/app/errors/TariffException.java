package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class TariffException extends RuntimeException {

    public TariffException() {
        super();
    }
}
