package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the search field, read from R.
 */
public final class ColorResIds {

    public static final int menuIcon = R.color.menu_icon;

    public static final int navigationIcon = R.color.navigation_icon;
}
