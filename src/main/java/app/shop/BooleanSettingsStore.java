package app.shop;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores boolean settings and reads them back, falling back to a default value.
 */
public class BooleanSettingsStore {

    private static Map<String, Object> values = new HashMap<>();

    /**
     * A missing key or a non-Boolean value makes the cast throw, so the default is returned.
     */
    public static boolean getBooleanSetting(String key, boolean defaultValue) {
        try {
            return (boolean) values.get(key);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * Keeps the given map itself, without copying it.
     */
    public static void setValues(Map<String, Object> values) {
        BooleanSettingsStore.values = values;
    }
}
