package app.contracts;

/**
 * Key-value string preferences that return a default when a key is missing.
 */
public interface PreferenceStore {
    String get(String key, String defaultValue);
    void put(String key, String value);
}
