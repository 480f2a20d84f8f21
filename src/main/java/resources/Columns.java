package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Integer resource ids of the favorites list, read from R.
 */
public final class Columns {

    public static final int icon_size = R.integer.icon_size;
}
