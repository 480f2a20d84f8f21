package templateres;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Menu item ids of the order template screens, read from R.
 */
public final class TemplateIds {

    public static final int clearSearchItem = R.id.clearSearchItem;
}
