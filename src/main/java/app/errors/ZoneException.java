package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class ZoneException extends RuntimeException {

    public ZoneException() {
        super();
	}
}
