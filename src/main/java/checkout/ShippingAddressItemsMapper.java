/*
 * Builds the shipping address section: a type-1 heading item with the shipping address title, then
 * one type-0 row whose title and subtitle come from ShippingAddressDisplayMapper. The shipToFields
 * list is passed on to that mapper unchanged.
 */
package checkout;

import javax.inject.Inject;
import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.CheckoutDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import app.mapping.ShippingAddressDisplayMapper;

import java.util.ArrayList;
import java.util.List;

import app.functions.BiMapper;
import app.shop.Localizer;

/**
 * Mapper for creating the shipping address sections.
 *
 */
public class ShippingAddressItemsMapper
        implements BiMapper<ShippingAddress, List<ConfigResponse.ShippingAddressField>, List<CheckoutDisplayItem>> {

    /**
     * The address mapper.
     */
    private final ShippingAddressDisplayMapper addressMapper;

    /**
     * Creates new instance of ShippingAddressItemsMapper class.
     *
     * @param addressMapper The address mapper
     */
    @Inject
    public ShippingAddressItemsMapper(ShippingAddressDisplayMapper addressMapper) {
        this.addressMapper = addressMapper;
    }

    @Override
    public List<CheckoutDisplayItem> apply(ShippingAddress shippingAddress, List<ConfigResponse.ShippingAddressField> shipToFields) {
        final List<CheckoutDisplayItem> items = new ArrayList<>();
        // The heading always comes first, so the result always holds exactly two items.
        items.add(
                new CheckoutDisplayItem().setType(1).setTitle(Localizer.getString("STR_APPROVAL_ADDRESS_SHIPPING"))
        );
        // Title and subtitle are copied from the mapped DisplayItem, so its result must be
        // non-null.
        DisplayItem displayItem = this.addressMapper.apply(shippingAddress, shipToFields);

        // Unlike the factory rows, this row uses the "radioTitleEnabled" style and the identifier
        // "shipping_address", and its enabled flag is never set here.
        CheckoutDisplayItem addressItem = new CheckoutDisplayItem()
                .setTitle(displayItem.getTitle())
                .setSubtitle(displayItem.getSubtitle())
                .setTitleStyle("radioTitleEnabled")
                .setIdentifier("shipping_address")
                .setType(0);

        items.add(addressItem);
        return items;
    }
}
