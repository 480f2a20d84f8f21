package app.style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids, read from R.
 */
public final class ColorResources {

    public static final int inactive = R.color.sylarix_gray;
}
