/*
 * Builds the order number rows of checkout, which appear only when order numbers are active and
 * not drawn from a number pool: a bare type-3 item, then one row from CheckoutItemFactory.
 */
package checkout;

import javax.inject.Inject;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.CheckoutDisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.BiMapper;
import app.shop.Localizer;

/**
 * Mapper for creating the order number section.
 *
 */
public class OrderNumberItemsMapper implements BiMapper<LoginResponse.OrderNumberSettings, String, List<CheckoutDisplayItem>> {

    /**
     * The item factory.
     */
    private final CheckoutItemFactory itemFactory;

    /**
     * Creates new instance of OrderNumberItemsMapper class.
     *
     * @param itemFactory The item factory
     */
    @Inject
    public OrderNumberItemsMapper(CheckoutItemFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    @Override
    public List<CheckoutDisplayItem> apply(LoginResponse.OrderNumberSettings orderNumberSettings, String selectedOrderNumber) {
        final List<CheckoutDisplayItem> items = new ArrayList<>();
        // Inactive settings, or an active number pool, give an empty list; for example, active
        // true with numberPool true returns no items.
        if (orderNumberSettings.isActive() && !orderNumberSettings.isNumberPool()) {
            items.add(new CheckoutDisplayItem().setType(3));

            // The identifier "order_no" marks the row, and a null or empty selectedOrderNumber
            // shows the not-set text as the subtitle; the enabled flag is not set here.
            CheckoutDisplayItem costUnitItem = this.itemFactory
                    .apply(
                            Localizer.getString("cart_edit_order_number"), "order_no",
                            selectedOrderNumber, Localizer.getString("customer_order_no_not_set")
                    );
            items.add(costUnitItem);
        }
        return items;
    }
}
