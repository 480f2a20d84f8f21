package resourceids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View and menu item ids of the branch search, read from R.
 */
public final class ResIds {

    public static final int clearItem = R.id.clearItem;

    public static final int placesItem = R.id.placesItem;

    public static final int searchInput = R.id.fsv_search_text;

    public static final int statusItem = R.id.statusItem;
}
