package app.style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Raw resource ids, read from R.
 */
public final class RawResourceIds {

    public static final int styleConfig = R.raw.style_config;
}
