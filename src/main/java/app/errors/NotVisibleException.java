package app.errors;

/**
 * The requested category is not visible to the customer.
 */
public class NotVisibleException extends RuntimeException {

    public NotVisibleException() {
        super();
    }
}
