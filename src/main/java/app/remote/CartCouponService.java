package app.remote;

import com.torlera.core.models.services.CreateShoppingCartResponse;
import com.torlera.core.models.services.DeleteShoppingCartCouponResponse;

import eg.c_2;

public interface CartCouponService {

    c_2<DeleteShoppingCartCouponResponse> deleteCoupon(String couponCode);

    /**
     * A cart is created together with the coupon code to apply.
     */
    c_2<CreateShoppingCartResponse> createCart(String couponCode);
}
