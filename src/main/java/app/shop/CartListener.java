/*
 * Callbacks for cart events: cleared, changed with the new cart and its changes, or refreshed.
 */
package app.shop;

import com.torlera.core.models.services.GetShoppingCartResponse;

public interface CartListener
{
  void onCartCleared();
  void onCartChanged(GetShoppingCartResponse changedCart, GetShoppingCartResponse changes);
  void onCartRefreshed();
}
