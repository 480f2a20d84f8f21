/*
 * Holds a single mutable coupon state, starting with an empty input and the DEFAULT display mode,
 * and changes its mode and input in place.
 */
package app.shop;

import com.torlera.core.models.presenters.CartCouponState;
import javax.inject.Inject;

public class CouponStateHolder {
    @Inject
    public CouponStateHolder() {
    }


    /**
     * The getter hands out this same instance, so later setter calls are seen by anyone already
     * holding it.
     */
    private final CartCouponState couponState = new CartCouponState("", CartCouponState.CouponDisplayMode.DEFAULT);

    public CartCouponState getCouponState() {
        return couponState;
    }

    public void setCouponDisplayMode(CartCouponState.CouponDisplayMode couponDisplayMode) {
        couponState.setCouponDisplayMode(couponDisplayMode);
    }

    public void setCouponInput(String couponInput) {
        this.couponState.setCouponInputValue(couponInput);
    }
}
