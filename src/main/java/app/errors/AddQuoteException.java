package app.errors;

/**
 * A quotation could not be added to the cart.
 */
public class AddQuoteException extends RuntimeException {

    public AddQuoteException() {
        super();
    }
}
