package app.errors;

/**
 * No site of the customer is left to log in with.
 */
public class CartItemMapper extends RuntimeException {

    public CartItemMapper() {
        super();
    }
}
