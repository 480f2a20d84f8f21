package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class YardException extends RuntimeException {

    public YardException() {
        super();
	}
}
