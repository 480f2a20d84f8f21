package app.mapping;

import com.torlera.core.models.presenters.CartInfo;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.EncoreActionsResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.LoginResponse;

import java.util.List;

import app.shop.CartTotals;
import app.shop.EncoreHelper;
import javax.inject.Inject;

/**
 * Builds CartInfo from the shopping cart, the logged in user, the encore actions and the company config.
 */
public class CartInfoMapper {

    @Inject
    public CartInfoMapper() {
    }

    /**
     * Calculates and returns a CartInfo based on different service responses to be combined.
     * @param shoppingCart Response holding the current cart state.
     * @param user    May be null if the user isn't logged in.
     */
    public CartInfo buildCartInfo(GetShoppingCartResponse shoppingCart, LoginResponse user, EncoreActionsResponse encoreActions, ConfigResponse.CompanyConfig config) {
        // A null user means not logged in.
        boolean isLoggedIn = user != null;
        boolean containsSuppliers = CartTotals.hasSuppliers(shoppingCart);
        boolean allItemsAreAvailable = CartTotals.allItemsPriced(shoppingCart);
        // The encore removal check needs both thresholds and a logged-in user.
        boolean isAbleToRemoveEncoreArticleFromCart = EncoreHelper.hasThresholds(encoreActions) && isLoggedIn;

        CartInfo cartInfo = new CartInfo();
        // Order templates are offered only to logged-in users without supplier items. Continue
        // shows if all items are priced or the config does not forbid orders without prices.
        cartInfo.setCreateOrderTemplatesAvailable(isLoggedIn && !containsSuppliers)
                .setShowContinueButton(allItemsAreAvailable || !config.isOrdersWithoutPricesAreNotAllowed());

        if (isAbleToRemoveEncoreArticleFromCart) {
            GetShoppingCartResponse.Item encoreItem = EncoreHelper.findMatchingCartItem(shoppingCart, encoreActions);
            // With no matching encore item, the remove flag is never set.
            if (encoreItem == null) return cartInfo;

            List<EncoreActionsResponse.ThresholdItem> validThresholds = EncoreHelper.getApplicableThresholds(encoreActions, shoppingCart);

            // If the threshold is not contained in the valid thresholds then the article is not valid anymore
            // and therefore can be removed from the cart
            boolean canRemoveFromCart = !EncoreHelper.containsProduct(encoreItem, validThresholds);
            cartInfo.setRemoveEncoreArticleFromCart(canRemoveFromCart);
        }

        return cartInfo;
    }
}
