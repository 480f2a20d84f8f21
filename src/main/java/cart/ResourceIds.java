package cart;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the section and image rows, read from R.
 */
public final class ResourceIds {

    public static final int firstRowId = R.id.firstRowId;

    public static final int imageViewId = R.id.imageViewId;

    public static final int recyclerViewId = R.id.recyclerViewId;

    public static final int secondRowId = R.id.secondRowId;

    public static final int textViewId = R.id.textViewId;

    public static final int thirdRowId = R.id.thirdRowId;

    public static final int titleViewId = R.id.titleViewId;
}
