package app.contracts;

/**
 * Looks up string values by key, with or without a default.
 */
public interface ValueResolver {

    String resolve(String key, String defaultValue);

    String getString(String key);

}
