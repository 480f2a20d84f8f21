package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the screens, read from R.
 */
public final class Colors {

    public static final int iconColor = R.color.icon_tint;
}
