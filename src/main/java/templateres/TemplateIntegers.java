package templateres;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Integer resource ids of the order template screens, read from R.
 */
public final class TemplateIntegers {

    public static final int searchIconSize = R.integer.icon_size;
}
