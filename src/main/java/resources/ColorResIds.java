package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the search field, read from R.
 */
public final class ColorResIds {

    public static final int menuIcon = R.color.icon_tint;

    public static final int navigationIcon = R.color.icon_tint;
}
