/*
 * Converts an order history response into display rows, newest first, optionally limited to a date
 * range taken from a filter event. apply sorts the response's orders in place with
 * compareOrderDates. It then builds one row per order with ERP and requisition numbers, a short
 * date, a delivery status from OrderStatusMapper, the net value, an icon and a buy-box flag. One
 * yyyy-MM-dd DateFormat serves both sorting and range checks. The employee flag comes from the
 * session's login response, so that response and its settings must be present before apply runs.
 */
package app.mapping;

import app.cart.BuyBoxTokenPresenter;
import app.functions.BiMapper;
import app.shop.Localizer;
import app.shop.OrderStatusMapper;
import app.shop.PriceDisplay;
import app.shop.SessionState;
import app.shop.ToolTypeIcons;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.GetOrderHistoryOverviewResponse;
import com.torlera.core.models.views.OrderHistoryOverviewDisplayItem;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

import javax.inject.Inject;

public class OrderHistoryMapper implements
        BiMapper<GetOrderHistoryOverviewResponse, BusEvents.OrderHistoryFilterEvent, List<OrderHistoryOverviewDisplayItem>> {

    private final OrderStatusMapper deliveryStatusResolver;

    @Inject
    public OrderHistoryMapper(OrderStatusMapper deliveryStatusResolver) {
        this.deliveryStatusResolver = deliveryStatusResolver;
    }

    /**
     * Contact points without an icon of their own fall back to the icon stored under "OTHER".
     */
    private String contactPointIcon(String contactPoint) {
        String icon = ToolTypeIcons.toolTypeIcons.get(contactPoint);
        return icon == null ? ToolTypeIcons.toolTypeIcons.get("OTHER") : icon;
    }

    /**
     * Returns true when current lies between from and to, with both ends included; apply negates
     * the result to decide whether to skip an order.
     */
    private boolean isOutsideFilterRange(LocalDate from, LocalDate to, LocalDate current) {
        return !(current.isBefore(from)) && !(current.isAfter(to));
    }

    // newest orders first
    private static int compareOrderDates(DateFormat df, GetOrderHistoryOverviewResponse.Order order1, GetOrderHistoryOverviewResponse.Order order2) {
        // Compares order2 to order1 so that later dates sort first. If either date fails to parse,
        // the pair compares as equal.
        int result = 0;
        try {
            result = df.parse(order2.getDate()).compareTo(df.parse(order1.getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<OrderHistoryOverviewDisplayItem> apply(GetOrderHistoryOverviewResponse response, BusEvents.OrderHistoryFilterEvent event) {
        boolean isEmployee = "EMPLOYEE".equals(SessionState.getLoginResponse().getSettings().getCustomerType());
        List<OrderHistoryOverviewDisplayItem> items = new ArrayList<>();
        // Filtering needs a non-blank search term and both dates. Only the term's presence is
        // checked here; orders are matched by date alone.
        boolean filter = event != null && event.getSearchTerm() != null && event.getSearchTerm().trim().length() > 0 && event.getDateFrom() != null && event.getDateTo() != null;
        String orderNumberString = Localizer.getString("order_overview_order_number");
        String requisitionString = Localizer.getString("order_overview_requisition_number");

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Sorts the response's own list, so the caller also sees the orders in the new order
        // afterwards.
        Collections.sort(response.getOrders(), (order1, order2) -> OrderHistoryMapper.compareOrderDates(df, order1, order2));

        for (GetOrderHistoryOverviewResponse.Order order : response.getOrders()) {
            OrderHistoryOverviewDisplayItem item = new OrderHistoryOverviewDisplayItem();
            // Only the first ERP order number is shown. Without any number, the text says the
            // order was canceled or marks the number as not available, depending on the state.
            if (order.getErpOrderNumbers() != null && order.getErpOrderNumbers().size() > 0) {
                item.setErpOrderNumber(order.getErpOrderNumbers().get(0));
                item.setErpOrderNumberText(MessageFormat.format(orderNumberString, order.getErpOrderNumbers().get(0)));
            } else {
                item.setErpOrderNumberText(MessageFormat.format(orderNumberString,
                        "CANCELED".equals(order.getState()) ? Localizer.getString("order_overview_order_number_canceled") : Localizer.getString("order_overview_order_number_not_available")));
            }

            item.setRequisitionNumber(order.getRequisitionNumber());
            // The raw requisition number is always copied, but its text is set only for a
            // non-empty number.
            if (order.getRequisitionNumber() != null && order.getRequisitionNumber().length() > 0) {
                item.setRequisitionNumberText(MessageFormat.format(requisitionString, order.getRequisitionNumber()));
            }

            item.setOrderDate(DateFormatter.formatDateShort(order.getDate(), "yyyy-MM-dd"));
            item.setOrderState(order.getState());
            item.setDeliveryStatus(deliveryStatusResolver.statusOf(order.getState(), isEmployee));
            if (order.getNetValue() != null) {
                // The net value is narrowed to float before formatting.
                item.setNetValue(PriceDisplay.formatPriceIfVisible(order.getNetValue().floatValue(), order.getCurrency()));
            }
            item.setPurchaser(order.getPurchaser());
            item.setCostCenter(order.getCostCenter());
            item.setHmac(order.getHmac());
            item.setOrderUuid(order.getOrderUuid());
            item.setBuyBox(BuyBoxTokenPresenter.isBuyBoxEligible(order.getContactPoint(), order.getState()));
            if (order.getContactPoint() != null) {
                item.setContactPointIcon(contactPointIcon(order.getContactPoint()));
            }

            // An order is kept unless filtering is on and its date lies outside the range, and a
            // date that fails to parse keeps the order. For example, a range from day A to day B
            // keeps orders dated exactly A or B.
            boolean shouldSkipOrder = false;
            if (filter) {
                LocalDate dateFrom, dateTo, dateOrder;
                try {
                    dateFrom = new LocalDate(df.parse(event.getDateFrom()));
                    dateTo = new LocalDate(df.parse(event.getDateTo()));
                    dateOrder = new LocalDate(df.parse(order.getDate()));
                    shouldSkipOrder = !isOutsideFilterRange(dateFrom, dateTo, dateOrder);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (shouldSkipOrder == false) {
                items.add(item);
            }

        }
        return items;
    }
}
