package app.resource;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Menu item ids, read from R.
 */
public final class MenuIds {

    public static final int clearSearch = R.id.clearSearch;
}
