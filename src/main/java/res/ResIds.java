/*
 * Exposes eleven view ids from R under their R names. footerContainer and titleText hold the same
 * R ids as the fields of the same names in resourceids.ListViewIds, so a view found through either
 * class is the same view.
 */
package res;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the list screens, read from R.
 */
public final class ResIds {

    public static final int actionButton = R.id.actionButton;

    public static final int coordinatorLayout = R.id.coordinatorLayout;

    public static final int footerContainer = R.id.footerContainer;

    public static final int headerContainer = R.id.headerContainer;

    public static final int headerText = R.id.headerText;

    public static final int icon = R.id.icon;

    public static final int listView = R.id.listView;

    public static final int progressView = R.id.progressView;

    public static final int recyclerView = R.id.recyclerView;

    public static final int searchView = R.id.searchView;

    public static final int titleText = R.id.titleText;
}
