/*
 * Declares two integer constants, assigned once in a static initializer.
 */
package app.ids;

public final class DrawableIds {

    public static final int STEP_OVERLAY_DONE, STEP_OVERLAY_OPEN;

    static {
        STEP_OVERLAY_DONE = 2131230871;
        STEP_OVERLAY_OPEN = 2131230872;
    }
}
