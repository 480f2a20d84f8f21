package app.ids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids of the detail, list and shimmer layouts, read from R.
 */
public final class Layouts {

    public static final int detailLayout = R.layout.detail_layout;

    public static final int iconLayout = R.layout.icon_layout;

    public static final int imageLayout = R.layout.image_layout;

    public static final int listLayout = R.layout.list_layout;

    public static final int overlayLayout = R.layout.overlay_layout;

    public static final int recyclerLayout = R.layout.recycler_layout;

    public static final int shimmerLayout = R.layout.shimmer_layout;
}
