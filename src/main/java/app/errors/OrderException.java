package app.errors;

/**
 * The message is optional; the no-argument form leaves getMessage() null.
 */
public class OrderException extends RuntimeException {

    public OrderException() {
        super();
    }

    public OrderException(String message) {
        super(message);
    }
}
