/*
 * Turns an order state string into a Status made of a shown text and a colour. describeState picks
 * the localized text through Strings. iconForState picks a colour from the injected ThemeColors.
 * statusOf runs both for the same state. Every comparison is written as constant.equals(state), so
 * a null state never throws.
 */
package app.shop;

import app.contracts.ThemeColors;
import com.torlera.core.models.views.Status;
import javax.inject.Inject;

public class OrderStatusMapper {

    /**
     * Source of every colour this mapper returns; the colours come from it as strings.
     */
    private final ThemeColors iconSet;

    @Inject
    public OrderStatusMapper(ThemeColors iconSet) {
        this.iconSet = iconSet;
    }

    /**
     * COMPLETED, NEW, PAYMENT_FAILED and CANCELED get positiveColor. RECEIVED, IN_PROGRESS and
     * PARTLY_DELIVERED get fewOnStockColor. Any other state, null included, gets disabledColor.
     */
    public String iconForState(String state) {
        if ("COMPLETED".equals(state) || "NEW".equals(state) || "PAYMENT_FAILED".equals(state) || "CANCELED".equals(state)) {
            return iconSet.positiveColor();
        }
        if ("RECEIVED".equals(state) || "IN_PROGRESS".equals(state) || "PARTLY_DELIVERED".equals(state)) {
            return iconSet.fewOnStockColor();
        }
        return iconSet.disabledColor();
    }

    /**
     * A null state gives an empty text, while a state not listed falls back to the completed text.
     * hints switches DELIVERED_INVOICED, DELIVERED_NOINVOICED and PARTLY_DELIVERED to their
     * _employee keys.
     */
    public String describeState(String state, boolean hints) {
        if (state == null) {
            return "";
        }
        if ("COMPLETED".equals(state)) {
            return Strings.getString("order_state_completed");
        } else if ("RECEIVED".equals(state)) {
            return Strings.getString("order_state_received");
        } else if ("IN_PROGRESS".equals(state)) {
            return Strings.getString("order_state_in_progress");
        } else if ("DELIVERED_INVOICED".equals(state)) {
            return Strings.getString(hints ? "order_state_invoiced_employee" : "order_state_invoiced");
        } else if ("DELIVERED_NOINVOICED".equals(state)) {
            return Strings.getString(hints ? "order_state_noinvoiced_employee" : "order_state_noinvoiced");
        } else if ("SHIPPED".equals(state)) {
            return Strings.getString("order_state_shipped");
        } else if ("DELIVERED".equals(state)) {
            return Strings.getString("order_state_delivered");
        } else if ("PICKED_UP".equals(state)) {
            return Strings.getString("order_state_picked_up");
        } else if ("PARTLY_DELIVERED".equals(state)) {
            return Strings.getString(hints ? "order_state_partly_delivered_employee" : "order_state_partly_delivered");
        } else if ("NEW".equals(state)) {
            return Strings.getString("order_state_new");
        } else if ("PAYMENT_FAILED".equals(state)) {
            return Strings.getString("order_state_payment_failed");
        } else if ("CANCELED".equals(state)) {
            return Strings.getString("order_state_canceled");
        }
        return Strings.getString("order_state_completed");
    }

    /**
     * For example, ("PARTLY_DELIVERED", true) gives the order_state_partly_delivered_employee text
     * in fewOnStockColor, and a null state gives an empty title in disabledColor.
     */
    public Status statusOf(String state, boolean hints) {
        String title = describeState(state, hints);
        String icon = iconForState(state);
        return new Status(title, icon);
    }
}
