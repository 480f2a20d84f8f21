/*
 * Holds one process-wide mutable map; getValues returns that same instance to every caller.
 */
package app.shop;

import java.util.HashMap;
import java.util.Map;

public class SharedValues {

    private static final Map<String, Object> values = new HashMap<String, Object>() {

    };

    public static Map<String, Object> getValues() {
        return values;
    }
}
