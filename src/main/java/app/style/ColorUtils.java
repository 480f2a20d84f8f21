package app.style;

import android.graphics.Color;

/**
 * Color helpers for colors given as ARGB ints.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The same color with its alpha set to the given fraction, 0 to 1, e.g. 0.4f gives 40%.
     */
    public static int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }
}
