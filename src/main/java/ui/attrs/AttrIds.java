package ui.attrs;

public final class AttrIds {
    /**
     * Each INDEX_ constant is a position in ATTR_IDS, from 0 to 3.
     */
    public static final int INDEX_ONE = 0;

    public static final int INDEX_TWO = 1;

    public static final int INDEX_THREE = 2;

    public static final int INDEX_FOUR = 3;

    // Attribute resource ids; the INDEX_ constants point into this array.
    public static final int[] ATTR_IDS = {2130968781, 2130968782, 2130968783, 2130968784};
}
