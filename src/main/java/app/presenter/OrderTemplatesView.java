package app.presenter;

import com.torlera.core.models.views.OrderTemplatesDetailDisplayItem;

import java.util.List;

public interface OrderTemplatesView extends PresenterLifecycle {
    void loadOrderTemplate(String otId);

    void openOrderTemplate(OrderTemplatesDetailDisplayItem ot);

    void copyOrderTemplate(OrderTemplatesDetailDisplayItem ot);

    void deleteOrderTemplate(OrderTemplatesDetailDisplayItem ot);

    /**
     * Reports the outcome of adding template items to the cart, as result values and integer error
     * codes.
     */
    void onItemsAddedToCart(List<String> result, List<Integer> errorCodes);

    void addAllToCart();
}
