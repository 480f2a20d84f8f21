package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class TranslationFailureException extends RuntimeException {

	public TranslationFailureException() {
		super();
	}
}
