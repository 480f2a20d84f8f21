/*
 * Saves a cost unit and its type on one cart item and reports whether the cart service accepted
 * the change. saveCost fetches the priced cart, looks up the item by identifier, changes it in
 * place and sends the update. It emits true only when the response status code is exactly "OK".
 */
package app.cart.units;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.UpdateShoppingCartItemResponse;
import com.torlera.core.models.usecases.SaveCostUnitToCartItemParams;

import app.remote.CartService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import javax.inject.Inject;

public class UpdateCostUnitUseCase {

    private final CartService cartRepository;

    @Inject
    public UpdateCostUnitUseCase(CartService cartRepository) {
        this.cartRepository = cartRepository;
    }

    public Observable<Boolean> saveCost(SaveCostUnitToCartItemParams params) {
        return cartRepository.getCartWithPrice(null)
                .flatMap(shoppingCart -> applyCostUnit(params, shoppingCart))
                .map(UpdateCostUnitUseCase::isUpdateOk);
    }

    /**
     * Runs once for each cart emission. The identifier must match an item, because the setters are
     * called directly on the result of findItem.
     */
    private ObservableSource<UpdateShoppingCartItemResponse> applyCostUnit(SaveCostUnitToCartItemParams params, GetShoppingCartResponse shoppingCart) throws Throwable {
        GetShoppingCartResponse.BaseItem cartItem = cartRepository.findItem(params.getIdentifier());
        cartItem.setCostUnit(params.getCostUnit());
        cartItem.setCostUnitType(params.getCostUnitType());
        return cartRepository.updateCartItem(cartItem);
    }

    private static Boolean isUpdateOk(UpdateShoppingCartItemResponse response) throws Throwable {
        return "OK".equals(response.getStatusCode());
    }
}
