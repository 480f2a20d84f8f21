package app.style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Background drawable ids of the select control, read from R.
 */
public final class BackgroundDrawables {

    public static final int selectBackground = R.drawable.select_background;

    public static final int selectBackgroundDisabled = R.drawable.select_background_disabled;
}
