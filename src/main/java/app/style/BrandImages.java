package app.style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Image shown for each brand when a picture is missing or fails to load, read from R.
 */
public final class BrandImages {

    public static final int primary = R.drawable.placeholder_sylarix;

    public static final int secondary = R.drawable.placeholder_ferrometal;

    public static final int tertiary = R.drawable.placeholder_reca;

    public static final int quaternary = R.drawable.placeholder_thomaswarburton;
}
