/*
 * Rebuilds a shopping-cart response from the cart rows kept in the database, converting each row
 * through StoredCartItemMapper while keeping the input order.
 */
package app.mapping;

import app.functions.Mapper;
import com.torlera.core.models.database.Cart;
import com.torlera.core.models.services.GetShoppingCartResponse;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CartMapper implements Mapper<List<Cart>, GetShoppingCartResponse> {

    private final StoredCartItemMapper itemMapper;

    @Inject
    public CartMapper(StoredCartItemMapper itemMapper) {

        this.itemMapper = itemMapper;
    }

    @Override
    public GetShoppingCartResponse apply(List<Cart> response) {
        // Only the cart and its item list are filled in, and no other part of the response is set.
        GetShoppingCartResponse mappedResponse = new GetShoppingCartResponse();

        List<GetShoppingCartResponse.Item> items = new ArrayList<>();
        for (Cart cartItem : response) {
            items.add(itemMapper.apply(cartItem));
        }
        // The cart object has to be created before getCart().setItems can be called. An empty
        // input still gives a cart with an empty item list.
        mappedResponse.setCart(new GetShoppingCartResponse.Cart());
        mappedResponse.getCart().setItems(items);
        return mappedResponse;
    }
}
