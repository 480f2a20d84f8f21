/*
 * Declares the two coupon operations on the shopping cart: removing a coupon by its code, and
 * creating a cart with a coupon code applied.
 */
package app.remote;

import com.torlera.core.models.services.CreateShoppingCartResponse;
import com.torlera.core.models.services.DeleteShoppingCartCouponResponse;

import io.reactivex.rxjava3.core.Observable;

public interface CartCouponService {

    Observable<DeleteShoppingCartCouponResponse> deleteCoupon(String couponCode);

    Observable<CreateShoppingCartResponse> createCart(String couponCode);
}
