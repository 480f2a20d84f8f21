package app.ids;

public final class DrawableIds {

    /**
     * Fixed drawable resource ids, assigned once in the static initializer.
     */
    public static final int DRAWABLE_7F080097, DRAWABLE_7F080098;

    static {
        DRAWABLE_7F080097 = 2131230871;
        DRAWABLE_7F080098 = 2131230872;
    }
}
