package style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the controls, read from R.
 */
public final class Colors {

    public static final int defaultIndicator = R.color.defaultIndicator;

    public static final int clearIcon = R.color.icon_tint;
}
