package app.ids;

public final class ColorIds {

    /**
     * Fixed integer resource ids, assigned once in the static initializer.
     */
    public static final int COLOR_7F060042, COLOR_7F060116;

    static {
        COLOR_7F060042 = 2131099714;
        COLOR_7F060116 = 2131099926;
    }
}
