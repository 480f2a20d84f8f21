/*
 * Declares shopping-cart operations on top of CartView: refreshing and reloading, adding, updating
 * and removing items, clearing, applying coupons, checkout and a loaded-cart callback, all
 * returning void. getCart is the only method declared here that returns an Observable.
 * ShoppingCartListener lets another component attach itself to a CartView.
 */
package app.remote;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.IntershopServiceResponse;

import io.reactivex.rxjava3.core.Observable;

public interface ShoppingCartService extends CartView {

    void refreshCart();

    void reloadCart();

    void addItem(int quantity, String articleId, String orderUnit);

    void updateItem(String lineItemId, String quantity, String orderUnit);

    void removeItem(int position);

    void clearCart();

    void applyCoupons(String... couponCodes);

    void checkout();

    void onCartLoaded(GetShoppingCartResponse cart);

    Observable<IntershopServiceResponse> getCart(boolean refresh);

    interface ShoppingCartListener {
        void attachTo(CartView cartView);
    }
}
