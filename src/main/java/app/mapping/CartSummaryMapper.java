/*
 * Builds a cart summary from a list of cart items. It picks a currency from the items, reads any
 * stored coupon code and coupon object from SecureStorage, and asks CartTotalCalculator for the
 * total with and without the coupon. With a stored coupon code, a subtotal line and a coupon line
 * come before the final sum. Otherwise the summary holds only the sum.
 */
package app.mapping;

import app.contracts.SecureStorage;
import app.functions.Mapper;
import app.shop.CartTotalCalculator;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.services.fendemex.FendeMexCheckCouponResponse;
import com.torlera.core.models.views.CartSummary;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CartSummaryMapper implements Mapper<List<FendeMexCartItem>, CartSummary> {
    private final SecureStorage preferences;
    private final CartTotalCalculator priceCalculator;

    @Inject
    public CartSummaryMapper(SecureStorage preferences, CartTotalCalculator priceCalculator) {
        this.preferences = preferences;
        this.priceCalculator = priceCalculator;
    }

    /**
     * Returns the first non-empty currency in list order, or null when no item carries one or the
     * list is empty.
     */
    private String findCurrency(List<FendeMexCartItem> input) {
        for (FendeMexCartItem item : input) {
            if (item.getCurrency() != null && item.getCurrency().length() > 0) {
                return item.getCurrency();
            }
        }
        return null;
    }

    @Override
    public CartSummary apply(List<FendeMexCartItem> input) {
        String currency = findCurrency(input);
        CartSummary cartSummary = new CartSummary();
        List<CartSummary.Detail> details = new ArrayList<>();

        // Both values default to an empty string, and an empty code means no coupon is applied.
        String couponCode = preferences.get("preferences_scan_and_go_coupon", "");
        String couponContent = preferences.get("preferences_scan_and_go_coupon_object", "");

        // cartTotal is the plain sum shown as the subtotal; total includes the coupon and becomes
        // the summary's sum.
        double cartTotal = priceCalculator.getCartTotal(input);
        double total = priceCalculator.getCartTotalWithCoupon(input, couponCode, couponContent);

        // Detail lines are added only with a coupon code, so without one the details list is
        // empty.
        if (!"".equals(couponCode)) {
            details.add(new CartSummary.Detail()
                    .setName(Localizer.getString("cart_subtotal_net"))
                    .setValue(PriceDisplay.formatPriceIfVisible(cartTotal, currency)));
            Gson gson = new GsonBuilder().create();
            // Without a stored coupon object whose value parses as a number, the coupon line is
            // left out, as the total then leaves out the coupon too.
            try {
                FendeMexCheckCouponResponse.Item coupon = gson.fromJson(couponContent, FendeMexCheckCouponResponse.Item.class);

                String couponName = MessageFormat.format(Localizer.getString("couponcodes_summary_title"), couponCode);
                // The coupon value is stored as a string and parsed here; for example, "5.00"
                // parses to 5.0 before formatting.
                String couponValue = PriceDisplay.formatPriceIfVisible(Double.parseDouble(coupon.getValue()), currency);
                details.add(new CartSummary.Detail().setName(couponName).setValue(couponValue));
            } catch (JsonSyntaxException | NullPointerException | NumberFormatException ignore) {
            }
        }

        cartSummary.setDetails(details);
        cartSummary.setSumName(Localizer.getString("cart_sum"));
        cartSummary.setSumValue(PriceDisplay.formatPrice(total, currency, true));

        return cartSummary;
    }

}
