package app.shop;

/**
 * Picks between a preferred text and a fallback.
 */
public class StringPicker {

    /**
     * The first text unless it is null or empty, else the second.
     */
    public static String firstNonEmpty(String first, String second) {
        return first != null && first.length() > 0 ? first : second;
    }
}
