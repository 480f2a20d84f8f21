package app.errors;

/**
 * The order is already completely delivered.
 */
public class CompletelyDeliveredException extends RuntimeException {

    public CompletelyDeliveredException() {
        super();
    }
}
