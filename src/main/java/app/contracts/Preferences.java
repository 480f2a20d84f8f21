package app.contracts;

/**
 * The app's stored settings, as strings under string keys.
 */
public interface Preferences {
    String get(String key, String defaultValue);
    void put(String key, String value);
}
