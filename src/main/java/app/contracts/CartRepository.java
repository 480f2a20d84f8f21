package app.contracts;

import com.torlera.core.models.database.Cart;

/**
 * Stores Cart records and answers whether any are held or one exists for a user id.
 */
public interface CartRepository {
    boolean removeCart(Cart cart);
    boolean isEmpty();
    boolean hasItem(String userId);
    boolean saveCart(Cart cart);
    Cart[] getCarts();
}
