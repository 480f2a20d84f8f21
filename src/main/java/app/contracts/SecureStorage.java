package app.contracts;

/**
 * Key-value string storage that returns a default when a key is missing.
 */
public interface SecureStorage {
    void put(String key, String value);
    String get(String key, String defaultValue);
}
