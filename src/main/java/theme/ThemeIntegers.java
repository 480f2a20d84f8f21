package theme;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Integer resource ids of the theme, read from R.
 */
public final class ThemeIntegers {

    public static final int iconSize = R.integer.icon_size;
}
