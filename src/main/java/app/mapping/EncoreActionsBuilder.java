/*
 * Decides whether to offer a cart reward action and builds its view item. findEncoreActionsItem
 * gates on the login, thresholds, consumer-group filters, reward availability and the cart
 * contents. It returns null when any gate fails. Otherwise buildEncoreActionsItem takes the
 * applicable thresholds from EncoreHelper, takes its texts and images from the highest one, and
 * gathers reward items from all of them. CouponGate is consulted only for coupon rewards.
 */
package app.mapping;

import com.torlera.core.models.services.EncoreActionsResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.CartDisplayItem.EncoreActionsItem;
import com.torlera.core.models.views.CartDisplayItem.EncoreItem;

import app.shop.CouponGate;
import app.shop.EncoreHelper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class EncoreActionsBuilder {

    private final CouponGate features;

    @Inject
    public EncoreActionsBuilder(CouponGate couponGate) {
        this.features = couponGate;
    }

    public EncoreActionsItem findEncoreActionsItem(EncoreActionsResponse actionsResponse, GetShoppingCartResponse cartResponse, LoginResponse login) {
        // requires thresholds, a logged-in user of an allowed consumer group, a reward type that is not unavailable and no action already triggered or matching coupon in the cart
        boolean isUserLoggedIn = login != null;
        if (EncoreHelper.hasThresholds(actionsResponse) && isUserLoggedIn) {
            // This block runs only with a non-null login. It reads the user's consumer group and
            // the display-prices setting, and the setting later controls the button state.
            String userConsumerGroup = login.getUser().getHighestPriorityConsumerGroup();
            boolean isNetPrice = login.getSettings().isDisplayPrices();
            boolean isUserAllowed = EncoreHelper.isAllowedByFilters(userConsumerGroup, actionsResponse.getBlacklist(), actionsResponse.getWhitelist());
            // Only NOT_AVAILABLE blocks the offer. WRONG_TYPE, meaning any reward type other than
            // "coupon", passes this check.
            boolean isRewardTypeAvailable = getRewardAvailability(actionsResponse.getRewardType()) != RewardAvailability.NOT_AVAILABLE;
            boolean isEncoreActionTriggered = EncoreHelper.findMatchingCartItem(cartResponse, actionsResponse) != null;
            boolean hasMatchingCouponInCart = EncoreHelper.hasMatchingCoupon(cartResponse, actionsResponse);

            if (isUserAllowed && isRewardTypeAvailable && !isEncoreActionTriggered && !hasMatchingCouponInCart) {
                return buildEncoreActionsItem(actionsResponse, cartResponse, isNetPrice);
            }
        }
        // A null result means no action item is shown.
        return null;
    }

    EncoreActionsItem buildEncoreActionsItem(EncoreActionsResponse actionsResponse, GetShoppingCartResponse cartResponse, boolean isNetPrice) {
        List<EncoreActionsResponse.ThresholdItem> applicableThresholds = EncoreHelper.getApplicableThresholds(actionsResponse, cartResponse);
        // Only the highest threshold supplies the description, both image URLs and the button
        // title. Every applicable threshold contributes reward items in the loop below.
        EncoreActionsResponse.ThresholdItem highestThreshold = EncoreHelper.findHighestThreshold(applicableThresholds);
        String description = EncoreHelper.resolveDescription(highestThreshold, actionsResponse);
        String imageUrl = EncoreHelper.resolveImageUrl(highestThreshold, actionsResponse);
        String darkImageUrl = EncoreHelper.resolveDarkImageUrl(highestThreshold, actionsResponse);
        String buttonTitle = EncoreHelper.resolveButtonTitle(highestThreshold, actionsResponse);

        List<EncoreItem> encoreItems = new ArrayList<>();
        for (EncoreActionsResponse.ThresholdItem threshold : applicableThresholds) {
            encoreItems.addAll(getEncoreItems(threshold, actionsResponse.getRewardType()));
        }

        EncoreActionsItem encoreActionsItem = new EncoreActionsItem()
                .setDescription(description)
                .setImageUrl(imageUrl)
                .setDarkImageUrl(darkImageUrl)
                .setButtonTitle(buttonTitle)
                .setButtonEnabled(isNetPrice && encoreItems.size() > 0)
                .setEncoreItems(encoreItems);
        encoreActionsItem.setType(2);
        return encoreActionsItem;
    }

    List<EncoreItem> getEncoreItems(EncoreActionsResponse.ThresholdItem threshold, String rewardType) {
        List<EncoreItem> encoreItems = new ArrayList<EncoreItem>();
        // A "coupon" reward uses each coupon string as both name and value. Any other type,
        // including null, reads the products and uses the product name and product number.
        if ("coupon".equals(rewardType)) {
            for (String coupon : threshold.getCoupons()) {
                EncoreItem item = new EncoreItem();
                item.setName(coupon);
                item.setValue(coupon);
                encoreItems.add(item);
            }
        } else {
            for (EncoreActionsResponse.Product product : threshold.getProducts()) {
                EncoreItem item = new EncoreItem();
                item.setName(product.getName());
                item.setValue(product.getProductNumber());
                encoreItems.add(item);
            }
        }
        return encoreItems;
    }

    /**
     * There are three outcomes. "coupon" is AVAILABLE or NOT_AVAILABLE depending on the
     * coupon-code feature flag, and every other type, null included, is WRONG_TYPE.
     */
    RewardAvailability getRewardAvailability(String rewardType) {
        if ("coupon".equals(rewardType)) {
            if (features.isCouponCodeEnabled()) {
                return RewardAvailability.AVAILABLE;
            } else return RewardAvailability.NOT_AVAILABLE;
        } else return RewardAvailability.WRONG_TYPE;
    }

    enum RewardAvailability {
        AVAILABLE,
        NOT_AVAILABLE,
        WRONG_TYPE
    }

}
