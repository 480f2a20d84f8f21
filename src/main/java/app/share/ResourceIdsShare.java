package app.share;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Integer resource ids of the share view, read from R.
 */
public final class ResourceIdsShare {

    public static final int integerResId = R.integer.icon_size;
}
