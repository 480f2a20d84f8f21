package shared;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Integer resource ids of the search screen, read from R.
 */
public final class Integers {

    public static final int navigation_icon_size = R.integer.icon_size;

    public static final int category_finder_span = R.integer.gridview_columns;
}
