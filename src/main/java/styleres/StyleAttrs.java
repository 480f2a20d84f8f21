/*
 * Collects the ViewStyler attribute array and the index of each icon attribute within it. Code
 * passes styleable to obtainStyledAttributes and then reads each value at its index here.
 */
package styleres;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * The ViewStyler styleable and its attribute indexes, read from R.
 */
public final class StyleAttrs {

    public static final int iconColor = R.styleable.ViewStyler_iconColor;

    public static final int iconElevation = R.styleable.ViewStyler_iconElevation;

    public static final int iconHeight = R.styleable.ViewStyler_iconHeight;

    public static final int iconName = R.styleable.ViewStyler_iconName;

    public static final int iconPadding = R.styleable.ViewStyler_iconPadding;

    public static final int iconSize = R.styleable.ViewStyler_iconSize;

    public static final int iconStrokeColor = R.styleable.ViewStyler_iconStrokeColor;

    public static final int iconStrokeWidth = R.styleable.ViewStyler_iconStrokeWidth;

    public static final int iconTint = R.styleable.ViewStyler_iconTint;

    public static final int iconWidth = R.styleable.ViewStyler_iconWidth;

    /**
     * This is the array to pass when obtaining the attributes. The int fields above are positions
     * in this array, not attribute ids.
     */
    public static final int[] styleable = R.styleable.ViewStyler;
}
