/*
 * Holds FendeMexCartItem entries, with lookup and presence checks by user id.
 */
package app.contracts;

import com.torlera.core.models.database.FendeMexCartItem;

import java.util.List;

public interface FendeMexCartStore {
    boolean addItem(FendeMexCartItem item);
    List<FendeMexCartItem> getItems();
    FendeMexCartItem getItem(String userId);
    boolean hasItem(String userId);
    boolean isEmpty();
    boolean removeItem(FendeMexCartItem item);
}
