package app.layoutids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids of the filter results screen, read from R.
 */
public final class LayoutIds {

    public static final int filterResults = R.layout.filter_results;
}
