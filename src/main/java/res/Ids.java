/*
 * Exposes nine view ids under the same names as their R fields. Each constant takes its value
 * straight from R, so it follows any change there.
 */
package res;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the activity row and tabbed pager, read from R.
 */
public final class Ids {

    public static final int arrowIcon = R.id.arrowIcon;

    public static final int checkBox = R.id.checkBox;

    public static final int container = R.id.container;

    public static final int detailView = R.id.detailView;

    public static final int subtitleView = R.id.subtitleView;

    public static final int tabLayout = R.id.tabLayout;

    public static final int titleView = R.id.titleView;

    public static final int valueView = R.id.valueView;

    public static final int viewPager = R.id.viewPager;
}
