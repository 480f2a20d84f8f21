/*
 * Sums the prices of cart items and can add a coupon value parsed from a stored coupon-check JSON
 * response.
 */
package app.shop;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.services.fendemex.FendeMexCheckCouponResponse;

import java.util.List;
import javax.inject.Inject;

/**
 * Calculates the total of the scan and go cart
 */
public class CartTotalCalculator {

    @Inject
    public CartTotalCalculator() {
    }

    /**
     * Adds up PriceDisplay.multiply of each item's price and amount; an empty list gives 0.0.
     */
    public double getCartTotal(List<FendeMexCartItem> cartItems) {
        double total = 0.0;
        for (FendeMexCartItem cartItem : cartItems) {
            total += PriceDisplay.multiply(cartItem.getPrice(), cartItem.getAmount());
        }

        return total;
    }

    public double getCartTotalWithCoupon(List<FendeMexCartItem> cartItems, String couponCode, String couponCheckResponseJson) {
        double total = getCartTotal(cartItems);
        // An empty coupon code skips parsing and returns the plain total.
        if (!couponCode.isEmpty()) {
            try {
                // Malformed JSON, a null parse result, a null value or a non-numeric value all
                // reach the catch, which leaves the plain total.
                FendeMexCheckCouponResponse.Item item = new GsonBuilder().create().fromJson(couponCheckResponseJson, FendeMexCheckCouponResponse.Item.class);
                double couponValue = Double.parseDouble(item.getValue());
                return total + couponValue;
            } catch (JsonSyntaxException | NullPointerException | NumberFormatException ignore) {
            }
        }
        return total;
    }
}
