package shared;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the search screen, read from R.
 */
public final class Colors {

    public static final int searchIconColor = R.color.icon_tint;

    public static final int menuIconColor = R.color.icon_tint;

    public static final int categoryIconColor = R.color.colorPrimary;
}
