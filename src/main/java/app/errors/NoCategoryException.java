package app.errors;

/**
 * The requested category does not exist.
 */
public class NoCategoryException extends RuntimeException {

    public NoCategoryException() {
        super();
    }
}
