package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Integer resource ids of the screens, read from R.
 */
public final class Integers {

    public static final int iconSize = R.integer.icon_size;
}
