package app.style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Dimension resource ids, read from R.
 */
public final class DimenRes {

    public static final int compactTextSize = R.dimen.compactTextSize;
}
