/*
 * Static helpers that decide which encore thresholds a cart qualifies for and which texts and
 * images to show for them, with no state kept between calls. hasThresholds guards the
 * response-based lookups, so a null response, a null threshold list or an empty one gives an empty
 * list, null or false instead of an exception. getApplicableThresholds compares the cart's net
 * total from CartTotals with each threshold value, and findHighestThreshold can then pick the
 * largest of those. Product and coupon matching walk every threshold, and the resolve methods
 * prefer a threshold's own value over the response-wide one.
 */
package app.shop;

import com.torlera.core.models.services.EncoreActionsResponse;
import com.torlera.core.models.services.EncoreActionsResponse.Product;
import com.torlera.core.models.services.EncoreActionsResponse.ThresholdItem;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetShoppingCartResponse.BaseItem;
import com.torlera.core.models.services.GetShoppingCartResponse.Item;
import com.torlera.core.models.services.helpers.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * Encore actions reward a cart whose net total reaches a threshold with products or coupons.
 */
public class EncoreHelper {

    public static boolean hasThresholds(EncoreActionsResponse actions) {
        // The null checks come first so size() is only called on a list that exists; an empty list
        // counts the same as no thresholds.
        return actions != null && actions.getThresholds() != null && actions.getThresholds().size() > 0;
    }

    /**
     * A blacklisted group is never allowed; with a whitelist only its groups are allowed.
     */
    public static boolean isAllowedByFilters(String consumerGroup, List<String> blacklist, List<String> whitelist) {
        // The blacklist is checked first, so a group on both lists is rejected.
        if (blacklist != null && blacklist.contains(consumerGroup)) {
            return false;
        }
        // A null or empty whitelist allows any group that is not blacklisted; e.g. group "B" with
        // whitelist ["A"] gives false, and with an empty whitelist gives true.
        return whitelist == null || whitelist.isEmpty() || whitelist.contains(consumerGroup);
    }

    /**
     * The thresholds whose value the cart's net total reaches.
     */
    public static List<ThresholdItem> getApplicableThresholds(EncoreActionsResponse actions, GetShoppingCartResponse cart) {
        List<ThresholdItem> thresholds = new ArrayList<>();
        // Callers get an empty, modifiable list here, never null.
        if (!hasThresholds(actions) || cart == null) {
            return thresholds;
        }
        double total = CartTotals.getTotalNetPrice(cart);
        for (ThresholdItem threshold : actions.getThresholds()) {
            // The comparison is inclusive: a net total of 100.0 reaches a threshold of value
            // 100.0.
            if (total >= threshold.getValue()) {
                thresholds.add(threshold);
            }
        }
        return thresholds;
    }

    /**
     * The list must not be null; an empty list gives null, and with equal values the first found
     * is kept because the comparison is strict.
     */
    public static ThresholdItem findHighestThreshold(List<ThresholdItem> thresholds) {
        ThresholdItem highest = null;
        for (ThresholdItem threshold : thresholds) {
            if (highest == null || threshold.getValue() > highest.getValue()) {
                highest = threshold;
            }
        }
        return highest;
    }

    /**
     * The first item of the main cart that is a reward product of any threshold, or null.
     */
    public static Item findMatchingCartItem(GetShoppingCartResponse cart, EncoreActionsResponse actions) {
        if (!hasThresholds(actions) || cart == null || cart.getCart() == null || cart.getCart().getItems() == null) {
            return null;
        }
        for (Item item : cart.getCart().getItems()) {
            if (matchesAnyProduct(item, actions)) {
                return item;
            }
        }
        return null;
    }

    public static boolean matchesAnyProduct(BaseItem item, EncoreActionsResponse actions) {
        // Thresholds without products are skipped by containsProduct, so if no threshold lists
        // products nothing matches.
        return hasThresholds(actions) && containsProduct(item, actions.getThresholds());
    }

    public static boolean containsProduct(BaseItem item, List<ThresholdItem> thresholds) {
        // A null item or an item without a product value never matches.
        if (item == null || item.getProduct() == null) {
            return false;
        }
        for (ThresholdItem threshold : thresholds) {
            if (threshold.getProducts() == null) {
                continue;
            }
            for (Product product : threshold.getProducts()) {
                // The item's product value, already known non-null, is the receiver of equals.
                if (item.getProduct().equals(product.getProductNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when a coupon of the cart is one of the thresholds' coupon codes.
     */
    public static boolean hasMatchingCoupon(GetShoppingCartResponse cart, EncoreActionsResponse actions) {
        if (!hasThresholds(actions) || cart == null || cart.getCart() == null || cart.getCart().getCoupons() == null) {
            return false;
        }
        for (Coupon coupon : cart.getCart().getCoupons()) {
            for (ThresholdItem threshold : actions.getThresholds()) {
                // Thresholds with no coupon list are skipped; the first cart coupon whose code any
                // threshold lists ends the search.
                if (threshold.getCoupons() != null && threshold.getCoupons().contains(coupon.getCouponCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String resolveDescription(ThresholdItem threshold, EncoreActionsResponse actions) {
        // Each resolve method falls back to the response-wide value when the threshold is null or
        // lacks its own; in that case actions must not be null.
        return threshold != null && threshold.getDescription() != null ? threshold.getDescription() : actions.getDescription();
    }

    public static String resolveImageUrl(ThresholdItem threshold, EncoreActionsResponse actions) {
        return threshold != null && threshold.getImageUrl() != null ? threshold.getImageUrl() : actions.getImageUrl();
    }

    public static String resolveDarkImageUrl(ThresholdItem threshold, EncoreActionsResponse actions) {
        return threshold != null && threshold.getDarkImageUrl() != null ? threshold.getDarkImageUrl() : actions.getDarkImageUrl();
    }

    public static String resolveButtonTitle(ThresholdItem threshold, EncoreActionsResponse actions) {
        return threshold != null && threshold.getButtonTitle() != null ? threshold.getButtonTitle() : actions.getButtonTitle();
    }
}
