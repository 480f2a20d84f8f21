package templateres;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the order template screens, read from R.
 */
public final class TemplateColors {

    public static final int detailWarningColor = R.color.warning;

    public static final int overviewWarningColor = R.color.warning;

    public static final int searchIconColor = R.color.icon_tint;
}
