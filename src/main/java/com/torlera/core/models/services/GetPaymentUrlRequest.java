/*
 * Payment URL request carrying the payment and order types, a gross total, the cart articles, an
 * optional coupon and named Boolean flags. The total is set on its own and is neither computed
 * from nor checked against the cart here.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.services.helpers.OrderArticle;
import java.util.List;
import java.util.Map;

public class GetPaymentUrlRequest extends IntershopServiceRequest {
    private String paymentType;
    private String orderType;
    /**
     * A float keeps about seven significant digits; for example, 12345.67f is stored as
     * 12345.669921875.
     */
    private float totalOrderGrossPrice;
    private List<OrderArticle> cart;
    private Coupon coupon;
    private Map<String,Boolean> additionalInfo;

    public void setAdditionalInfo(Map<String,Boolean> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show in this request.
     */
    public void setCart(List<OrderArticle> cart) {
        this.cart = cart;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTotalOrderGrossPrice(float totalOrderGrossPrice) {
        this.totalOrderGrossPrice = totalOrderGrossPrice;
    }
}
