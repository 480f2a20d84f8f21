/*
 * Builds the cost unit rows of checkout. It returns nothing when no head cost unit is active,
 * otherwise a bare type-3 item followed by a cost center row from CheckoutItemFactory.
 */
package checkout;

import javax.inject.Inject;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.CheckoutDisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.BiMapper;
import app.shop.CostUnitUtils;
import app.shop.Localizer;

/**
 * Mapper for creating the cost unit section.
 *
 */
public class CostUnitItemsMapper implements BiMapper<LoginResponse.CostUnitSettings, String, List<CheckoutDisplayItem>> {

    /**
     * The item factory.
     */
    private final CheckoutItemFactory itemFactory;

    /**
     * Creates new instance of CostUnitItemsMapper class.
     *
     * @param itemFactory The item factory
     */
    @Inject
    public CostUnitItemsMapper(CheckoutItemFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    @Override
    public List<CheckoutDisplayItem> apply(LoginResponse.CostUnitSettings costUnitSettings, String selectedCostUnit) {
        final List<CheckoutDisplayItem> items = new ArrayList<>();
        // CostUnitUtils decides from the settings whether a head cost unit is active; when it is
        // not, the list stays empty.
        if (CostUnitUtils.hasActiveHeadCostUnit(costUnitSettings)) {
            items.add(new CheckoutDisplayItem().setType(3));

            // With a null or empty selectedCostUnit the row's subtitle shows the no-cost-unit
            // text; the identifier "cost_unit" marks the row.
            CheckoutDisplayItem costUnitItem = this.itemFactory
                    .apply(
                            Localizer.getString("costcenter"), "cost_unit", selectedCostUnit,
                            Localizer.getString("cart_item_no_costunit")
                    );
            // The row is enabled only when the settings allow the head cost unit to be changed.
            costUnitItem.setEnabled(costUnitSettings.isCostUnitOnHEADChangeable());
            items.add(costUnitItem);
        }
        return items;
    }
}
