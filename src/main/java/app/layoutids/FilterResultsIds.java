/*
 * Exposes the view ids of the filter results screen as public static int constants, each copied
 * from the matching R.id field so that callers can refer to them without touching R directly.
 */
package app.layoutids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the filter results screen, read from R.
 */
public final class FilterResultsIds {

    /**
     * Each value equals its R.id counterpart.
     */
    public static final int bottomLayout = R.id.bottomLayout;

    public static final int button = R.id.button;

    public static final int imageView = R.id.imageView;

    public static final int recyclerView = R.id.recyclerView;

    public static final int shimmerLayout = R.id.shimmerLayout;

    public static final int titleView = R.id.titleView;

    public static final int topLayout = R.id.topLayout;
}
