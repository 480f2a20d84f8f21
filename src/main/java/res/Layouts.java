package res;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids of the activity row and tabbed pager, read from R.
 */
public final class Layouts {

    public static final int activityItem = R.layout.activity_item;

    public static final int tabbedPager = R.layout.tabbed_pager;
}
