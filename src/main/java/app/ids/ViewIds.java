/*
 * Declares one integer constant, assigned once in a static initializer.
 */
package app.ids;

public final class ViewIds {

    public static final int ICON_SIZE;

    static {
        ICON_SIZE = 2131361794;
    }
}
