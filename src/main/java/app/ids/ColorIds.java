/*
 * Declares two integer constants, assigned once in a static initializer.
 */
package app.ids;

public final class ColorIds {

    public static final int SYLARIX_RED, COLOR_PRIMARY;

    static {
        SYLARIX_RED = 2131099714;
        COLOR_PRIMARY = 2131099926;
    }
}
