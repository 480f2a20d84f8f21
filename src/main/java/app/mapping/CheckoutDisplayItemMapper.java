/*
 * Builds the ordered list of checkout display rows for one CheckoutInfo by joining the output of
 * several specialised mappers. The rows come in this order: shipping address, a delivery data
 * heading, order confirmation, a bare type 3 row, order text, customer order number, cost unit,
 * unloading point, delivery date, then the assembler's order info rows. A row's position in the
 * list is its position on screen, so moving a call moves its rows. Each apply calls every
 * collaborator once and dereferences nested getters on info, its company config and its login
 * settings, so all of these must be non-null.
 */
package app.mapping;

import javax.inject.Inject;
import com.torlera.core.models.presenters.CheckoutInfo;
import com.torlera.core.models.views.CheckoutDisplayItem;

import checkout.CheckoutItemFactory;
import checkout.CheckoutItemsAssembler;
import checkout.CostUnitItemsMapper;
import checkout.OrderNumberItemsMapper;
import checkout.ShippingAddressItemsMapper;
import checkout.UnloadingPointItemsMapper;
import app.shop.Localizer;
import app.functions.Mapper;

import java.util.ArrayList;
import java.util.List;

public class CheckoutDisplayItemMapper implements Mapper<CheckoutInfo, List<CheckoutDisplayItem>> {

    private final ShippingAddressItemsMapper shippingAddressMapper;
    private final CheckoutItemFactory orderFieldMapper;
    private final OrderNumberItemsMapper customerOrderNumberMapper;
    private final CostUnitItemsMapper costUnitMapper;
    private final UnloadingPointItemsMapper unloadingPointMapper;
    private final CheckoutItemsAssembler orderInfoMapper;
    private final CheckoutDeliveryDateMapper deliveryDateMapper;

    @Inject
    public CheckoutDisplayItemMapper(ShippingAddressItemsMapper shippingAddressMapper, CheckoutItemFactory orderFieldMapper, OrderNumberItemsMapper customerOrderNumberMapper,
                                     CostUnitItemsMapper costUnitMapper, UnloadingPointItemsMapper unloadingPointMapper, CheckoutItemsAssembler orderInfoMapper,
                                     CheckoutDeliveryDateMapper deliveryDateMapper) {
        this.shippingAddressMapper = shippingAddressMapper;
        this.orderFieldMapper = orderFieldMapper;
        this.customerOrderNumberMapper = customerOrderNumberMapper;
        this.costUnitMapper = costUnitMapper;
        this.unloadingPointMapper = unloadingPointMapper;
        this.orderInfoMapper = orderInfoMapper;
        this.deliveryDateMapper = deliveryDateMapper;
    }

    @Override
    public List<CheckoutDisplayItem> apply( CheckoutInfo info ) {
        // Only the type is set on this row. It is created early but lands in the list only where
        // it is added, after the order confirmation row and before the order text.
        CheckoutDisplayItem orderText = new CheckoutDisplayItem().setType(3);
        // The address rows are copied into a new ArrayList, so the adds and addAll calls below
        // always work on a growable list, whatever kind of list the address mapper returns.
        List<CheckoutDisplayItem> items = new ArrayList<>(shippingAddressMapper.apply(info.getShippingAddress(), info.getCompanyConfig().getShippingAddressFields()));
        items.add(new CheckoutDisplayItem().setType(1).setTitle(Localizer.getString("checkout_delivery_data")));
        // Each argument set is a localized title, a field key, the current value from info and a
        // localized fallback string. The factory returns exactly one row per call.
        items.add(orderFieldMapper.apply(Localizer.getString("preference_email_title"), "order_confirmation", info.getOrderConfirmation(), Localizer.getString("preference_order_email_no_setting")));
        items.add(orderText);
        items.add(orderFieldMapper.apply(Localizer.getString("cart_edit_ordertext"), "order_text", info.getOrderText(), Localizer.getString("checkout_no_ordertext")));
        // The order number and cost unit mappers each combine a settings object from the login
        // response with the value entered so far. They may add any number of rows, including none.
        items.addAll(customerOrderNumberMapper.apply(info.getLoginResponse().getSettings().getCustomerOrderNumberSettings(), info.getCustomerOrderNo()));
        items.addAll(costUnitMapper.apply(info.getLoginResponse().getSettings().getCostUnitSettings(), info.getCostUnit()));
        items.addAll(unloadingPointMapper.apply(info.getUnloadingPoint(), info.getReceivingPoint()));
        items.addAll(deliveryDateMapper.apply(info.getDeliveryDate()));
        items.addAll(orderInfoMapper.buildItems(info));
        return items;
    }

    /**
     * Three modes for customer order numbers: disabled, drawn from a number pool, or entered
     * freely.
     */
    public enum OrderNumberMode {
        DISABLED,
        ENABLED_NUMBERPOOL,
        ENABLED_FREE
    }
}
