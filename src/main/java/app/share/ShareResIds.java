package app.share;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the share view, read from R.
 */
public final class ShareResIds {

    public static final int primaryResId = R.color.colorPrimary;
}
