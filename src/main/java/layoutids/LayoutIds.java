/*
 * Declares one integer constant, assigned once in a static initializer.
 */
package layoutids;

public final class LayoutIds {

    public static final int LAYOUT_7F0C00C3;

    static {
        LAYOUT_7F0C00C3 = 2131493059;
    }
}
