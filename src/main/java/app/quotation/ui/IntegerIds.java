package app.quotation.ui;

/**
 * Integer resource ids.
 */
public final class IntegerIds {

    /**
     * Size of the search icon
     */
    public static final int searchIconSize = 2131361794;
}
