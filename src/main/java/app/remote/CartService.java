package app.remote;

import com.torlera.core.models.presenters.MultiScanItem;
import com.torlera.core.models.services.CreateShoppingCartFromOrderResponse;
import com.torlera.core.models.services.CreateShoppingCartFromQuoteResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.UpdateShoppingCartItemResponse;

import eg.c_2;

import java.util.List;

/**
 * getCachedCart and findItem return directly, while the other calls return wrapped results.
 */
public interface CartService {

  void reset();

  c_2<Boolean> isReadyForCheckout();

  c_2<Boolean> removeItem(String itemId);

  c_2<CreateShoppingCartFromOrderResponse> createCartFromOrder(String orderNo, String orderDate);

  /**
   * The count is passed as a String, not a number.
   */
  c_2<Boolean> updateItem(GetShoppingCartResponse.Item item, String itemId, String count);

  c_2<UpdateShoppingCartItemResponse> updateCartItem(GetShoppingCartResponse.BaseItem updateItem);

  c_2<GetShoppingCartResponse> getCart();

  GetShoppingCartResponse getCachedCart();

  c_2<Boolean> addItems(List<GetShoppingCartResponse.Item> itemList, String shoppingCartId);

  c_2<GetShoppingCartResponse> getCartWithPrice(Float amount);

  c_2<Boolean> addMultiScanItems(List<MultiScanItem> items, String shoppingCartId);

  c_2<CreateShoppingCartFromQuoteResponse> createCartFromQuote(String quoteId, List<String> itemIds);

  c_2<Boolean> isCartEmpty();

  GetShoppingCartResponse.BaseItem findItem(String itemId);

  /**
   * The boolean parameter has no descriptive name; check the implementation before relying on its
   * meaning.
   */
  c_2<GetShoppingCartResponse> getCartWithDiscount(Float totalPrice, boolean value);

}
