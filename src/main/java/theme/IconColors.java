package theme;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids for icons, read from R.
 */
public final class IconColors {

    public static final int PRIMARY = R.color.colorPrimary;

    public static final int SECONDARY = R.color.colorAccent;

    public static final int DEFAULT = R.color.icon_tint;
}
