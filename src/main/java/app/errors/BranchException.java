package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class BranchException extends RuntimeException {

    public BranchException() {
        super();
    }
}
