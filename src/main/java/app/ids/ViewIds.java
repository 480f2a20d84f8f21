package app.ids;

public final class ViewIds {

    /**
     * Fixed view resource id, assigned once in the static initializer.
     */
    public static final int VIEW_7F0A0002;

    static {
        VIEW_7F0A0002 = 2131361794;
    }
}
