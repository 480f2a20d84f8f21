/*
 * Declares shopping-cart operations, with most results as RxJava Observables: reading the cart as
 * is or with a price or discount input, adding, updating, finding and removing items, building a
 * cart from an order or a quote, and checking whether the cart is empty or ready for checkout.
 */
package app.remote;

import com.torlera.core.models.presenters.MultiScanItem;
import com.torlera.core.models.services.CreateShoppingCartFromOrderResponse;
import com.torlera.core.models.services.CreateShoppingCartFromQuoteResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.UpdateShoppingCartItemResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CartService {

  void reset();

  Observable<Boolean> isReadyForCheckout();

  Observable<Boolean> removeItem(String itemId);

  Observable<CreateShoppingCartFromOrderResponse> createCartFromOrder(String orderNo, String orderDate);

  /**
   * Takes an Item, a separate itemId and the count as a String, and answers with a Boolean;
   * updateCartItem instead takes a BaseItem and answers with the server's response object.
   */
  Observable<Boolean> updateItem(GetShoppingCartResponse.Item item, String itemId, String count);

  Observable<UpdateShoppingCartItemResponse> updateCartItem(GetShoppingCartResponse.BaseItem updateItem);

  Observable<GetShoppingCartResponse> getCart();

  /**
   * Returns the cart directly rather than through an Observable, as findItem does for a single
   * item.
   */
  GetShoppingCartResponse getCachedCart();

  Observable<Boolean> addItems(List<GetShoppingCartResponse.Item> itemList, String shoppingCartId);

  Observable<GetShoppingCartResponse> getCartWithPrice(Float amount);

  Observable<Boolean> addMultiScanItems(List<MultiScanItem> items, String shoppingCartId);

  Observable<CreateShoppingCartFromQuoteResponse> createCartFromQuote(String quoteId, List<String> itemIds);

  Observable<Boolean> isCartEmpty();

  GetShoppingCartResponse.BaseItem findItem(String itemId);

  Observable<GetShoppingCartResponse> getCartWithDiscount(Float totalPrice, boolean value);

}
