package app.quotation.ui;

/**
 * Color resource ids.
 */
public final class ColorIds {

    /**
     * Color of the search icon
     */
    public static final int searchIconColor = 2131099710;

    /**
     * Color of the clear search icon
     */
    public static final int clearIconColor = 2131099714;

    /**
     * Color of the divider lines
     */
    public static final int dividerColor = 2131099922;

    /**
     * Color resource id. Resolve it through getResources before use, not as a color value.
     */
    public static final int accentColor = 2131099926;
}
