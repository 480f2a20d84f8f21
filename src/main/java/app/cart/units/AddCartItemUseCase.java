/*
 * Adds a scanned item to the cart and reports the outcome as an AddCartItemToCartResult. The
 * display item is mapped to a cart item and sent to the cart service under the source "scan".
 * Then, for a logged-in session only, the availability service is asked about the same EAN and
 * count before the result is built. Every step runs inside one Observable chain, so a failure from
 * either service ends the stream with an error.
 */
package app.cart.units;

import com.torlera.core.models.services.GetAvailabilityRequest;
import com.torlera.core.models.services.GetAvailabilityResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.usecases.AddCartItemToCartResult;
import com.torlera.core.models.views.CartDisplayItem;

import app.mapping.CartItemMapper;

import app.remote.CartService;
import app.remote.ProductDataService;
import app.remote.UserAccountService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Collections;
import javax.inject.Inject;

public class AddCartItemUseCase {

    private final CartService cartRepository;
    private final UserAccountService sessionRepository;
    private final ProductDataService availabilityRepository;
    private final CartItemMapper itemMapper;

    @Inject
    public AddCartItemUseCase(CartService cartRepository, UserAccountService sessionRepository,
                              ProductDataService availabilityRepository, CartItemMapper itemMapper) {
        this.cartRepository = cartRepository;
        this.sessionRepository = sessionRepository;
        this.availabilityRepository = availabilityRepository;
        this.itemMapper = itemMapper;
    }

    /**
     * The mapper runs when addToCart is called, not at subscription, because Observable.just
     * receives a value that is already computed.
     */
    public Observable<AddCartItemToCartResult> addToCart(CartDisplayItem.CartItem item) {
        return Observable.just(itemMapper.apply(item))
                .flatMap(itemToCheck -> checkAvailability(itemToCheck))
                .flatMap(availableItem -> addIfAvailable(availableItem));
    }

    /**
     * The Boolean from addItems goes to passItem, which returns the item unchanged, so the next
     * step receives the same item once per emission of addItems.
     */
    private ObservableSource<GetShoppingCartResponse.Item> checkAvailability(GetShoppingCartResponse.Item item) throws Throwable {
        return cartRepository.addItems(Collections.singletonList(item), "scan")
                .map(aBoolean -> passItem(item, aBoolean));
    }

    private ObservableSource<AddCartItemToCartResult> addIfAvailable(GetShoppingCartResponse.Item itemToAdd) throws Throwable {
        if (sessionRepository.isLoggedIn()) {
            GetAvailabilityRequest.Product p = new GetAvailabilityRequest.Product();
            p.setEan(itemToAdd.getEan());
            p.setCount(itemToAdd.getCount());
            return availabilityRepository.getAvailability(Collections.singletonList(p))
                    .map(response -> availableQuantity(itemToAdd, response))
                    .map(quantity -> toResult(itemToAdd, quantity));
        } else {
            return Observable.just(new AddCartItemToCartResult(0, itemToAdd));
        }
    }

    private Integer availableQuantity(GetShoppingCartResponse.Item itemToAdd, GetAvailabilityResponse response) throws Throwable {
        return findAvailableQuantity(response, itemToAdd.getEan());
    }

    private static AddCartItemToCartResult toResult(GetShoppingCartResponse.Item itemToAdd, Integer s) throws Throwable {
        return new AddCartItemToCartResult(0, itemToAdd);
    }

    /**
     * Scans the availabilities in order and stops at the first entry with the given EAN. Only the
     * status AVAILABLE_DISCONTINUED_ITEM yields that entry's packing-unit quantity; every other
     * case yields 0. For example, a first match with that status and quantity 5 gives 5, a first
     * match with another status gives 0 even if a later entry matches, and no match gives 0. The
     * ean must not be null, since equals is called on it.
     */
    int findAvailableQuantity(GetAvailabilityResponse response, String ean) {
        int returnValue = 0;
        for (GetAvailabilityResponse.Availability availability : response.getAvailabilities()) {
            if (ean.equals(availability.getEan())) {
                if ("AVAILABLE_DISCONTINUED_ITEM".equals(availability.getAvailabilityStatus())) {
                    returnValue = availability.getAvailableQuantityInPackingUnits();
                }
                break;
            }
        }
        return returnValue;
    }

    private static GetShoppingCartResponse.Item passItem(GetShoppingCartResponse.Item itemToAdd, Boolean aBoolean) throws Throwable {
        return itemToAdd;
    }
}
