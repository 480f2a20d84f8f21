package resourceids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Integer resource ids, read from R.
 */
public final class IntegerResIds {

    public static final int iconSize = R.integer.icon_size;
}
