package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class CatalogException extends RuntimeException {

    public CatalogException() {
        super();
    }
}
