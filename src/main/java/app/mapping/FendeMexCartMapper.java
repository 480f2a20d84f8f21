/*
 * Turns the cart items, company config, coupon state and validation results into the ordered list
 * of rows the cart screen shows. apply builds one product row per item, then appends a coupon row,
 * at most one validation row and a price summary row, each only under its own condition. Prices
 * appear only when the company config enables them for this cart, and the summary itself comes
 * from the injected summary mapper. The coupon row reads the saved coupon code from the injected
 * secure storage.
 */
package app.mapping;

import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.presenters.CartCouponState;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.CartDisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.contracts.SecureStorage;
import app.functions.Function4;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.shop.StringPicker;
import javax.inject.Inject;

public class FendeMexCartMapper implements Function4<List<FendeMexCartItem>, ConfigResponse.CompanyConfig, CartCouponState, List<CartDisplayItem.CartValidationItem>, List<CartDisplayItem>> {
    private final CartSummaryMapper summaryCalculator;
    private final SecureStorage preferenceStore;

    @Inject
    public FendeMexCartMapper(CartSummaryMapper summaryCalculator, SecureStorage preferenceStore) {
        this.summaryCalculator = summaryCalculator;
        this.preferenceStore = preferenceStore;
    }

    /**
     * Builds one product row; price is the already multiplied line total and is formatted only
     * when showPrice is true, otherwise the row gets no price.
     */
    private CartDisplayItem.CartItem createCartItem(FendeMexCartItem cartItem, boolean showPrice, double price) {
        CartDisplayItem.CartItem item = new CartDisplayItem.CartItem();
        item.setType(0);
        item.setIdentifier(cartItem.getEan());
        item.setIdentifier2(cartItem.getArticleNumber());
        item.setImageUrl(cartItem.getImageUrl());
        item.setName(cartItem.getName());
        item.setDesignation(cartItem.getDesignation());

        // The NO_SCAN article number marks a manually entered product, which shows a localized
        // designation in both number fields instead of the number.
        if (cartItem.getArticleNumber().equals("NO_SCAN")) {
            item.setArticleNo(Localizer.getString("scan_and_go_manual_product_designation"));
            item.setProductNo(Localizer.getString("scan_and_go_manual_product_designation"));
        } else {
            item.setArticleNo(MessageFormat.format(Localizer.getString("subscription_detail_articlenumber"), cartItem.getArticleNumber()));
            item.setProductNo(cartItem.getArticleNumber());
        }

        item.setAmountInt(cartItem.getAmount());
        item.setPackagingSize(cartItem.getPu());
        item.setAmount(AmountPickerUtils.formatAmountWithPackaging(cartItem.getAmount(), cartItem.getPu(), null));
        item.setDeleteIconVisible(true);
        // Items with a serial number have a fixed amount
        item.setAmountChangeDisabled(cartItem.getSerialNumber() != null && cartItem.getSerialNumber().length() > 0 ? true : false);

        if (showPrice) {
            item.setPrice(PriceDisplay.formatPrice(price, cartItem.getCurrency(), true));
        }

        return item;
    }

    private CartDisplayItem.CartSummaryItem createSummaryItem(List<FendeMexCartItem> cartItems) {
        CartDisplayItem.CartSummaryItem summary = new CartDisplayItem.CartSummaryItem();
        summary.setType(3);
        summary.setSummaryItem(this.summaryCalculator.apply(cartItems));
        return summary;
    }

    /**
     * The stored coupon code is passed first to firstNonEmpty, ahead of the input value from the
     * coupon state; that stored code, defaulting to empty, is also set as the current code.
     */
    private CartDisplayItem.CartCouponItem createCouponItem(String couponValue, CartCouponState.CouponDisplayMode mode) {
        String code = this.preferenceStore.get("preferences_scan_and_go_coupon", "");
        CartDisplayItem.CartCouponItem item = new CartDisplayItem.CartCouponItem();
        item.setType(4);
        item.setTitle(Localizer.getString("couponcodes_heading"))
                .setButtonTitle(Localizer.getString("add_encore_coupon"))
                .setPlaceholder(Localizer.getString("STR_COUPON_ALERT_HINT"))
                .setInputText(StringPicker.firstNonEmpty(code, couponValue))
                .setCurrentCouponCode(code)
                .setDisplayMode(mode);
        return item;
    }

    @Override
    public List<CartDisplayItem> apply(List<FendeMexCartItem> cartItems, ConfigResponse.CompanyConfig config, CartCouponState couponState, List<CartDisplayItem.CartValidationItem> validationItems) {
        List<CartDisplayItem> result = new ArrayList<>();

        for (FendeMexCartItem cartItem : cartItems) {
            double price = PriceDisplay.multiply(cartItem.getPrice(), cartItem.getAmount());
            result.add(this.createCartItem(cartItem, config.isShowPricesInFendeMex(), price));
        }

        // Coupon and summary rows only appear for a non-empty cart; with two items, one validation
        // entry and prices enabled, the result is two product rows, coupon, validation and
        // summary, five rows in all.
        if (cartItems.size() > 0) {
            result.add(this.createCouponItem(couponState.getCouponInputValue(), couponState.getCouponDisplayMode()));
        }

        // Only the first validation item is shown, however many are passed.
        if (validationItems.size() > 0) {
            result.add(validationItems.get(0));
        }

        if (config.isShowPricesInFendeMex() && cartItems.size() > 0) {
            result.add(this.createSummaryItem(cartItems));
        }

        return result;
    }
}
