package styleres;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids used as view tags, read from R.
 */
public final class LayoutIds {

    public static final int contentLayout = R.id.contentLayout;
}
