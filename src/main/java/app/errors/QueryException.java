package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class QueryException extends RuntimeException {

    public QueryException() {
        super();
	}
}
