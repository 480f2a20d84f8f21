package app.shop;

/**
 * The app's texts, looked up as Localizer does.
 */
public class Strings extends Localizer {

    /**
     * Same as getString.
     */
    public static String get(String key) {
        return getString(key);
    }
}
