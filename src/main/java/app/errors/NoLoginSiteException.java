package app.errors;

/**
 * No site of the customer is left to log in with.
 */
public class NoLoginSiteException extends RuntimeException {

    public NoLoginSiteException() {
        super();
    }
}
