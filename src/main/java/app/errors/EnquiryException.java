package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class EnquiryException extends RuntimeException {

    public EnquiryException() {
        super();
    }
}
