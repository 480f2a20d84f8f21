/*
 * Converts the last-order lookup for a product into a summary for the product detail screen. A
 * non-OK status, or a cancelled or payment-failed order, yields an item marked not ordered.
 * Otherwise the mapper copies the hmac and requisition number and picks a localized sentence by
 * order state, with the order date in the device's medium date style. It also computes how many
 * calendar days ago the order was placed. A date that fails to parse is printed and leaves the
 * date text empty or days-ago unset, without failing the mapping.
 */
package app.mapping;

import app.shop.Localizer;
import com.torlera.core.models.services.GetLastOrderDetailsResponse;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import app.functions.Mapper;
import org.joda.time.DateTime;
import org.joda.time.Days;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import javax.inject.Inject;

/**
 * Mapper for mapping a GetLastOrderDetailsResponse to a ProductDetailDisplayItem.LastOrderDetails item
 */
public class LastOrderDetailsMapper
        implements Mapper<GetLastOrderDetailsResponse, ProductDetailDisplayItem.LastOrderDetails> {
    @Inject
    public LastOrderDetailsMapper() {
    }


    @Override
    public ProductDetailDisplayItem.LastOrderDetails apply(GetLastOrderDetailsResponse response) {
        ProductDetailDisplayItem.LastOrderDetails details = new ProductDetailDisplayItem.LastOrderDetails();
        // All later steps assume an OK status.
        if(!"OK".equals(response.getStatusCode())) {
            details.setOrdered(false);
            return details;
        }

        String state = response.getOrderState();
        // The state may be null here; comparing from the constants avoids a NullPointerException,
        // and a null state continues as an order.
        if("CANCELED".equals(state) || "PAYMENT_FAILED".equals(state)) {
            details.setOrdered(false);
            return details;
        }

        details.setOrdered(true);
        details.setHmac(response.getHmac());
        details.setRequisitionNumber(response.getRequisitionNumber());

        // Stays empty if parsing fails, so the chosen message is then formatted with an empty
        // date.
        String localizedDate = "";
        // Parsed with a fixed US locale so reading the year-month-day string does not depend on
        // the device locale; only the output uses the default locale.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date lastOrderDate = inputFormat.parse(response.getLastOrderDate());
            localizedDate = SimpleDateFormat.getDateInstance(
                    SimpleDateFormat.MEDIUM,
                    Locale.getDefault()
            ).format(lastOrderDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String stateText;
        // A switch on a null String throws, so null is mapped to "" and lands in the default
        // branch.
        switch(state == null ? "" : state) {
            // Finished or delivered states use the short text.
            case "PICKED_UP":
            case "COMPLETED":
            case "DELIVERED_INVOICED":
            case "DELIVERED":
            case "DELIVERED_NOINVOICED":
                stateText = MessageFormat.format(
                        Localizer.getString("last_order_details_short_text"),
                        localizedDate
                );
                break;
            // In-transit states use the shipping text.
            case "SHIPPED":
            case "PARTLY_DELIVERED":
                stateText = MessageFormat.format(
                        Localizer.getString("last_order_details_shipping_text"),
                        localizedDate
                );
                break;
            // States before shipping use the long text.
            case "RECEIVED":
            case "NEW":
            case "IN_PROGRESS":
                stateText = MessageFormat.format(
                        Localizer.getString("last_order_details_long_text"),
                        localizedDate
                );
                break;
            // Any unknown or null state falls back to the short text.
            default:
                stateText = MessageFormat.format(
                        Localizer.getString("last_order_details_short_text"),
                        localizedDate
                );
        }

        details.setDescription(stateText);
        // The raw state is stored, so it may be null.
        details.setOrderState(state);

        // calculate days ago
        DateTimeFormatter parser = DateTimeFormat.forPattern("yyyy-MM-dd");
        // Both values are reduced to local dates in the default time zone, so the count is in
        // calendar days, not 24-hour spans.
        DateTime now = new DateTime();
        try {
            details.setDaysAgo(
                    Days
                            .daysBetween(parser.parseDateTime(response.getLastOrderDate()).toLocalDate(), now.toLocalDate())
                            .getDays()
            );
        } catch (IllegalArgumentException e) {
            // Joda signals a malformed date with IllegalArgumentException; daysAgo then keeps its
            // default value.
            e.printStackTrace();
        }

        return details;
    }
}
