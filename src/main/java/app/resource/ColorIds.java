/*
 * Holds three fixed integer colour resource identifiers as constants.
 */
package app.resource;

public final class ColorIds {
    public static final int colorOne = 2131099710;
    public static final int colorTwo = 2131099714;
    public static final int colorThree = 2131099922;
}
