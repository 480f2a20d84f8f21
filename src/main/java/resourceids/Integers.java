package resourceids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Integer resource ids, read from R.
 */
public final class Integers {

    public static final int gridColumnCount = R.integer.gridview_columns;
}
