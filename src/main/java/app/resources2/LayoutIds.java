package app.resources2;

/**
 * Integer id of a layout resource, kept as a compile-time constant.
 */
public final class LayoutIds {
    public static final int searchLayoutId = 0x7F0C0127;
}
