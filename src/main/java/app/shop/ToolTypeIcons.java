package app.shop;

import java.util.HashMap;
import java.util.Map;

/**
 * Icon names of the contact points through which an order came in. "OTHER" serves every contact
 * point without its own entry.
 */
public class ToolTypeIcons {

    public static final Map<String, String> toolTypeIcons = new HashMap<String, String>() {
        {
            put("APP", "tool_mobile");
            put("WEBSHOP", "tool_monitor");
            put("BRANCH", "interface_places");
            put("SCAN", "sylarix_scanner");
            put("OTHER", "sylarix_information");
        }
    };
}
