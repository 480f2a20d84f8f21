package shared;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View and menu item ids of the search screen, read from R.
 */
public final class Ids {

    public static final int actionItem = R.id.actionItem;

    public static final int clearItem = R.id.clearItem;

    public static final int scannerItem = R.id.scannerItem;

    public static final int searchInput = R.id.fsv_search_text;
}
