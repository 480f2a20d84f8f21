package profile;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layer ids of the limit progress drawable, read from R.
 */
public final class IdRes {

    public static final int background = R.id.background;

    public static final int progress = R.id.progress;
}
