/*
 * Collects every broken order limit of a cart into one list, which is empty when nothing is
 * broken. Each cart item is checked first, giving one error per broken bound with the item's name.
 * The cart's net total from CartTotals.getTotalNetPrice is checked after that. The checks are
 * independent, so one item can give several errors, for example both an article minimum and a
 * position minimum.
 */
package app.shop;

import com.torlera.core.models.presenters.OrderLimitError;
import com.torlera.core.models.presenters.OrderLimitError.ErrorType;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.LoginResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Checks the main cart against the user's order value limits: each article's price, each
 * position's value and the order's net total. A limit of -1 is not set.
 */
public class OrderLimitValidator {

    @Inject
    public OrderLimitValidator() {
    }

    public List<OrderLimitError> validate(GetShoppingCartResponse cart, LoginResponse user) {
        List<OrderLimitError> errors = new ArrayList<>();
        // A missing user, missing settings, missing limits or a missing cart means there is
        // nothing to check, so an empty list is returned rather than null.
        if (user == null || user.getSettings() == null || user.getSettings().getOrderValueLimits() == null || cart == null) {
            return errors;
        }
        LoginResponse.OrderValueLimits limits = user.getSettings().getOrderValueLimits();
        // A cart without items skips the per-item checks, but the order total below is still
        // checked.
        if (cart.getCart() != null && cart.getCart().getItems() != null) {
            for (GetShoppingCartResponse.Item item : cart.getCart().getItems()) {
                double price = item.getPrice();
                // The position value is count times unit price, e.g. 3 × 2.50 = 7.50, so an item
                // can pass the article bounds and still break a position bound.
                double positionValue = item.getCount() * price;
                // The comparisons are strict, so a price exactly equal to a minimum or maximum
                // passes.
                if (limits.getSingleArticleValueMinimum() != -1 && price < limits.getSingleArticleValueMinimum()) {
                    errors.add(new OrderLimitError(ErrorType.SINGLE_ARTICLE_MINIMUM, item.getName(), limits.getSingleArticleValueMinimum()));
                }
                if (limits.getSingleArticleValueMaximum() != -1 && price > limits.getSingleArticleValueMaximum()) {
                    errors.add(new OrderLimitError(ErrorType.SINGLE_ARTICLE_MAXIMUM, item.getName(), limits.getSingleArticleValueMaximum()));
                }
                if (limits.getOrderItemValueMinimum() != -1 && positionValue < limits.getOrderItemValueMinimum()) {
                    errors.add(new OrderLimitError(ErrorType.CART_POSITION_MINIMUM, item.getName(), limits.getOrderItemValueMinimum()));
                }
                if (limits.getOrderItemValueMaximum() != -1 && positionValue > limits.getOrderItemValueMaximum()) {
                    errors.add(new OrderLimitError(ErrorType.CART_POSITION_MAXIMUM, item.getName(), limits.getOrderItemValueMaximum()));
                }
            }
        }
        // The total is checked even when the item list is missing, so CartTotals' result for such
        // a cart alone decides the order bounds.
        double total = CartTotals.getTotalNetPrice(cart);
        if (limits.getOrderValueMinimum() != -1 && total < limits.getOrderValueMinimum()) {
            // Order-level errors carry a null name, which sets them apart from the per-item
            // errors.
            errors.add(new OrderLimitError(ErrorType.ORDER_MINIMUM, null, limits.getOrderValueMinimum()));
        }
        if (limits.getOrderValueMaximum() != -1 && total > limits.getOrderValueMaximum()) {
            errors.add(new OrderLimitError(ErrorType.ORDER_MAXIMUM, null, limits.getOrderValueMaximum()));
        }
        return errors;
    }
}
