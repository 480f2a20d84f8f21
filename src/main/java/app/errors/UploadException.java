package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class UploadException extends RuntimeException {

    public UploadException() {
        super();
    }
}
