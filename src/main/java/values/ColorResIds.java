package values;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids, read from R.
 */
public final class ColorResIds {

    public static final int warning = R.color.warning;
}
