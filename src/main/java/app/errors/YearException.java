package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class YearException extends RuntimeException {

    public YearException() {
        super();
	}
}
