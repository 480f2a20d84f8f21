package theme;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the theme, read from R.
 */
public final class ThemeColors {

    public static final int iconColor = R.color.icon_tint;
}
