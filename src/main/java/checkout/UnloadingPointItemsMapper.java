/*
 * Builds the unloading and receiving point rows of checkout. Both selections must be non-null; the
 * list then holds a bare type-3 item, the unloading row, the same type-3 item again and the
 * receiving row.
 */
package checkout;

import javax.inject.Inject;
import com.torlera.core.models.views.CheckoutDisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.BiMapper;
import app.shop.Localizer;

/**
 * Mapper used for creating the unloading points items.
 *
 */
public class UnloadingPointItemsMapper implements BiMapper<String, String, List<CheckoutDisplayItem>> {

    /**
     * The item factory.
     */
    private final CheckoutItemFactory itemFactory;

    /**
     * Creates new instance of UnloadingPointItemsMapper class.
     *
     * @param itemFactory The item factory
     */
    @Inject
    public UnloadingPointItemsMapper(CheckoutItemFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    @Override
    public List<CheckoutDisplayItem> apply(String selectedUnloadingPoint, String selectedReceivingPoint) {
        final List<CheckoutDisplayItem> results = new ArrayList<>();
        // If either value is null no rows appear at all, even when the other value is set.
        if (selectedUnloadingPoint == null || selectedReceivingPoint == null) {
            return results;
        }

        final CheckoutDisplayItem item = new CheckoutDisplayItem().setType(3);
        results.add(item);
        results.add(
                this.itemFactory.apply(Localizer.getString("unloading_point"), "unloading_point",
                        selectedUnloadingPoint, Localizer.getString("no_unloading_point")
                )
        );

        // The type-3 item added at the start is added again here, so both entries refer to one
        // shared instance.
        results.add(item);
        final CheckoutDisplayItem itm = this.itemFactory
                .apply(
                        Localizer.getString("receiving_point"), "receiving_point", selectedReceivingPoint,
                        Localizer.getString("no_receiving_point")
                );
        // The receiving row is enabled only once an unloading point is chosen: "" disables it,
        // while "A1" enables it.
        itm.setEnabled(selectedUnloadingPoint.length() > 0);
        results.add(itm);
        return results;
    }
}
