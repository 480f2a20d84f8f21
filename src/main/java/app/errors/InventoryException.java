package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class InventoryException extends RuntimeException {

    public InventoryException() {
        super();
    }
}
