package app.shop;

import java.util.HashMap;
import java.util.Map;

/**
 * OrderIconNames provides a mapping of order status codes to corresponding icon names.
 * It includes predefined mappings for various order statuses.
 */
public class OrderIconNames {

    /**
     * a map of order status codes to icon names.
     * Each entry corresponds to a specific order status and its associated icon.
     */
    public static final Map<String, String> iconByStatus = new HashMap<String, String>() {
        {
            put("ORDER_RECEIVED", "interface_tick");
            put("ORDER_IN_PROGRESS", "sylarix_orsyfleet_reparatur");
            put("ORDER_SHIPPED", "sylarix_lieferung");
            put("ORDER_TO_BE_DELIVERED", "sylarix_geplante_zustellung");
            // Delivered and picked up share one icon. Looking up a code not listed here returns
            // null.
            put("ORDER_DELIVERED", "sport_flag_a");
            put("ORDER_PICKED_UP", "sport_flag_a");
            put("NO_DELIVERY_INFO", "sylarix_zustellinfo_nicht_vorhanden");
        }
    };

}
