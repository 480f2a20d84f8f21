package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class ProjectException extends RuntimeException {

    public ProjectException() {
        super();
    }
}
