package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class WebException extends RuntimeException {

    public WebException() {
        super();
    }
}
